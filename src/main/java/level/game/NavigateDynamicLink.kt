package level.game

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.firebase.FirebaseDynamicLinkNavigator

suspend fun MainActivity.navigateDynamicLink(navigator: FirebaseDynamicLinkNavigator, intent: Intent, scope: CoroutineScope) {
  // Returns without navigating while navController is not set yet.
  if (!hasNavController()) return
  val nav = navController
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

/** Shows the premium offer: the page a dynamic link to a paid report opens first. */
fun MainActivity.premiumPushPageRecompose() {
    levelContext.premiumDialogVisible.value = true
}
