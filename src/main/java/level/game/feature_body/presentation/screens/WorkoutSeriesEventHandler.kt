/*
 * Returns the view model's onEvent as a function reference, so workout series screens can send
 * events through it.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

fun workoutSeriesEventHandler(viewModel: BodySectionViewModel): (BodySectionEvents) -> Unit =
    viewModel::onEvent
