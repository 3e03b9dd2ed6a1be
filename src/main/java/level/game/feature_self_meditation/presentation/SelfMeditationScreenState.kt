/*
 * Holds the chosen duration, whether a load is running, and the loaded meditations.
 */
package level.game.feature_self_meditation.presentation

import level.game.feature_self_meditation.domain.SelfMeditationData

data class SelfMeditationScreenState(
    val selectedTime: Int,
    val isLoading: Boolean,
    val selfMeditationData: List<SelfMeditationData>
)
