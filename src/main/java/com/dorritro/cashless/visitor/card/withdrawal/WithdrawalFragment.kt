/*
 * Collects a refund's bank details and submits them through WithdrawalViewModel, which is created
 * with the card from the navigation arguments. setupViews wires each of four text fields to a
 * setter on the view model through afterTextChanged, so the view model gets every edit. render
 * then redraws the credits summary from each state, shows the submit button only when isFormValid
 * is true, raises an error alert whose callback calls reset, and toggles the loading layout.
 * setupViews runs before render is registered.
 */
package com.dorritro.cashless.visitor.card.withdrawal

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.home.state.ToolbarAction
import app.home.state.setup
import viewbinding.viewBinding
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.errorAlert
import app.ui.binding.WithdrawalBinding
import app.ui.binding.WithdrawalConfirmationBinding
import com.dorritro.cashless.visitor.ras2023.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.setLayoutVisibility
import app.ui.setTextInputHint
import app.withdrawal.UserCardArgs

class WithdrawalFragment : Fragment(R.layout.fragment_withdrawal) {

    private val binding by viewBinding(WithdrawalBinding::bind)
    private val navArgs by navArgs<UserCardArgs>()
    /**
     * Created lazily on first use with the card from the navigation arguments as its parameter, so
     * navArgs must carry userCard before the view model is touched.
     */
    private val viewModel: WithdrawalViewModel by viewModel {
        parametersOf(navArgs.userCard)
    }

    /**
     * Fills the confirmation panel: the raw balance goes into the credits format string, while the
     * already formatted balance and the warning text are set as given.
     */
    private fun showWithdrawalInfo(
        binding: WithdrawalConfirmationBinding,
        balance: Int,
        formattedBalance: String,
        warningMessage: String
    ) {
        binding.withdrawalCreditsAmount.text =
            getString(R.string.withdrawal_credits_format, balance.toString())
        binding.withdrawalPrice.text = formattedBalance
        binding.withdrawalWarningMessage.text = warningMessage
    }

    private fun setupViews() = with(binding) {
        // Back goes through the activity's back dispatcher, so any registered back callbacks run
        // as they would for the system back button.
        toolbar.setup(title = "Refund", ToolbarAction(R.drawable.ic_back_arrow) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })
        withdrawalAccountName.apply {
            setTextInputHint(getString(R.string.account_name))
            textInputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No action needed here
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // No action needed here
                }

                override fun afterTextChanged(s: Editable?) {
                    // Pushes the full text after every edit, so the view model holds the field's
                    // current value.
                    viewModel.setAccountName(s.toString())
                }
            })
        }

        withdrawalBsb.apply {
            setTextInputHint(getString(R.string.bsb))
            textInputEditText.apply {
                // Seven characters fit six digits plus the dash added after the third, for example
                // 123-456.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7))
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                // Only digits and the dash can be typed, so a user may also type the dash by hand;
                // DashInsertingWatcher adds none when one is already present.
                keyListener = DigitsKeyListener.getInstance("0123456789-")
                // Registered before the listener below; since both see the same Editable, setBsb
                // receives the text after the dash is inserted, e.g. typing 3 after 12 passes 123-
                // on.
                addTextChangedListener(DashInsertingWatcher(this))
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // No action needed here
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // No action needed here
                    }

                    override fun afterTextChanged(s: Editable?) {
                        viewModel.setBsb(s.toString())
                    }
                })
            }

        }

        withdrawalAccountNumber.apply {
            setTextInputHint(getString(R.string.bank_account))
            textInputEditText.apply {
                // The account number and its confirmation share the ten character limit and
                // numeric input, so both fields accept the same values.
                filters = arrayOf(InputFilter.LengthFilter(10))
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // No action needed here
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // No action needed here
                    }

                    override fun afterTextChanged(s: Editable?) {
                        viewModel.setAccountNumber(s.toString())
                    }
                })
            }

        }

        withdrawalConfirmAccountNumber.apply {
            setTextInputHint(getString(R.string.repeat_bank_account))
            textInputEditText.apply {
                filters = arrayOf(InputFilter.LengthFilter(10))
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // No action needed here
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // No action needed here
                    }

                    override fun afterTextChanged(s: Editable?) {
                        viewModel.setConfirmAccountNumber(s.toString())
                    }
                })
            }

        }
        // Submits the values already pushed through the setters; the button is shown only when the
        // state says the form is valid.
        withdrawalCta.setOnClickListener {
            viewModel.withdraw()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The block runs for each emitted state and redraws the summary, button, error and loading
        // views from that state.
        render(viewModel) { state ->
            binding.withdrawalInfo.apply {
                showWithdrawalInfo(
                    binding = this,
                    balance = state.balance,
                    formattedBalance = state.formattedBalance,
                    warningMessage = state.message
                )
            }
            binding.withdrawalCta.isVisible = state.isFormValid()

            // Shows the state's error message; the alert's callback calls reset on the view model.
            errorAlert(state.errorMessage) {
                viewModel.reset()
            }
            binding.loading.setLayoutVisibility(state.isLoading)
        }
    }

}
