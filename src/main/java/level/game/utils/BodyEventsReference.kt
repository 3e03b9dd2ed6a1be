/*
 * Adapts the body view model's onEvent into a plain (Any) -> Unit function.
 */
package level.game.utils

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

class BodyEventsReference(
    private val viewModel: BodySectionViewModel
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Any argument that is not a BodySectionEvents throws ClassCastException.
        viewModel.onEvent(p1 as BodySectionEvents)
    }
}
