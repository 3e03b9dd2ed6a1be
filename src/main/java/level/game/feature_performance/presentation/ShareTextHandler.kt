/*
 * Share-text callback that logs a button-click analytics event and then asks the view model to
 * share the text using the given context. Mode 0 tags the event as the My Activity streak share,
 * and any other mode tags it as the Leagues rank share.
 */
package level.game.feature_performance.presentation

import android.content.Context

import level.game.feature_performance.events.PerformanceEvents
import level.game.level_core.data.EventHelper

class ShareTextHandler(
    private val eventHelper: EventHelper,
    private val viewModel: PerformanceViewModel,
    private val context: Context,
    private val mode: Int
): Function1<String, Unit>
{
    override fun invoke(text: String) {
        when (mode){
            0 -> {
                eventHelper.buttonClickedEvent("Share", "My Activity", "Streak")
                viewModel.onEvent(PerformanceEvents.ShareText(context, text))
            }
            else -> {
                eventHelper.buttonClickedEvent("Share", "Leagues", "Rank")
                viewModel.onEvent(PerformanceEvents.ShareText(context, text))
            }
        }
    }
}
