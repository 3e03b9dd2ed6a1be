package level.game.feature_journey.presentation

import level.game.level_core.domain.Day
import level.game.level_core.domain.JourneyResponse

/**
 * The journey screen's state that JourneyViewModel holds: the loaded journey, the open description
 * card, the rating sheet and the stats page.
 */
data class JourneyState(
    val journeyAudio: String = "",
    val isJourneyAudioEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val journeyItem: JourneyResponse = JourneyResponse(),
    val descVis: Boolean = false,
    val descDay: Day? = null,
    val isCardExpanded: Boolean = false,
    val rating: Int = 0,
    val ratingText: String = "",
    val showRating: Boolean = false,
    val selectedOptions: List<String> = emptyList(),
    val feedbackText: String = "",
    val selectedEmoji: Int = -1,
    val isLoadingStats: Boolean = false,
    val statsIntroHeading: String = "",
    val statsTitle: String = "",
    val statsSubtitle: String = "",
    val statsFooter: String = ""
)
