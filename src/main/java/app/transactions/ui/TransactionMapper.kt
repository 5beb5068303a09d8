package app.transactions.ui

import android.content.Context
import app.cards.viewstate.TransactionViewState
import app.common.AmountFormatter
import app.common.DateUtils
import com.dorritro.cashless.visitor.home.data.card.UserCardDomain.Transaction
import com.dorritro.cashless.visitor.ras2023.R
import kotlin.math.max

/**
 * The `TransactionMapper` class is responsible for mapping domain-level transaction
 * objects to view state objects that can be used by the UI.
 *
 * @property context The Android context used to access string resources.
 */
class TransactionMapper(private val context: Context) {

    /**
     * Maps a list of `Transaction` domain objects to a list of `TransactionViewState` view state objects.
     *
     * @param transactionList The list of `Transaction` domain objects to map.
     * @return The list of `TransactionViewState` view state objects.
     */
    fun mapTransactions(transactionList: List<Transaction>): List<TransactionViewState> {
        var response = mutableListOf<TransactionViewState>()
        // The output keeps the input order, one entry per transaction. An empty list gives an
        // empty list.
        for(transaction in transactionList){
            response.add(mapTransaction(transaction))
        }
        return response
    }

    /**
     * Maps a single `Transaction` domain object to a `TransactionViewState` view state object.
     *
     * @param transaction The `Transaction` domain object to map.
     * @return The corresponding `TransactionViewState` view state object.
     */
    fun mapTransaction(transaction: Transaction): TransactionViewState {
        return TransactionViewState(
            time = formatRelativeTime(transaction.timestamp),
            amount = formatAmount(transaction.amount),
            product = transaction.description
        )
    }

    /**
     * Formats a double amount as a string, prefixed with `+` for non-negative amounts.
     *
     * @param amount The amount to format.
     * @return The formatted amount string.
     */
    private fun formatAmount(amount: Double): String {
        // Zero, including -0.0, gets "+". Negative amounts get no prefix here, so any minus sign
        // comes from AmountFormatter.
        val sign = if (amount >= 0) "+" else ""
        return "$sign${AmountFormatter.format(amount)}"
    }

    /**
     * Formats a timestamp string as a relative time string (e.g. "1 hour ago", "2 days ago", etc.).
     *
     * @param timestamp The timestamp string to format.
     * @return The formatted relative time string.
     */
    private fun formatRelativeTime(timestamp: String): String {
        val currentMillis = System.currentTimeMillis()
        // An unparsable timestamp comes back as the current time, so it shows as 0 seconds ago.
        val transactionMillis = DateUtils.parseIsoDateTime(timestamp)
        // The difference is negative for future timestamps, so they land in the first branch.
        val diffMillis = currentMillis - transactionMillis

        return when {
            diffMillis < 60 * 1000 -> { // less than a minute ago
                // Clamped at zero: 45 000 ms shows "45", and -5 000 ms shows "0".
                context.getString(R.string.seconds_ago, max(0L, diffMillis / 1000).toString())
            }
            diffMillis < 60 * 60 * 1000 -> { // less than an hour ago
                // Integer division truncates, so 119 000 ms shows 1 minute.
                context.getString(R.string.minutes_ago, (diffMillis / (60 * 1000)).toString())
            }
            diffMillis < 24 * 60 * 60 * 1000 -> { // less than a day ago
                context.getString(R.string.hours_ago, (diffMillis / (60 * 60 * 1000)).toString())
            }
            // 3 days is 259 200 000 ms, which still fits in Int, so these Int products do not
            // overflow.
            diffMillis < 3 * 24 * 60 * 60 * 1000 -> { // less than 3 days ago
                context.getString(R.string.days_ago, (diffMillis / (24 * 60 * 60 * 1000)).toString())
            }
            else -> { // more than 3 days ago
                // Anything 3 days or older shows an absolute date in the client locale and time
                // zone.
                DateUtils.formatDate(transactionMillis, "d MMMM yyyy")
            }
        }
    }

}
