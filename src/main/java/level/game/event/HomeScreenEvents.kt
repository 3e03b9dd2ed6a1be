/*
 * Sealed set of home screen actions, so a when over HomeScreenEvents must handle every case.
 */
package level.game.event

sealed interface HomeScreenEvents {

    /**
     * onComplete defaults to a no-op, so senders may leave it out.
     */
    data class SaveNewGoals(val goalId: Int, val subGoalId: Int, val onComplete: () -> Unit = {}) : HomeScreenEvents

    data object LoadUserJourney : HomeScreenEvents

    data class ResetJourney(val journeyId: String? = null) : HomeScreenEvents
    data object ResetJourneyChangeStates : HomeScreenEvents

    data class OnCustomiseScreenChange(val customiseScreenNum : Int) : HomeScreenEvents

    data class OnGoalClicked(val goalId: String) : HomeScreenEvents

    data class OnSubGoalClicked(val subGoalId: String) : HomeScreenEvents

    data object LoadTagsAndQuestion : HomeScreenEvents
}
