/*
 * Gathers the navigation actions that lead out of the splash screen. There is an account deep link
 * that carries a code and an email. There are also argument-free moves to account creation, home,
 * onboarding and back to splash. The deep-link direction writes both strings under "code" and
 * "email", the same keys that AppInitFragmentArgs.fromBundle reads. It equals another only when
 * both values match.
 */
package app.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorritro.cashless.visitor.ras2023.R

class SplashNavDirections {
  private class ToAccountDeepLink(
    private val code: String,
    private val email: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_accountDeepLinkFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both values are non-null here, so each key always holds a string.
        result.putString("code", this@ToAccountDeepLink.code)
        result.putString("email", this@ToAccountDeepLink.email)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToAccountDeepLink) return false
      if (code != other.code) return false
      if (email != other.email) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = code.hashCode()
      // Combines the two hashes with the usual 31 multiplier: code "a" and email "b" give 31 *
      // "a".hashCode() + "b".hashCode().
      result = 31 * result + email.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ToAccountDeepLinkFragment(code=$code, email=$email)"
    }
  }

  public companion object {
    public fun toAccountDeepLink(code: String, email: String): NavDirections =
      ToAccountDeepLink(code, email)

    /**
     * These actions take no arguments, so ActionOnlyNavDirections with just the action id is
     * enough.
     */
    public fun toCreateAccount(): NavDirections = ActionOnlyNavDirections(R.id.to_createAccountFragment)

    public fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.to_homeFragment)

    public fun toOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.to_onboardingFragment)

    public fun toSplash(): NavDirections = ActionOnlyNavDirections(R.id.to_splashFragment)
  }
}
