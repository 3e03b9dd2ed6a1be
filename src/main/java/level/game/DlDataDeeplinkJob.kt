package level.game

import com.zalvivio.sdk.DlData
import level.game.level_core.data.Deeplink

/**
 * Resolves a deep link via [MainActivity.deeplinksResolver]. When a deeplink other than
 * None or Deferred is found, it is stored in the view model and, if the session allows it,
 * navigation to it is queued. When none is found, the default action is queued.
 */
internal class DlDataDeeplinkJob(
    private val activity: MainActivity,
    private val url: String,
    private val data: DlData
) {
    suspend operator fun invoke() {
        val deeplink = activity.deeplinksResolver.listenToDeeplinks(
            url,
            data,
            activity.sessionManager.isLoggedIn(),
            AstroNavCallback(13),
            MainActivityEventHandler(activity, 0)
        )

        // Unlike the FenbeLor path, the deeplink is stored even when logged out. Navigation is
        // queued only for a logged-in session.
        if (deeplink != Deeplink.None && deeplink !is Deeplink.Deferred) {
            activity.levelContext.deeplink.value = Deeplink.None
            activity.levelContext.setDeeplink(deeplink)

            if (activity.sessionManager.isLoggedIn()) {
                val fn = NavigateDeeplink(activity, deeplink, 1)
                activity.pendingNavigation.enqueue(fn)
            }
        } else if (deeplink == Deeplink.None) {
            // A Deferred result queues nothing; only None falls back to the default action.
            activity.pendingNavigation.enqueue(MainActivityCallbacks(activity, 9))
        }
    }
}
