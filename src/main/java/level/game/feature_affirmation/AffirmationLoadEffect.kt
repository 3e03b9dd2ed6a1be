/*
 * Sends exactly one LoadAffirmation event to the view model, carrying category, stage and journey
 * identifiers with the journey-completion flags, and returns once onEvent returns.
 */
package level.game.feature_affirmation

import level.game.feature_affirmation.presentation.AffirmationEvents
import level.game.feature_affirmation.presentation.AffirmationViewModel

/**
 * Forwards its arguments unchanged into a LoadAffirmation event.
 */
suspend fun affirmationLoadEffect(
    viewModel: AffirmationViewModel,
    categoryId: String,
    affirmationId: Int,
    stageId: String,
    journeyId: String,
    isJourneyCompletedCall: Boolean,
    isLastJourney: Boolean,
    journeyName: String,
    subGoal: String,
    subGoalName: String
) {
    // affirmationId is an Int here while every other id is a String, so callers holding a string
    // id must convert it first.
    viewModel.onEvent(
        AffirmationEvents.LoadAffirmation(
            categoryId = categoryId,
            affirmationId = affirmationId,
            stageId = stageId,
            journeyId = journeyId,
            isJourneyCompletedCall = isJourneyCompletedCall,
            isLastJourney = isLastJourney,
            journeyName = journeyName,
            subGoal = subGoal,
            subGoalName = subGoalName
        )
    )
}
