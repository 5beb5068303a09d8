/*
 * Builds the navigation action to the email input screen, carrying the optional splash screen
 * links as its one argument. The private direction class writes the links into a Bundle under the
 * key "links". It picks Parcelable or Serializable storage by checking the links type at runtime.
 * Two directions are equal when their links values are equal.
 */
package app.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.ras2023.R
import com.dorritro.cashless.visitor.splash.data.SplashScreen
import java.io.Serializable

class EmailInputNavDirections {
  private class ToEmailInputFragment(
    private val links: SplashScreen.Links?
  ) : NavDirections {
    public override val actionId: Int = R.id.to_emailInputFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments, so callers never share one instance.
        val result = Bundle()
        // The check is on the declared class, not on the value, so a null links value still goes
        // down the branch that the type supports.
        if (Parcelable::class.java.isAssignableFrom(SplashScreen.Links::class.java)) {
          result.putParcelable("links", this@ToEmailInputFragment.links as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SplashScreen.Links::class.java)) {
          result.putSerializable("links", this@ToEmailInputFragment.links as Serializable?)
        } else {
          // Reached only when the links type implements neither interface, and thrown on every
          // read of arguments.
          throw UnsupportedOperationException(SplashScreen.Links::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToEmailInputFragment) return false
      if (links != other.links) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = links?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String {
      return "ToEmailInputFragment(links=$links)"
    }
  }

  public companion object {
    /**
     * The only way outside this class to build the private direction.
     */
    public fun toEmailInput(links: SplashScreen.Links?): NavDirections = ToEmailInputFragment(links)
  }
}
