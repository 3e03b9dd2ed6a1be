/*
 * Resolves the stored URL through ZalviVioSDK on each true value collected, passing a result
 * handler and callbacks built from the activity.
 */
package level.game

import com.zalvivio.sdk.ZalviVioSDK
import kotlinx.coroutines.flow.FlowCollector

internal class DeeplinkReadyCollector(
    private val url: String,
    private val activity: MainActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values do nothing, and each further true value starts another resolve of the same
        // URL.
        if (value) {
            ZalviVioSDK.resolveDeeplinkUrl(
                url,
                DeeplinkResultHandler(activity, url, 1),
                MainActivityCallbacks(activity, 7)
            )
        }
    }
}
