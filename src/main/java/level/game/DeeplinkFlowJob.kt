package level.game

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
