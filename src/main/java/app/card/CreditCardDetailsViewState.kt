/*
 * Holds the four card inputs as an immutable value; updateInput returns a copy with the field
 * matching the input's subtype replaced, and isValid combines each input's own checks. validate()
 * on Number and Expiry yields a message or null, and null covers both correct and incomplete
 * input. That is why isValid also requires isLengthValid and isFormatValid.
 */
package app.card

import app.card.CreditCardDetailsViewState.CardDetailsInput.Cvv
import app.card.CreditCardDetailsViewState.CardDetailsInput.Expiry
import app.card.CreditCardDetailsViewState.CardDetailsInput.Name
import app.card.CreditCardDetailsViewState.CardDetailsInput.Number
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter

data class CreditCardDetailsViewState(
    val name: Name = Name(""),
    val number: Number = Number(""),
    val expiry: Expiry = Expiry(""),
    val cvv: Cvv = Cvv(""),
) {
    val isValid
        get() =
            name.isValid && number.isLengthValid && number.validate() == null && expiry.isFormatValid && expiry.validate() == null && cvv.isValid

    fun updateInput(input: CardDetailsInput) =
        when (input) {
            is Name -> copy(name = input)
            is Number -> copy(number = input)
            is Expiry -> copy(expiry = input)
            is Cvv -> copy(cvv = input)
        }

    sealed class CardDetailsInput {

        data class Name(val name: String) : CardDetailsInput() {
            val trimmedName
                get() = name.trim()

            /**
             * The 3..255 length applies to the trimmed text, so "  Al  " trims to "Al" and fails.
             */
            val isValid
                get() = trimmedName.isNotBlank() && trimmedName.length in 3..255
        }

        data class Number(val cardNumber: String) : CardDetailsInput() {
            val digitsOnly
                get() = cardNumber.replace(" ", "")

            @Suppress("ReturnCount")
            fun validate(): String? {
                if (!isLengthValid) return null
                if (!passesLuhn) return "Invalid card number"
                if (!matchesKnownPattern()) return "Only Visa, Mastercard and Diners club is supported"
                return null
            }

            private fun matchesKnownPattern(): Boolean {
                return cardPatterns.any { Regex(it).matches(digitsOnly) }
            }

            val isLengthValid
                get() = digitsOnly.length in 13..16

            // Luhn checksum, starting from the rightmost digit
            val passesLuhn
                get() =
                    digitsOnly.reversed().fold(Pair(0, false)) { (sum: Int, isSecondDigit: Boolean), char: Char ->
                        var number: Int = char.toString().toInt()
                        // Every second digit from the right is doubled, and (n % 10) + 1 equals n
                        // - 9 for 10..18, so 8 gives 16 and then 7. For "79927398713" the doubled
                        // digits sum to 28 and the rest to 42, for 70, which passes.
                        if (isSecondDigit) {
                            number *= 2
                            if (number > 9) number = (number % 10) + 1
                        }
                        (sum + number) to !isSecondDigit
                    }.first % 10 == 0

            companion object {
                private val cardPatterns =
                    listOf(
                        "^4[0-9]{12}(?:[0-9]{3})?$", // Visa
                        "^(5[1-5][0-9]{14}|2(22[1-9][0-9]{12}|2[3-9][0-9]{13}|[3-6][0-9]{14}|7[0-1][0-9]{13}|720[0-9]{12}))$", // Mastercard
                        "^3(?:0[0-5]|[68][0-9])[0-9]{11}$", // Diners club
                    )
            }
        }

        data class Expiry(val expiry: String) : CardDetailsInput() {
            fun validate(): String? {
                // Incomplete or malformed expiry gives no message; isNotExpired runs only after
                // the format check passes, since parsing would fail otherwise.
                if (isFormatValid && !isNotExpired) return "Credit card has expired"
                return null
            }

            val isFormatValid
                get() = expiry.length == 5 && expiry[2] == '/' && (month?.toIntOrNull() ?: -1) in 1..12 && year?.toIntOrNull() != null

            val month
                get() = if (expiry.length >= 2) expiry.substring(0..1) else null

            val year
                get() = if (expiry.length == 5) expiry.substring(3..4) else null

            private val isNotExpired: Boolean
                get() {
                    // The uu pattern reads the two-digit year as 2000 to 2099.
                    val expiryDate = YearMonth.parse(expiry, DateTimeFormatter.ofPattern("MM/uu"))
                    val month = YearMonth.now(ZoneId.systemDefault())
                    // The card counts as valid through its whole expiry month, compared with the
                    // current month in the device's time zone.
                    return month.isBefore(expiryDate) || month == expiryDate
                }
        }

        data class Cvv(val cvv: String) : CardDetailsInput() {
            /**
             * Needs length 3 or 4 and text that parses as an Int.
             */
            val isValid
                get() = cvv.length in 3..4 && cvv.toIntOrNull() != null
        }
    }
}
