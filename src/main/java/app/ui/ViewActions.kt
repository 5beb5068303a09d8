/*
 * View helpers for fading views in and out, binding icon buttons, the coupon banner and the
 * loading overlay, and making part of a TextView's text tappable. animateVisibility is the shared
 * fade, used by setLayoutVisibility here and by bindToast.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.binding.ButtonBinding
import app.ui.binding.CreditsBinding
import app.ui.binding.LoadingBinding

fun View.animateVisibility(visible: Boolean) {
    val wasVisible = this.visibility == View.VISIBLE
    // Alpha is reset to the fade's starting value only on a real change of visibility, so a repeat
    // call with the same value does not jump the view's opacity.
    if (wasVisible != visible) {
        this.alpha = if (visible) 0f else 1f
    }

    this.animate()
        .alpha(if (visible) 1f else 0f)
        .setDuration(200)
        .withStartAction {
            if (visible) {
                // The view becomes VISIBLE only when the fade-in begins.
                this.visibility = View.VISIBLE
                this.alpha = 0f
            }
        }
        .withEndAction {
            // GONE is set only after the 200 ms fade-out ends, so the view stays on screen while
            // it fades.
            if (!visible) this.visibility = View.GONE
        }
}


fun ButtonBinding.bindIconButton(@DrawableRes icon: Int, onClick: () -> Unit) {
    root.setIconResource(icon)
    root.setOnClickListener { onClick() }
}

fun CreditsBinding.bindCouponCount(count: Int?) {
    // A null count hides the banner, and any number, including 0, shows it.
    val visible = count != null
    root.isVisible = visible
    creditsText.text = root.context.getString(R.string.buy_coupons, count.toString())
}

fun LoadingBinding.setLayoutVisibility(isVisible: Boolean) {
    root.animateVisibility(visible = isVisible)
}

fun TextView.makeSubstringClickable(
    subString: String,
    isUnderlineText: Boolean = false,
    @ColorRes colorResId: Int = R.color.primary,
    onClick: () -> Unit
) {
    val fullText = this.text
    // Only the first occurrence of subString becomes clickable. For example, "Terms" in "Read
    // Terms" gives the range 5 to 10.
    val startIndex = fullText.indexOf(subString)
    val endIndex = startIndex + subString.length

    val spannableString = SpannableString(this.text).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            // Color and underline are applied each time the span draws, replacing the TextView's
            // default link styling.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = isUnderlineText
                ds.color = this@makeSubstringClickable.colorOf(colorResId)
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Without LinkMovementMethod, the ClickableSpan never receives taps.
    movementMethod = LinkMovementMethod.getInstance()
    text = spannableString
}
