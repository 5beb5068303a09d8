/*
 * Stores a one-way flag in SharedPreferences that records that onboarding was shown; it reads
 * false until set, and nothing here clears it.
 */
package app.onboarding

import android.content.SharedPreferences

class OnboardingPreferences(private val sharedPreferences: SharedPreferences) {
    val isOnboardingDisplayed get() = sharedPreferences.getBoolean(ONBOARDING_DISPLAYED, false)

    fun setOnboardingDisplayed() {
        sharedPreferences.edit().putBoolean(ONBOARDING_DISPLAYED, true).apply()
    }

    companion object {
        const val ONBOARDING_DISPLAYED = "onboarding_displayed"
    }
}
