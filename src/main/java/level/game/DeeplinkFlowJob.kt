package level.game

import level.game.level_deeplinks.DeeplinkHandler

/**
 * Collects LevelApplication.sdkInitState and resolves the deeplink URL via
 * ZalviVioSDK each time it emits true.
 */
internal class DeeplinkFlowJob(
    private val url: String,
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // Returns only if sdkInitState completes; otherwise runs until cancelled.
        LevelApplication.sdkInitState.collect(DeeplinkReadyCollector(url, activity))
    }
}

/**
 * The ZalviVio path at activity creation: waits until the SDK is initialised, resolves the link
 * and hands the result to the activity-creation deep-link handling.
 */
suspend fun DeeplinkHandler.handleOnCreateDeeplink(url: String, activity: MainActivity) {
    DeeplinkFlowJob(url, activity)()
}
