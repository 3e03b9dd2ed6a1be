package level.game.feature_astro.presentation

import android.content.Context
import level.game.level_core.domain.ActivityResponse

/**
 * Confirm action of the first-download dialog: runs the download request (context, availability
 * callback, activity) again for the same activity; its availability answer is not shown again.
 */
class DownloadActivityAction(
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
