/*
 * Defines three kinds of toast. The sealed base fixes each kind's background drawable and text
 * color, while each kind supplies its own text and optional icon.
 */
package app.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dorritro.cashless.visitor.ras2023.R

sealed class ToastMessage (
    @DrawableRes val backgroundRes: Int,
    @ColorRes val textColorRes: Int
) {
    abstract val text: String

    abstract val icon: Int?

    data class SuccessToast(override val text: String, @DrawableRes override val icon: Int? = null) :
        ToastMessage(R.drawable.toast_success_background, R.color.secondary900)

    /**
     * Unlike the other two kinds, a warning has no default icon, so callers must pass a drawable
     * or an explicit null.
     */
    data class WarningToast(override val text: String, @DrawableRes override val icon: Int?) :
        ToastMessage(R.drawable.toast_warning_background, R.color.warning900)

    data class ErrorToast(override val text: String, @DrawableRes override val icon: Int? = null) :
        ToastMessage(R.drawable.toast_error_background, R.color.error700)
}
