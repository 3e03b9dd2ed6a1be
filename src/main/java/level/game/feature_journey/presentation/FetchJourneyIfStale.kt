/*
 * Dispatches a FetchJourney event and then calls onComplete, but only when the loaded response no
 * longer fits the requested journey.
 */
package level.game.feature_journey.presentation

import level.game.feature_journey.events.JourneyEvent
import level.game.level_core.domain.JourneyResponse

fun fetchJourneyIfStale(
    response: JourneyResponse,
    journeyId: String,
    subGoal: String,
    onEvent: (JourneyEvent) -> Unit,
    onResult: (Any) -> Unit,
    onComplete: () -> Unit
) {
    // The response is stale when it has no days, or when its journeyId or subGoal, as a string,
    // differs from the request.
    if (response.days.isEmpty() ||
        journeyId != response.journeyId.toString() ||
        subGoal != response.subGoal.toString()
    ) {
        onEvent(JourneyEvent.FetchJourney(journeyId, subGoal, onResult))
        onComplete()
    }
}
