/*
 * Fills a ToastBinding from a ToastMessage, giving the text and the optional leading icon the same
 * color. It then fades the toast in or out depending on whether a message was given.
 */
package app.ui

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.binding.ToastBinding

fun ToastBinding.bindToast(message: ToastMessage?) {
    message?.let { toast ->
        val textColor = root.colorOf(toast.textColorRes)
        text.setTextColor(textColor)

        if (toast.icon != null) {
            val context = root.context

            // The icon is tinted with the same color as the text
            val icon = ContextCompat.getDrawable(context, toast.icon!!)?.mutate()?.let { drawable ->
                DrawableCompat.setTint(drawable, textColor)
                drawable
            }

            text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        } else {
            // Clearing the drawables matters because the binding is reused. Without it, an icon
            // from an earlier message would remain beside the new text.
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        text.text = toast.text
        root.setBackgroundResource(toast.backgroundRes)
    }

    // A null message leaves the previous text, icon and background in place and only fades the
    // root out.
    root.animateVisibility(message != null)
}
