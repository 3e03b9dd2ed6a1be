/*
 * Wraps a BodySectionViewModel as a (BodySectionEvents) -> Unit function, and invoke hands each
 * event unchanged to onEvent.
 */
package level.game.utils

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

class BodySectionEventsHandler(
    private val bodySectionViewModel: BodySectionViewModel
) : (BodySectionEvents) -> Unit {
    override fun invoke(event: BodySectionEvents) {
        bodySectionViewModel.onEvent(event)
    }
}
