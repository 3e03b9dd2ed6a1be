/*
 * Defines the closed set of user actions on the journey screen; being sealed, a handler can use an
 * exhaustive when over every event type.
 */
package level.game.feature_journey.events

import level.game.level_core.domain.Day

sealed interface JourneyEvent {

    /**
     * journeyCompleted travels inside the event so that whoever handles it can report a Boolean
     * back to the sender.
     */
    data class FetchJourney(
        val journeyId: String,
        val subGoal: String,
        val journeyCompleted: (Boolean) -> Unit
    ) : JourneyEvent

    data class Rating(val rating: Int) : JourneyEvent

    data class RatingSubmit(
        val journeyId: Int,
        val seriesId: Int,
        val activityId: Int
    ) : JourneyEvent

    data class RatingText(val text: String) : JourneyEvent

    data class EmojiSelected(val emojiIndex: Int) : JourneyEvent

    data class FeedbackOptionSelected(val options: List<String>) : JourneyEvent

    data class FeedbackTextChanged(val text: String) : JourneyEvent

    data class GetRating(
        val journeyId: Int,
        val seriesId: Int,
        val activityId: Int
    ) : JourneyEvent

    data class SetAudioPreference(val isEnabled: Boolean) : JourneyEvent

    /**
     * day is nullable, so a card event may carry no Day; isVisible and showCard are kept as
     * separate flags.
     */
    data class DescriptionCard(
        val isVisible: Boolean,
        val day: Day?,
        val showCard: Boolean
    ) : JourneyEvent

}
