/*
 * Immutable onboarding screen state. Its navigation methods return updated copies, or the same
 * instance when the move is out of range.
 */
package app.onboarding

import android.os.Build
import device.SdkVersionProvider
import com.dorritro.cashless.visitor.splash.data.SplashScreen.Page

data class OnboardingViewState(
    val pages: List<Page> = emptyList(),
    val pageIndex: Int = 0,
    val isLoading: Boolean = true,
    val notificationsPermissionGranted: Boolean = SdkVersionProvider.sdkInt() < Build.VERSION_CODES.TIRAMISU,
    val locationPermissionGranted: Boolean = false,
    val errorMessage: String? = null,
) {

    val arePermissionsGranted: Boolean
        get() = notificationsPermissionGranted && locationPermissionGranted

    /**
     * Yields null while pages is empty, as in the default state.
     */
    fun getCurrentPage(): Page? {
        return pages.getOrNull(pageIndex)
    }

    /**
     * With three pages, index 2 is the last one, so the same state is returned; index 1 becomes 2.
     */
    fun nextPage(): OnboardingViewState =
        if (pageIndex < pages.size - 1) copy(pageIndex = pageIndex + 1) else this

    fun goToPage(index: Int): OnboardingViewState =
        if (index < pages.size) copy(pageIndex = index) else this
}
