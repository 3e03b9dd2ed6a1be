/*
 * Adapts the view model into a plain (FestivalEvents) -> Unit callback that passes each event
 * straight to handleEvent.
 */
package level.game.feature_festival.presentation

import level.game.feature_festival.events.FestivalEvents

internal class FestivalEventDispatcher(
    private val viewModel: FestivalViewModel
) : (FestivalEvents) -> Unit {
    override fun invoke(event: FestivalEvents) {
        viewModel.handleEvent(event)
    }
}
