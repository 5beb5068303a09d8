/*
 * Binding extensions fill quantity and amount views: setAmountText shows a quantity as text, and
 * bindPriceInput styles the amount field and shows or hides the price label.
 */
package app.topup

import android.view.View
import app.ui.colorOf
import app.ui.binding.AmountInputBinding
import app.ui.binding.QuantityBinding
import com.dorritro.cashless.visitor.ras2023.R

fun QuantityBinding.setAmountText(quantity: Int) {
    quantityText.text = quantity.toString()
}

fun AmountInputBinding.bindPriceInput(
    quantity: Int,
    price: String? = null,
    clickable: Boolean = false
) = with(this) {
    amountText.setTextColor(
        root.colorOf(
            if (quantity == 0) {
                R.color.neutral200
            } else {
                R.color.primary
            }
        )
    )

    // Zero shows only a greyed "0" hint; otherwise the text is set and the cursor placed after the
    // last digit, e.g. position 2 for 25.
    if (quantity == 0) {
        amountText.hint = "0"
    } else {
        amountText.setText(quantity.toString())
        amountText.setSelection(quantity.toString().length)
    }

    amountText.isFocusable = clickable

    // A null price hides the label with GONE, so it takes no layout space.
    priceText.visibility = if (price != null) {
        View.VISIBLE
    } else {
        View.GONE
    }

    priceText.text = price
}
