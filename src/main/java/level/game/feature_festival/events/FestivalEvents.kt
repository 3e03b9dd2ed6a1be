/*
 * Lists the festival events that can be dispatched; two are data objects and two carry an integer
 * id.
 */
package level.game.feature_festival.events

sealed class FestivalEvents {
    data object GetSubGoalFromPreference : FestivalEvents()
    data object MarkPageVisitTracked : FestivalEvents()

    data class UpdateSelectedFestival(val festivalId: Int) : FestivalEvents()


    data class MarkActivityAsCompleted(val activityId: Int) : FestivalEvents()
}
