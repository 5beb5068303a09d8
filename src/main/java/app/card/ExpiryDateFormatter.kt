/*
 * Shapes expiry typing into MM/ form by rewriting the whole text from lastText, whose previous
 * value is restored whenever an edit matches no rule.
 */
package app.card

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher

class ExpiryDateFormatter : TextWatcher {
    private var lastText = ""

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable) {
        if (s.toString() != lastText) {
            when {
                // A first digit from 2 to 9 becomes "0d/", so "5" turns into "05/".
                s.length == 1 && (s.toString().toIntOrNull() ?: 0) > 1 ->
                    lastText = "0${s}/"

                s.length == 2 -> {
                    // Deleting the slash from "05/" leaves "05", which drops to "0". "12" gains a
                    // slash, and "13" reverts to "1".
                    if (lastText.contains("/")) lastText =
                        s.subSequence(0, 1).toString() else if (s.toString().toIntOrNull() in 1..12) lastText =
                        "$s/"
                }

                s.length <= 5 -> lastText = s.toString()
            }
            s.replace(0, s.length, lastText, 0, lastText.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
