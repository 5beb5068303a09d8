package com.dorritro.app.sdk.extensions

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import e4.b_2

fun Context.alert(
    themeResId: Int = 0,
    dialogBuilder: b_2.() -> Unit
) {
    val alert = b_2(this, themeResId)
    alert.apply {
        // This is set before dialogBuilder runs, so the caller's block can override it.
        y(false)
        dialogBuilder(this)
    }
    alert.a()
    alert.t()
}

fun Fragment.errorAlert(
    errorMessage: String?,
    onDismiss: () -> Unit = {}
) {
    // A null message shows no dialog, and onDismiss is never called.
    errorMessage?.let { message ->
        requireContext().alert {
            r("Something went wrong")
            h(message)
            neutralButton()
            G {
                onDismiss()
            }
        }
    }
}

fun b_2.neutralButton(text: String = "OK", handleClick: (dialog: DialogInterface) -> Unit = { it.dismiss() }) {
    F(text) { dialog, _ ->
        handleClick(dialog)
    }
}
