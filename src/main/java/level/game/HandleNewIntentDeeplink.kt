/*
 * Resolves the URL from a new intent into a Deeplink, then routes by result and login state. A
 * concrete link is stored and followed, no link falls back to home or onboarding, and a Deferred
 * result is left alone here.
 */
package level.game

import com.zalvivio.sdk.DlData
import level.game.level_core.constants.Screens
import level.game.level_core.data.Deeplink
import level.game.level_core.domain.deeplinkNavigation
import level.game.level_core.extensions.safeNavigate

suspend fun MainActivity.handleNewIntentDeeplink(url: String, apData: DlData) {
    val result = deeplinksResolver.listenToDeeplinks(url, apData, homeViewModel.refreshLoggedInState(), AstroNavCallback(20), MainActivityEventHandler(this, 1))
    result.toString()
    if (result != Deeplink.None && result !is Deeplink.Deferred) {
        levelContext.deeplink.value = Deeplink.None
        levelContext.setDeeplink(result)
        // A stored link is followed only by a logged-in user, and only once tryClaim succeeds.
        if (homeViewModel.refreshLoggedInState() && levelContext.tryClaim()) navController.deeplinkNavigation(result, eventHelper, CommunityNavigationAction(this, navController, 0), AstroNavigationHandler(this, navController, 0), dataPreferencesManager = dataPreferencesManager)
    } else if (result == Deeplink.None) {
        if (homeViewModel.refreshLoggedInState()) navController.safeNavigate(Screens.HomeScreen(), AstroNavCallback(21))
        else navController.safeNavigate(Screens.OnboardingParent, AstroNavCallback(22))
    }
}
