/*
 * Builds NavDirections for the two navigation actions leaving the email input screen. Because the
 * class and its data classes are private, callers go through the companion factories. Each
 * direction pairs an action id from R with a Bundle of string arguments, and that Bundle is built
 * fresh on every read of arguments.
 */
package app.navigation

import android.os.Bundle
import com.dorritro.cashless.visitor.ras2023.R
import androidx.navigation.NavDirections

class EmailInputDirections private constructor() {
  private data class ToCheckEmailFragment(
    val userEmail: String,
    val contactSupport: String,
  ) : NavDirections {
    override val actionId: Int = R.id.to_checkEmailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("user_email", this.userEmail)
        result.putString("contact_support", this.contactSupport)
        return result
      }
  }

  @Suppress("CLASS_NAME_TOO_CLOSE_TO_PARTIALLY_QUALIFIED_NAME")
  private data class ToWebviewFragment(
    val url: String,
    val title: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.to_webviewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        // title is nullable, so a null title is stored under its key as null rather than left out.
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun toCheckEmailFragment(userEmail: String, contactSupport: String):
        NavDirections = ToCheckEmailFragment(userEmail, contactSupport)

    fun toWebviewFragment(url: String, title: String?): NavDirections = ToWebviewFragment(url, title)
  }
}
