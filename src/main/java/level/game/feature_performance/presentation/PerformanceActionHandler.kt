/*
 * Packs several zero-argument UI actions into one Function0, with caseIndex choosing the action
 * and value and value2 carrying the objects it needs. invoke casts both values to the types the
 * chosen case expects, so each index must be paired with matching arguments or the call fails at
 * run time. The actions scroll a list to the top, build a share message, clear the sheet and
 * calendar flags, log analytics before opening the calendar or toggling the view model flag, and
 * select tab 0.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import level.game.feature_performance.events.PerformanceEvents
import level.game.level_core.data.EventHelper

class PerformanceActionHandler(
    private val caseIndex: Int,
    private val value: Any?,
    private val value2: Any?

) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex){
            0 -> {
                // The casts are checked only when invoke runs, not when the handler is built, so
                // wrong argument types surface as a ClassCastException on click.
                val scope = value as CoroutineScope
                val listState = value2 as LazyListState
                // animateScrollToItem suspends, so it runs in a coroutine on the given scope, and
                // invoke returns before the animation ends.
                scope.launch {
                    listState.animateScrollToItem(0)
                }
            }
            1 -> {
                val streak = value as String
                // Because of type erasure, this cast checks only that the value is a one-argument
                // function; a function with a different parameter type fails only when it is
                // called.
                val onShareClick = value2 as (String) -> Unit
                // Picks one of three share messages at random.
                val option = (0..2).random()

                onShareClick(
                    when (option) {
                        0 -> "I’ve just hit a $streak days streak, and it’s been life-changing! It’s your turn to make a commitment and build your streak with me."
                        1 -> {
                            // A streak that is not a number becomes 0 here and so reads as "days";
                            // for example, "1" gives "1 day" and "5" gives "5 days".
                            val streakDays = streak.toIntOrNull() ?: 0
                            val daysText = if (streakDays == 1) "day" else "days"
                            "Consistency feels like a superpower! 🚀 I’m on a $streak $daysText streak, and I’m inviting you to join me and create your wins!"
                        }
                        else -> "My streak is proof that small steps matter. Why wait to start yours? Let’s journey together!"
                    }
                )
            }

            2 -> {
                val showSheet = value as MutableState<Boolean>
                val showCalendar = value2 as MutableState<Boolean>
                // Both flags are set to false, so anything reading these states sees the sheet and
                // the calendar closed.
                showSheet.value = false
                showCalendar.value = false
            }

            3 -> {
                val onHideSheet = value as (Boolean) -> Unit
                val showSheet = value2 as MutableState<Boolean>
                // The local flag is cleared first, and then the callback is told false.
                showSheet.value = false
                onHideSheet(false)
            }

            4 -> {
                val eventHelper = value as EventHelper
                val showCalendar = value2 as MutableState<Boolean>

                // Both analytics events are sent before the calendar flag is raised.
                eventHelper.buttonClickedEvent("History", "My Activity")
                eventHelper.pageVisitEvent("Calendar", "My Activity")
                showCalendar.value = true
            }

            5 -> {
                val eventHelper = value as EventHelper
                val viewModel = value2 as PerformanceViewModel

                eventHelper.buttonClickedEvent("Share", "My Activity")
                eventHelper.pageVisitEvent("Share Progress", "My Activity")
                viewModel.toggleFlag()
            }

            6 -> {
                val onHideSheet = value as () -> Unit
                val showCalendar = value2 as MutableState<Boolean>
                // The hide callback runs before the calendar flag is cleared.
                onHideSheet()
                showCalendar.value = false
            }


            else ->{
                // Every index outside 0 to 6, negatives included, ends up here.
                val event = value as (PerformanceEvents) -> Unit
                val onClickSheet = value2 as () -> Unit

                // Tab 0 is selected through the event sink with false as the second argument, and
                // then onClickSheet runs.
                event(PerformanceEvents.TabSelected(0, false))
                onClickSheet()
            }
        }
    }
}
