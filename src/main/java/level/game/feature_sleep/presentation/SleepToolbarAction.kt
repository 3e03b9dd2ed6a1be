/*
 * Handles the sleep toolbar and empty-state buttons. Kinds 0 to 2 log a button click and a page
 * visit, then pass a fixed string to the stored function. Any other kind logs a Reset Filter click
 * and passes SleepEvents.ResetFilter instead.
 */
package level.game.feature_sleep.presentation

import level.game.level_core.data.EventHelper

class SleepToolbarAction private constructor(
    private val kind: Int,
    private val eventHelper: EventHelper,
    private val onNavigate: Function1<*, *>
) : () -> Unit {

    constructor(
        eventHelper: EventHelper,
        onNavigate: Function1<*, *>,
        kind: Int
    ) : this(kind, eventHelper, onNavigate)

    override fun invoke() {
        // The callback takes a route for the toolbar actions and a SleepEvents value for the filter reset
        @Suppress("UNCHECKED_CAST")
        val onAction = onNavigate as (Any) -> Unit
        when (kind) {
            0 -> {
                eventHelper.buttonClickedEvent("My Download", "Sleep", "Toolbar")
                eventHelper.pageVisitEvent("My Download", "Sleep", "Toolbar")
                onAction("downloads")
            }
            1 -> {
                eventHelper.buttonClickedEvent("My Favorite", "Sleep", "Toolbar")
                eventHelper.pageVisitEvent("My Favorite", "Sleep", "Toolbar")
                onAction("favourites")
            }
            2 -> {
                eventHelper.buttonClickedEvent("Search", "Sleep", "Toolbar")
                eventHelper.pageVisitEvent("Search", "Sleep", "Toolbar")
                onAction("")
            }
            else -> {
                // No page-visit event is logged here, unlike the toolbar kinds.
                eventHelper.buttonClickedEvent("Reset Filter", "Sleep", "Empty Sleep")
                onAction(SleepEvents.ResetFilter)
            }
        }
    }
}
