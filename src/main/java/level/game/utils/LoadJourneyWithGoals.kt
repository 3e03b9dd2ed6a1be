/*
 * Decides whether the home screen's journey must be reloaded for a requested goal and sub-goal. If
 * so, it saves the new goals and then fetches the journey. Saving is awaited through a
 * CompletableDeferred that the SaveNewGoals callback completes, so FetchJourney and
 * LoadUserJourney go out only after the save finishes. A shown rate dialog flag is cleared at the
 * end.
 */
package level.game.utils

import androidx.compose.runtime.State
import kotlinx.coroutines.CompletableDeferred
import level.game.event.HomeScreenEvents
import level.game.feature_journey.events.JourneyEvent
import level.game.feature_journey.presentation.JourneyState
import level.game.feature_journey.presentation.JourneyViewModel
import level.game.level_core.components.LevelContext

suspend fun loadJourneyWithGoals(
   showRateDialog: Boolean,
   isCheckPreselected: Boolean,
   selectedGoalText: String,
   selectedSubGoalText: String,
   context: LevelContext,
   onEvent: (HomeScreenEvents) -> Unit,
   journeyViewModel: JourneyViewModel,
   journeyState: State<JourneyState>
) {
   
   // Reload only when the requested goal or sub-goal differs from the loaded journey
   val hasChangedGoals = if (!showRateDialog && !isCheckPreselected && journeyState.value.journeyItem.journeyId != 0) {
      // Blank or non-numeric text becomes null, so "abc" never equals the loaded id and forces a
      // reload; with goal "3", loaded id 3, a blank sub-goal and non-empty days, nothing reloads.
      val intSelectedGoalText = selectedGoalText.takeIf { it.isNotBlank() }?.toIntOrNull()
      val intSelectedSubGoalText = selectedSubGoalText.takeIf { it.isNotBlank() }?.toIntOrNull()
      
      (selectedGoalText.isNotBlank() && intSelectedGoalText != journeyState.value.journeyItem.journeyId) ||
            (selectedSubGoalText.isNotBlank() && intSelectedSubGoalText != journeyState.value.journeyItem.subGoal) ||
            (selectedGoalText.isBlank() && journeyState.value.journeyItem.days.isEmpty())
   } else true
   
   val intJourneyId = journeyState.value.journeyItem.journeyId
   val journeyDaysEmpty = journeyState.value.journeyItem.days.isEmpty()
   
   // When showRateDialog or isCheckPreselected is set, or journeyId is 0, the comparison is
   // skipped and the function always continues.
   if (!hasChangedGoals) return
   
   // The goal falls back to the first entry of the stored comma list, so "4,7" gives 4, and to 0
   // when that entry is empty or not a number.
   val intSelectedGoalText = selectedGoalText.takeIf { it.isNotBlank() }?.toIntOrNull() ?: context.dataPreferences.userGoals.split(",").firstOrNull()?.toIntOrNull() ?: 0
   val intSelectedSubGoalText =
      selectedSubGoalText.takeIf { it.isNotBlank() }?.toIntOrNull() ?: context.dataPreferences.userSubGoal
   
   val currentGoal = context.dataPreferences.userGoals
   val currentSubGoal = context.dataPreferences.userSubGoal
   
   val deferred = CompletableDeferred<Unit>()
   // A goal of 0 skips saving and completes the deferred at once; otherwise await suspends until
   // onComplete runs, and stays suspended if it never does.
   if (intSelectedGoalText > 0) {
      onEvent(
         HomeScreenEvents.SaveNewGoals(
            goalId = intSelectedGoalText,
            onComplete = { deferred.complete(Unit) },
            subGoalId = intSelectedSubGoalText
         )
      )
   } else {
      deferred.complete(Unit)
   }
   deferred.await()
   
   val event = JourneyEvent.FetchJourney(journeyCompleted= NavigationLambda(5),
      journeyId=selectedGoalText,
      subGoal=selectedSubGoalText
   )
   journeyViewModel.onEvent(event)
   
   onEvent(HomeScreenEvents.LoadUserJourney)
   
   if (showRateDialog) {
      context.showRateDialog.value = false
   }
}
