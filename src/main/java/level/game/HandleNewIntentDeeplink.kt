package level.game

import com.zalvivio.sdk.DlData
import level.game.level_core.constants.Screens
import level.game.level_core.data.Deeplink
import level.game.level_core.domain.deeplinkNavigation
import level.game.level_core.extensions.safeNavigate

suspend fun MainActivity.handleNewIntentDeeplink(url: String, apData: DlData) {
    val result = deeplinksResolver.listenToDeeplinks(url, apData, homeViewModel.refreshLoggedInState(), AstroNavCallback(20), PermissionCheckCallback(this, 1))
    result.toString()
    // A Deferred result neither navigates nor falls back to home or onboarding.
    if (result != Deeplink.None && result !is Deeplink.Deferred) {
        // Clears the previous deeplink before storing the new one.
        levelContext.resetDeeplinkState()
        levelContext.setDeeplink(result)
        // Navigates only when logged in and tryClaim succeeds; otherwise the deeplink stays stored
        // in levelContext.
        if (homeViewModel.refreshLoggedInState() && levelContext.tryClaim()) deeplinkNavigation(navController, result, eventHelper, { resetPlayerOnEnd() }, { premiumPushPageRecompose() }, null, levelContext.showCancelDialog.value, dataPreferencesManager)
    } else if (result == Deeplink.None) {
        // Without a deeplink, logged-in users go home and others to onboarding.
        if (homeViewModel.refreshLoggedInState()) safeNavigate(navController, Screens.HomeScreen(), AstroNavCallback(21))
        else safeNavigate(navController, Screens.OnboardingParent, AstroNavCallback(22))
    }
}
