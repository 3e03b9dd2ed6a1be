package callbacks

import android.content.Context
import level.game.level_core.domain.ActivityResponse

/**
 * Confirm action of the first-download dialog (the download-status handler's second mode): runs the
 * download request (context, availability callback, activity) again for the same activity; its
 * availability answer is not shown again.
 */
class DownloadActivityCallback(
    private val downloadActivity: Function3<*, *, *, *>,
    private val kind: Int,
    private val context: Context,
    private val activity: ActivityResponse
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (downloadActivity as (Context, (Any?) -> Unit, ActivityResponse) -> Any?).invoke(context, {}, activity)
    }
}
