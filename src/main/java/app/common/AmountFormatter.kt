package app.common

import java.text.DecimalFormat

/** Credits as people read them: 25, 2.5 or 2.75, never 25.00. */
object AmountFormatter {
    fun format(amount: Double): String = DecimalFormat("#,##0.##").format(amount)
}
