/*
 * Reformats a card number field into space-separated groups of four digits, remembering its last
 * output in text so that the rewrite it triggers is ignored.
 */
package app.card

import android.text.Editable
import android.text.TextWatcher

class CardNumberFormatter : TextWatcher {
    private var text = ""
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable) {
        if (s.toString() != text) {
            val digits: String = s.toString().replace("[^\\d]".toRegex(), "")
            // Past 16 digits, text keeps its old value and the edit is undone.
            if (digits.length <= 16) {
                text = digits.chunked(4).joinToString(" ")
                s.filters = arrayOf()
            }
            s.replace(0, s.length, text, 0, text.length)
        }
    }
}
