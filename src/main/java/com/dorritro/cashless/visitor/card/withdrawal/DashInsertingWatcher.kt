/*
 * Adds a dash after the third character while the user types forward into a text field.
 */
package com.dorritro.cashless.visitor.card.withdrawal

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class DashInsertingWatcher(private val editText: TextInputEditText) : TextWatcher {
    private var previousText = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Typing 3 after 12 gives length 3, longer than before and dash-free, so the text becomes
        // 123-; deleting back to 123 does not add it again.
        if (editText.text?.length == 3 && s.length > previousText.length && !s.contains("-")) {
            s.append("-")
        }
        previousText = s.toString()
    }
}
