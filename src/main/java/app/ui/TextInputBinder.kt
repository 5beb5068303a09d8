/*
 * Extension helpers drive a TextInputBinding's layout and edit field. They set the hint, show an
 * error together with a matching background, and attach a watcher that hides the hint once text
 * exists and shifts the field's padding.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.binding.TextInputBinding

fun TextInputBinding.setTextInputHint(hint: String?) {
    textInputLayout.hint = hint
}

fun TextInputBinding.setTextInputError(error: String?) {
    // The background switches to the error drawable whenever an error is given, and back to the
    // normal one when null clears it.
    textInputEditText.setBackgroundResource(
        if (error != null) R.drawable.text_input_error_background
        else R.drawable.text_input_background
    )
    textInputLayout.error = error
}

fun TextInputBinding.attachHintWatcher(@StringRes hintRes: Int) {
    textInputEditText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val hasText = !s.isNullOrEmpty()
            // Once any text is present the hint becomes null. It is reloaded from hintRes when the
            // field is emptied again.
            val hint = root.context.getString(hintRes).takeIf { !hasText }
            textInputLayout.hint = hint

            // Adjust padding based on whether text is present
            textInputEditText.applyEditPadding(hasText)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun TextInputEditText.applyEditPadding(hasText: Boolean) {
    // With text, top and bottom both get dpToPx(16). When the field is empty, the top gets
    // dpToPx(24) and the bottom dpToPx(8). Left and right padding keep their current values.
    val topBottom = if (hasText) 16 else 24
    val top = dpToPx(topBottom)
    val bottom = if (hasText) top else dpToPx(8)
    setPadding(paddingLeft, top, paddingRight, bottom)
}
