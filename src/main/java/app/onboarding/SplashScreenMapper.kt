/*
 * Converts onboarding and splash configuration into SplashScreen models. Both public entry points
 * share mapScreens, which turns each Screen into a Page. It replaces missing text with empty
 * strings and resolves image ids against the config's own media list.
 */
package app.onboarding

import com.dorritro.cashless.visitor.config.logic.Media
import com.dorritro.cashless.visitor.config.logic.OnBoardingConfig
import com.dorritro.cashless.visitor.config.logic.Screen
import com.dorritro.cashless.visitor.config.logic.SplashConfig
import com.dorritro.cashless.visitor.splash.data.SplashScreen
import com.dorritro.cashless.visitor.splash.data.SplashScreen.Links
import com.dorritro.cashless.visitor.splash.data.SplashScreen.Page

class SplashScreenMapper {
    /**
     * Returns the binary of the first media with an equal id, or null when none matches; duplicate
     * ids resolve to the earliest entry.
     */
    private fun resolveMediaUrl(mediaList: List<Media>, mediaId: String?): String? {
        return mediaList.firstOrNull { it.id == mediaId }?.binary
    }

    private fun mapScreens(screens: List<Screen>, mediaList: List<Media>): List<SplashScreen.Page> {
        // Pages follow the screens list one to one in order, so an empty list gives no pages.
        return screens.map { screen ->
            Page(
                screen.title.orEmpty(),
                screen.text.orEmpty(),
                resolveMediaUrl(mediaList, screen.backgroundImage),
                resolveMediaUrl(mediaList, screen.logoImage),
                resolveMediaUrl(mediaList, screen.mainImage),
                screen.buttonText.orEmpty(),
                Page.PageType.fromString(screen.type)
            )
        }
    }

    fun fromOnboardingConfig(onboardingConfig: OnBoardingConfig): SplashScreen {
        return SplashScreen(mapScreens(onboardingConfig.screens, onboardingConfig.media))
    }

    fun fromSplashConfig(splashConfig: SplashConfig): SplashScreen {
        return SplashScreen(
            links = Links(
                splashConfig.termsAndConditions,
                splashConfig.privacyStatement,
                splashConfig.purchasePolicy,
                splashConfig.contactEmail
            ),
            pages = mapScreens(splashConfig.screens, splashConfig.media)
        )
    }
}
