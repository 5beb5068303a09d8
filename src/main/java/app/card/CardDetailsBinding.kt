/*
 * Sets up the four card fields: each gets its hint, keyboard and input limits, and a watcher that
 * wraps the field's full current text in the matching CardDetailsInput subtype and passes it to
 * onCardInputChange on every change. The number and expiry fields also get CardNumberFormatter and
 * ExpiryDateFormatter. These are registered before the reporting watcher, so the callback sees
 * text the formatter has already rewritten. showValidationErrors later reads a
 * CreditCardDetailsViewState and pushes the number and expiry messages back into their fields.
 */
package app.card

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.inputmethod.EditorInfo
import app.ui.binding.CardDetailsBinding
import app.card.CreditCardDetailsViewState.CardDetailsInput
import app.card.CreditCardDetailsViewState.CardDetailsInput.Cvv
import app.card.CreditCardDetailsViewState.CardDetailsInput.Expiry
import app.card.CreditCardDetailsViewState.CardDetailsInput.Name
import app.card.CreditCardDetailsViewState.CardDetailsInput.Number
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.setTextInputError
import app.ui.setTextInputHint

/**
 * Each change reports the whole field text, not the edited part, so the receiver can replace its
 * stored value outright, as CreditCardDetailsViewState.updateInput does for one field per input.
 */
fun CardDetailsBinding.bindCardDetailsInputs(
    onCardInputChange: (input: CardDetailsInput) -> Unit,
) {
    nameField.apply {
        setTextInputHint(root.context.getString(R.string.card_details_hint_name))
        textInputEditText.apply {
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit

                    override fun afterTextChanged(editable: Editable?) {
                        // The name is forwarded untrimmed; trimming happens only in
                        // Name.trimmedName when validity is checked.
                        onCardInputChange(Name(editable.toString()))
                    }
                },
            )
        }
    }

    numberField.apply {
        setTextInputHint(root.context.getString(R.string.card_details_hint_number))
        textInputEditText.apply {
            // Forward focus runs number, then expiry, then CVV, which is set on the expiry field
            // below.
            nextFocusForwardId = R.id.card_details_expiry
            inputType = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED
            // Registered before the reporting watcher, so when it rewrites the text the reporter
            // reads the grouped form such as "1234 5678". Number.digitsOnly removes those spaces
            // again.
            addTextChangedListener(CardNumberFormatter())
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit

                    override fun afterTextChanged(editable: Editable?) {
                        onCardInputChange(Number(editable.toString()))
                    }
                },
            )
        }
    }

    expiryField.apply {
        setTextInputHint(root.context.getString(R.string.card_details_hint_expiry))
        textInputEditText.apply {
            nextFocusForwardId = R.id.card_details_cvv
            imeOptions = EditorInfo.IME_ACTION_NEXT
            inputType = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED
            // Allows only digits and the slash that ExpiryDateFormatter inserts, which keeps the
            // MM/YY shape that Expiry.isFormatValid checks.
            setKeyListener(DigitsKeyListener.getInstance("0123456789/"))
            addTextChangedListener(ExpiryDateFormatter())
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit

                    override fun afterTextChanged(editable: Editable?) {
                        onCardInputChange(Expiry(editable.toString()))
                    }
                },
            )
            // Tapping moves the cursor to the end because ExpiryDateFormatter decides by total
            // length and rewrites the whole text, so it only follows typing and deleting at the
            // end.
            setOnClickListener { setSelection(text.toString().length) }
        }
    }

    cvvField.apply {
        setTextInputHint(root.context.getString(R.string.card_details_hint_cvv))
        textInputEditText.apply {
            inputType = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED
            // Caps the CVV at four characters, the top of Cvv.isValid's 3 to 4 range. Cvv has no
            // validate(), so showValidationErrors never sets a CVV error.
            filters = arrayOf(InputFilter.LengthFilter(4))
            setKeyListener(DigitsKeyListener.getInstance("0123456789"))
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit

                    override fun afterTextChanged(editable: Editable?) {
                        onCardInputChange(Cvv(editable.toString()))
                    }
                },
            )
        }
    }
}

fun CardDetailsBinding.showValidationErrors(
    state: CreditCardDetailsViewState?,
) {
    // With no state yet, any existing field errors are left as they are.
    if (state == null) return
    // Number.validate returns null until the digits number 13 to 16, so a partly typed number gets
    // no message. Name and CVV are never given an error here.
    numberField.setTextInputError(state.number.validate())
    expiryField.setTextInputError(state.expiry.validate())
}
