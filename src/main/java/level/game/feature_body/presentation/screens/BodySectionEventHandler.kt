/*
 * Returns the view model's onEvent as a plain function value, so screens can send events without
 * holding the view model.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

fun bodySectionEventHandler(viewModel: BodySectionViewModel): (BodySectionEvents) -> Unit =
    viewModel::onEvent
