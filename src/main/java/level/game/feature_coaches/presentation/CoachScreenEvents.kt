/*
 * The two user actions the coach screen passes to the view model's onEvent.
 */
package level.game.feature_coaches.presentation

sealed interface CoachScreenEvents {
    data class LoadCoachList(val activityType: String): CoachScreenEvents
    data class OnSearchTextChanged(val text: String): CoachScreenEvents
}
