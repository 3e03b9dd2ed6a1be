/*
 * Screen actions: picking a duration, or asking the meditation list to load.
 */
package level.game.feature_self_meditation.presentation

sealed interface SelfMeditationEvents {
    data class TimeSelected(val time: Int):SelfMeditationEvents
    data object LoadSelfMeditations : SelfMeditationEvents

}
