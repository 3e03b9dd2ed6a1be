/*
 * Takes resolved deeplink data and handles it, together with the stored intent URL, in a coroutine
 * on the activity's scope. Mode 0 passes both to the activity's new-intent handler, and any other
 * mode runs a DlDataDeeplinkJob. invoke returns once the coroutine is launched.
 */
package level.game

import com.zalvivio.sdk.DlData
import java.util.Objects
import kotlinx.coroutines.launch

class DeeplinkResultHandler(
    @JvmField val activity: MainActivity,
    @JvmField val intentUrl: String,
    @JvmField val mode: Int
) : Function1<DlData, Unit> {
    override operator fun invoke(resultUrl: DlData) {
        when(mode){
            0->{
                Objects.toString(resultUrl)
                activity.coroutineScope.launch {
                    activity.handleNewIntentDeeplink(intentUrl, resultUrl)
                }
            }
            else -> {
                Objects.toString(resultUrl)
                activity.coroutineScope.launch {
                    DlDataDeeplinkJob(activity, intentUrl, resultUrl)()
                }
            }
        }
    }
}
