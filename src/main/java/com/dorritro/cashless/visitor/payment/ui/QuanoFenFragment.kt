package com.dorritro.cashless.visitor.payment.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.alert
import com.dorritro.app.sdk.extensions.errorAlert
import com.dorritro.app.sdk.extensions.neutralButton
import com.dorritro.app.sdk.recyclerView.GenericAdapter
import app.ui.binding.DefaultListItemBinding
import app.ui.binding.ReviewPayBinding
import com.dorritro.cashless.visitor.ras2023.R
import recycler.ItemBindable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.quanofen.PaymentMethod
import app.quanofen.QuanoFenFragmentArgs
import app.home.state.ToolbarAction
import app.home.state.setup
import viewbinding.viewBinding
import app.ui.setLayoutVisibility

class QuanoFenFragment : Fragment(R.layout.fragment_review_pay) {
    private val binding: ReviewPayBinding by viewBinding(ReviewPayBinding::bind)
    private val navArgs: QuanoFenFragmentArgs by navArgs()
    /**
     * Koin passes these positionally, so their order must match the QuanoFenViewModel
     * constructor: userCard, then amount, then currency.
     */
    private val viewModel: QuanoFenViewModel by viewModel {
        parametersOf(navArgs.userCard, navArgs.creditsAmount, navArgs.currency)
    }

    /**
     * Created with the fragment, so the same adapter instance is reattached each time the view is
     * recreated.
     */
    private val adapter = object : GenericAdapter<PaymentMethod>() {
        override fun createViewHolder(
            view: View,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            return PaymentMethodViewHolder(view)
        }

        override fun getItemType(
            position: Int,
            item: PaymentMethod,
        ): Int {
            // Every payment method uses this one layout, so all rows share a single view type and
            // holder class.
            return R.layout.widget_default_list_item
        }
    }

    inner class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemBindable<PaymentMethod> {
        private val itemBinding = DefaultListItemBinding.bind(view)

        override fun bind(item: PaymentMethod) {
            // The listener is set on every bind because holders are recycled, so each click
            // reports the item bound most recently.
            itemBinding.root.setOnClickListener { viewModel.onPaymentMethodSelected(item) }
            itemBinding.imageLeft.setImageResource(item.iconRes)
            itemBinding.imageRight.setImageResource(R.drawable.ic_navigate)
            if (item == PaymentMethod.AddCard) {
                itemBinding.text.setText(R.string.review_pay_payment_add_card)
            } else if (item is PaymentMethod.Tokenized) {
                // The card number fills the placeholder in the localized string.
                itemBinding.text.text =
                    getString(R.string.review_pay_payment_tokenized_card).format(item.cardNumber)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before render so the list already has its adapter when the first state arrives.
        initViews()

        render(viewModel) { state ->
            with(binding) {
                reviewPayCreditsAmount.text = state.preTopUpAmount.toString()
                reviewPayCardNickname.text = state.cardNickname
                reviewPaySubtotalAmount.text = state.preTopUpDescription
                reviewPayFeeAmount.text = state.preTopUpLabel
                reviewPayTotalAmount.text = state.preTopUpStatus
                // The whole list is replaced on every state emission, not just when the methods
                // change.
                adapter.items = state.paymentMethods
                loading.setLayoutVisibility(state.isLoading)
            }
            // Without a pre-top-up there is nothing to pay, so the error's OK leaves the screen.
            errorAlert(state.errorMessage) { viewModel.onBackClicked() }
        }
    }

    private fun initViews() {
        with(binding) {
            paymentMethodsRv.adapter = adapter
            reviewPayToolbar.setup(
                title = "Review and Pay",
                startAction = ToolbarAction(R.drawable.ic_back) {
                    viewModel.onBackClicked()
                },
            )

            // Only shows an informational dialog with a single button and does not change any
            // state.
            reviewPayFeeClickTarget.setOnClickListener {
                showServiceFeeDialog(it)
            }
        }
    }

    private fun showServiceFeeDialog(it: View) {
        requireActivity().alert {
            setTitle(R.string.service_fee_title)
            setMessage(R.string.service_fee_description)
            neutralButton()
        }
    }
}
