/*
 * Logs analytics events for share-progress and league-info clicks, then runs the supplied
 * callback, with variant choosing which events are sent.
 */
package level.game.feature_performance.presentation

import level.game.level_core.data.EventHelper

class PerformanceEventClickAction(
    val eventHelper: EventHelper,
    val onAction: Function0<*>,
    val variant: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        when (variant) {
            // Logs the close of the share-progress view and then runs the callback.
            0 -> {
                this.eventHelper.buttonClickedEvent("Close", "Share Progress", "My Activity")
                onAction.invoke()
                return Unit
            }
            // Variant 1 and any other value send the same button event and page visit in that
            // order, before the callback.
            1 -> {
                eventHelper.buttonClickedEvent("Information Button", "Leagues")
                eventHelper.pageVisitEvent("League Intro Bottom Sheet", "Leagues")
                onAction.invoke()
                return Unit
            }
            else -> {
                eventHelper.buttonClickedEvent("Information Button", "Leagues")
                eventHelper.pageVisitEvent("League Intro Bottom Sheet", "Leagues")
                onAction.invoke()
                return Unit
            }
        }
    }
}
