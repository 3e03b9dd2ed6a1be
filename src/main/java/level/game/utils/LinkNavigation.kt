/*
 * Hands the home screen's launch intent to FirebaseDynamicLinkNavigator, wrapping the level
 * context and the home view model in handler objects that the navigator receives alongside the nav
 * controller.
 */
package level.game.utils

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.HomeLinkActionHandler
import level.game.event.HomeScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.firebase.FirebaseDynamicLinkNavigator
import level.game.ui.HomeViewModel

suspend fun openLinkFromHome(
    firebaseDynamicLinkNavigator: FirebaseDynamicLinkNavigator,
    eventHelper: EventHelper,
    intent: Intent,
    navController: NavHostController,
    viewModel: HomeViewModel,
    iapHelperInitialized: MutableState<Boolean>,
    state: HomeScreenState,
    levelContext: LevelContext
) {
    // The referral flag is read once, when this call is made, so a later change to referralEnabled
    // does not reach a navigation that is already in progress. Because the function suspends,
    // callers must run it from a coroutine.
    firebaseDynamicLinkNavigator.navigate(
        eventHelper,
        LevelContextHandler(levelContext, 1),
        intent,
        navController,
        HomeLinkActionHandler(
            levelContext,
            viewModel,
            eventHelper,
            navController,
            intent,
            iapHelperInitialized,
            state,
            8
        ),
        levelContext,
        isReferralEnabled = levelContext.referralEnabled.value,
        coroutineScopeAction = AppRouteHandler(18)
    )
}
