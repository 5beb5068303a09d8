/*
 * UI state for renaming a card: a success flag, an optional error toast and a loading flag.
 */
package card

import app.ui.ToastMessage

data class RenameCardViewState(val successfullyRenamed: Boolean = false,
                          val error: ToastMessage.ErrorToast? = null,
                          val isLoading: Boolean = false)
