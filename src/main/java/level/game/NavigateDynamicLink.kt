package level.game

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.firebase.FirebaseDynamicLinkNavigator

suspend fun MainActivity.navigateDynamicLink(navigator: FirebaseDynamicLinkNavigator, intent: Intent, scope: CoroutineScope) {
  // Returns without navigating while navController is null.
  val nav = navController ?: return
  navigator.navigate(
    eventHelper = eventHelper,
    resetDynamicDeeplinkState = { scope.launch { resetPlayerOnNewIntent() } },
    intent = intent,
    navController = nav,
    resetPlayerOnEnd = { resetPlayerOnEnd() },
    levelContext = levelContext,
    isLoggedIn = homeViewModel.refreshLoggedInState(),
    premiumPushPageRecompose = { premiumPushPageRecompose() },
    navigationName = if (levelContext.showCoachNotificationDialog.value) { levelContext.showCoachNotificationDialog.value = false; "Ad Banner" } else "Shareable Link"
  )
}
