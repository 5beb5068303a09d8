/*
 * Immutable splash screen state. Paging returns a copy with a new index, or the same instance when
 * the move is refused.
 */
package app.splash

import com.dorritro.cashless.visitor.splash.data.SplashScreen

data class SplashScreenViewState(
    val pages: List<SplashScreen.Page> = emptyList(),
    val pageIndex: Int = 0,
    val errorMessage: String? = null,
    val isLoading: Boolean = true,
    val links: SplashScreen.Links? = null
) {
    /**
     * Null while pages are empty or when the index is past the end.
     */
    val currentPage: SplashScreen.Page?
        get() = pages.getOrNull(pageIndex)

    fun nextPage(): SplashScreenViewState {
        // Stops at the last page: with 3 pages, index 2 returns this unchanged, and with no pages
        // nothing moves.
        return if (pageIndex < pages.size - 1) copy(pageIndex = pageIndex + 1) else this
    }

    fun goToPage(index: Int): SplashScreenViewState {
        // With 3 pages, goToPage(3) keeps the current state.
        return if (index < pages.size) copy(pageIndex = index) else this
    }
}
