package app.cards.viewstate

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.ItemBindable
import app.ui.binding.CardBinding
import app.ui.binding.SuccessBinding
import app.ui.binding.TransactionItemBinding
import app.ui.binding.TransactionListBinding
import com.dorritro.app.sdk.recyclerView.GenericAdapter
import com.dorritro.cashless.visitor.ras2023.R

/**
 * Extension function to bind a `SuccessBinding` UI element with the provided title, description, and a "Done" button click event.
 *
 * @param title The title of the success dialog.
 * @param description The description of the success dialog.
 * @param doneClick A lambda to be invoked when the "Done" button is clicked.
 */
fun SuccessBinding.bindDoneDialog(title: String, description: String, doneClick: () -> Unit) {
    this.successTitle.text = title
    this.successDescription.text = description
    // The callback runs on every click. Nothing here stops repeated taps from calling it again.
    this.doneButton.setOnClickListener {
        doneClick()
    }
}

/**
 * Binds a single transaction item to the corresponding views in a `TransactionItemBinding`.
 *
 * @param transaction The transaction to be displayed in the list.
 */
fun TransactionItemBinding.bindTransaction(transaction: TransactionViewState) {
    this.descriptionText.text = transaction.product
    this.timeText.text = transaction.time
    this.amountText.text = transaction.amount
}

/**
 * Binds a list of transactions to the provided `TransactionListBinding`, populating the UI with transaction items.
 *
 * @param transactions The list of transactions to be displayed.
 */
fun TransactionListBinding.bindTransactionList(transactions: List<TransactionViewState>) {
    // A new adapter is built on every call and replaces any previous adapter and its items.
    this.transactionsList.adapter = object : GenericAdapter<TransactionViewState>() {
        override fun getItemType(position: Int, item: TransactionViewState): Int {
            // Every row uses one layout, so the view type never varies by position.
            return R.layout.widget_transaction
        }

        override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return TransactionViewHolder(view)
        }

        inner class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view),
            ItemBindable<TransactionViewState> {
            /**
             * The row binding is created once per holder and reused each time the holder is
             * rebound.
             */
            private val binding = TransactionItemBinding.bind(view)
            override fun bind(item: TransactionViewState) {
                binding.bindTransaction(item)
            }
        }
    }.apply {
        this.items = transactions
    }
}

/**
 * Binds the visual elements of a `CardBinding` UI component with the given `CardViewState`.
 *
 * @param card The `CardViewState` representing the card to be displayed. This contains relevant details such as balance, card ID, card number, message, and the state of buttons (Top Up and Add Other). The function updates the visual components (TextViews, Buttons) accordingly.
 *
 * @param topUpClick A lambda function that is invoked when the Top Up button is clicked. It is optional and can be null. If null, the Top Up button will not trigger any action.
 *
 * @param addOtherClick A lambda function that is invoked when the Add Other Card button is clicked. It is optional and can be null. If null, the Add Other Card button is hidden.
 *
 */
@SuppressLint("SetTextI18n")
fun CardBinding.bindCard(
    card: CardViewState,
    topUpClick: (() -> Unit)? = null,
    addOtherClick: (() -> Unit)? = null
) {
    this.cardNumber.text = card.cardNumber
    // The literal "ID: " prefix is concatenated in code, which is why the i18n lint is suppressed.
    this.cardIdText.text = "ID: ${card.cardId}"
    this.messageText.text = card.message
    this.balanceText.text = card.balanceText
    this.topUpButton.apply {
        // Visibility follows the state. A null topUpClick leaves the button visible, but clicking
        // it does nothing.
        visibility = if (card.topUpButton != null) View.VISIBLE else View.GONE
        text = card.topUpButton?.buttonText
        setOnClickListener {
            topUpClick?.invoke()
        }
    }
    this.addOtherCardButton.apply {
        // Visibility depends only on addOtherClick. When the state has no add-other button, a
        // visible button gets a null label.
        visibility = if (addOtherClick == null) View.GONE else View.VISIBLE
        text = card.addOtherCardButton?.buttonText
        setOnClickListener {
            addOtherClick?.invoke()
        }
    }
}
