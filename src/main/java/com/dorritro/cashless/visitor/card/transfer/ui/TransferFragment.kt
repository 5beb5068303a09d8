/*
 * Screen for moving an amount from one card to another: the user types an amount, picks a source
 * and a destination card from a list in a bottom sheet, and submits. Each state from the view
 * model is drawn in one pass inside render, which fills the amount, the card fields, the button,
 * the loading, success and error views, and opens or closes the sheet depending on whether a card
 * list is present. User actions go back to the view model as direct calls or as TransferEvent
 * values. A card scanned on another destination comes back through the back stack entry's saved
 * state under "data". setupViews must run before render, because renderState uses the lateinit
 * bottomSheetBehavior that setupViews assigns.
 */
package com.dorritro.cashless.visitor.card.transfer.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import recycler.ItemBindable
import viewbinding.viewBinding
import app.cards.viewstate.bindDoneDialog
import app.home.state.ToolbarAction
import app.home.state.setup
import app.ui.setLayoutVisibility
import app.topup.bindPriceInput
import app.ui.hideKeyboard
import app.ui.requestFocusAndShowKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.extensions.alert
import com.dorritro.app.sdk.extensions.neutralButton
import com.dorritro.app.sdk.recyclerView.GenericAdapter
import app.ui.binding.DefaultListItemBinding
import app.ui.binding.TransferBinding
import com.dorritro.cashless.visitor.ras2023.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import transfer.TransferFragmentArgs
import transfer.TransferViewState
import transfer.TransferViewState.SelectableCard
import transfer.TransferViewState.TransferEvent

class TransferFragment : Fragment(R.layout.fragment_transfer) {

    private val binding by viewBinding(TransferBinding::bind)

    private val navArgs by navArgs<TransferFragmentArgs>()
    /**
     * Koin passes the userCard navigation argument to the view model as its parameter, so navArgs
     * is read when the view model is first created.
     */
    private val viewModel: TransferViewModel by viewModel { parametersOf(navArgs.userCard) }

    /**
     * Built lazily, once per fragment instance, and shared by the "from" and "to" lists; both item
     * kinds use the same row layout.
     */
    private val optionsAdapter by lazy {
        object : GenericAdapter<SelectableCard>() {
            override fun getItemType(position: Int, item: SelectableCard): Int {
                return R.layout.widget_default_list_item
            }

            override fun createViewHolder(view: View, type: Int): RecyclerView.ViewHolder {
                return OptionViewHolder(view)
            }

            inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view),
                ItemBindable<SelectableCard> {

                private val itemBinding = DefaultListItemBinding.bind(view)

                /**
                 * A user card row shows the tick only when item.isSelected is true. The EmptyCard
                 * row shows the scan option with the right text in place of the tick, and sends
                 * ResetEvent when tapped.
                 */
                override fun bind(item: SelectableCard) {
                    when (item) {
                        is SelectableCard.UserCardItem -> {
                            itemBinding.imageLeft.setImageResource(R.drawable.ic_credit_card)
                            itemBinding.text.text = item.displayName
                            itemBinding.textRight.isVisible = false
                            itemBinding.imageRight.isVisible = item.isSelected
                            itemBinding.imageRight.setImageResource(R.drawable.tick_check)
                            // Selection sends the chosen card to the view model.
                            itemBinding.root.setOnClickListener { viewModel.onEvent(TransferEvent.CardSelected(item.userCard)) }

                        }

                        SelectableCard.EmptyCard -> {
                            itemBinding.imageLeft.setImageResource(R.drawable.ic_scan)
                            itemBinding.text.setText(R.string.transfer_scan_different_card)
                            itemBinding.imageRight.isVisible = false
                            itemBinding.textRight.isVisible = true
                            itemBinding.root.setOnClickListener { viewModel.onEvent(TransferEvent.ResetEvent) }
                        }
                    }
                }
            }
        }
    }

    private fun initToolbar() {
        val toolbar = binding.transferToolbar
        toolbar.setup(
            "Transfer",
            startAction = ToolbarAction(R.drawable.ic_back_arrow) { viewModel.goBack() },
        )
    }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>


    /**
     * The observer follows viewLifecycleOwner, so it stops when the view is destroyed; if there is
     * no current back stack entry, nothing is observed.
     */
    private fun observeResultData() {
        val navController = findNavController()
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>("data")?.observe(viewLifecycleOwner) {
            onResultReceived(navController, it)
        }
    }

    private fun onResultReceived(navController: NavController, bundle: Bundle) {
        // uuid is null when the bundle has no "uuid" entry, and it is passed on unchanged.
        val uuid = bundle.getString("uuid")
        viewModel.onCardScanned(uuid)

        // Removing the key means a later getLiveData call for "data" no longer finds this result,
        // so the same scan is not passed to onCardScanned again.
        navController.currentBackStackEntry?.savedStateHandle?.remove<Bundle>("data")
    }

    /**
     * Example: both lists are null, isLoading is false and transferSuccess is null, so the sheet
     * collapses and the amount field takes focus with the keyboard. If both lists are non-null,
     * the "to" title and list are applied last and win.
     */
    private fun renderState(state: TransferViewState) {
        val sheet = binding.transferBottomSheet

        // No card list to choose from: collapse the sheet
        if (state.transferFromCards == null && state.transferToCards == null) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // The keyboard is not requested while loading or once the success view is showing.
            if (!state.isLoading && state.transferSuccess == null) {
                binding.transferAmount.amountText.requestFocusAndShowKeyboard()
            }
            return
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Update adapter based on the list that is present
        if (state.transferFromCards != null) {
            sheet.transferTitle.setText(R.string.transfer_from)
            optionsAdapter.items = state.transferFromCards
        }

        if (state.transferToCards != null) {
            sheet.transferTitle.setText(R.string.transfer_to)
            optionsAdapter.items = state.transferToCards
        }
    }

    /**
     * Runs on every render, so a new alert appears for each rendered state that has isError set to
     * true.
     */
    private fun showError(isError: Boolean) {
        if (isError) {
            requireContext().alert {
                setTitle(R.string.transfer_error_title)
                setMessage(R.string.transfer_error_description)
                neutralButton()
                // Closing the error dialog clears the error.
                setOnDismissListener { viewModel.dismissError() }
            }
        }
    }

    private fun setupViews() {
        initToolbar()

        bottomSheetBehavior = BottomSheetBehavior.from(binding.transferBottomSheet.root).apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                // Any collapse that reaches STATE_COLLAPSED sends SubmitEvent. This includes a
                // user swipe and the collapse that renderState applies once neither card list is
                // present.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        viewModel.onEvent(TransferEvent.SubmitEvent)
                    }
                }
            })
        }
        binding.transferBottomSheet.cardSelectRv.adapter = optionsAdapter

        // The keyboard opens as soon as the views are set up. Every edit sends the whole current
        // text, which is empty when the field is cleared, to onAmountChanged.
        with(binding.transferAmount.amountText) {
            requestFocusAndShowKeyboard()
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onAmountChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            setOnClickListener { moveCursorToEnd(this, it) }
        }
        binding.transferButton.setOnClickListener { onContinueClicked(it) }
        binding.transferSuccess.doneButton.setOnClickListener { onDoneClicked(it) }
        binding.fromCardTextInputEditText.setOnClickListener { onFromCardClicked(it) }
        binding.toCardTextInputEditText.setOnClickListener { onToCardClicked(it) }
    }

    /**
     * Example: with "120" entered, the selection is set to index 3, which puts the cursor after
     * the last digit.
     */
    private fun moveCursorToEnd(editText: EditText, view: View) {
        // Move the cursor to the end of the entered amount
        editText.setSelection(editText.text.length)
    }

    /**
     * The keyboard is hidden before the transfer starts so it does not cover the loading and
     * result views.
     */
    private fun onContinueClicked(view: View) {
        view.hideKeyboard()
        viewModel.transfer()
    }

    private fun onDoneClicked(view: View) {
        viewModel.goBack()
    }

    /**
     * The card list is requested 10 ms after the keyboard is hidden, through the clicked view's
     * message queue.
     */
    private fun onFromCardClicked(view: View) {
        val editText = binding.transferAmount.amountText
        editText.hideKeyboard()
        // Let the keyboard close before the card list opens
        view.postDelayed({ showFromCards() }, 10)
    }

    /**
     * The "from" list comes from buildCardList, while the "to" list on the other path comes from
     * filterOtherCards.
     */
    private fun showFromCards() {
        viewModel.buildCardList()
    }

    private fun onToCardClicked(view: View) {
        val editText = binding.transferAmount.amountText
        editText.hideKeyboard()
        view.postDelayed({ showToCards() }, 10)
    }

    private fun showToCards() {
        viewModel.filterOtherCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeResultData()
        // Each state updates every bound view, so the screen is fully derived from the latest
        // state and holds no view state of its own besides the sheet behavior.
        render(viewModel) { state ->
            with(binding) {

                transferAmount.bindPriceInput(state.amount, clickable = true)

                fromCardTextInputEditText.setText(state.getFromCardLabel())
                toCardTextInputEditText.setText(state.getToCardName())

                renderState(state)
                // The button is enabled only when state.canTransfer() returns true; the view model
                // decides this.
                transferButton.isEnabled = state.canTransfer()

                loading.setLayoutVisibility(state.isLoading)

                val successBinding = transferSuccess
                // The success view is visible only while transferSuccess is non-null. Its Done
                // button and the callback given to bindDoneDialog both call goBack.
                successBinding.root.isVisible = state.transferSuccess != null
                state.transferSuccess?.run {
                    // Both texts use amount.toString(), so the amount appears in whatever form its
                    // toString gives, filled into the string resource formats.
                    val title = getString(R.string.transfer_success_title_format, amount.toString())
                    val desc = getString(R.string.transfer_success_description_format, amount.toString(), fromNickname, toNickname)
                    successBinding.bindDoneDialog(title, desc, viewModel::goBack)
                }

                showError(state.isError)
            }
        }
    }
}
