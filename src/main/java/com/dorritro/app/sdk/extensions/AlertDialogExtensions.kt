/*
 * Builds Material alert dialogs from a configuration lambda. The dialog is made non-cancelable
 * before the lambda runs. An error dialog and an "OK" neutral button are built on top of it.
 */
package com.dorritro.app.sdk.extensions

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.alert(
    themeResId: Int = 0,
    dialogBuilder: MaterialAlertDialogBuilder.() -> Unit
) {
    val alert = MaterialAlertDialogBuilder(this, themeResId)
    alert.apply {
        // Back and outside taps don't close the dialog, so a button is the way out. The lambda
        // runs afterwards and may still change this.
        setCancelable(false)
        dialogBuilder(this)
    }
    alert.create()
    alert.show()
}

fun Fragment.errorAlert(
    errorMessage: String?,
    onDismiss: () -> Unit = {}
) {
    // A null message shows no dialog, and onDismiss is then never called.
    errorMessage?.let { message ->
        requireContext().alert {
            setTitle("Something went wrong")
            setMessage(message)
            neutralButton()
            setOnDismissListener {
                onDismiss()
            }
        }
    }
}

/**
 * The default click handler just dismisses the dialog.
 */
fun MaterialAlertDialogBuilder.neutralButton(text: String = "OK", handleClick: (dialog: DialogInterface) -> Unit = { it.dismiss() }) {
    setNeutralButton(text) { dialog, _ ->
        handleClick(dialog)
    }
}
