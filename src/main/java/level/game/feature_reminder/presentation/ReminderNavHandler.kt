/*
 * Acts as a single function object whose behaviour is chosen by _type, and whose untyped fields
 * are cast to match. With _type 0, the input must be a NavGraphBuilder, and it registers the
 * reminder list and set-reminder destinations. Any other value checks a SetReminderScreenState,
 * using the input as toast text.
 */
package level.game.feature_reminder.presentation

import android.content.Context
import android.widget.Toast

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

class ReminderNavHandler(
    val _target: Any,
    val _helper: Any,
    val _callback: () -> Unit,
    val _type: Int,
): Function1<Any, Unit> {
    override fun invoke(input: Any) {
        // Every value other than 0 falls into the else branch. The casts inside each branch throw
        // ClassCastException if the fields or input do not match that mode.
        when(_type) {
            0 -> {
                with(receiver = input as NavGraphBuilder) {
                    composable(Screens.ReminderListScreen::class) {
                        ReminderComposableRoute(it, _target as NavHostController, _helper as EventHelper)
                    }

                    composable(Screens.SetAReminderScreen::class) {
                        SetReminderScreenComposable(_target as NavHostController, _helper as EventHelper, _callback).invoke(this, it)
                    }
                }
            }
            else -> {
                val _scope = _target as SetReminderScreenState
                val _context = _helper as Context
                val _intent = input as String

                if(_scope.selectedAlarmRepeatDays.isEmpty())
                    Toast.makeText(_context, _intent, Toast.LENGTH_SHORT).show()

                // The two checks are independent. The toast and the callback can both fire on the
                // same call, or neither can.
                if(_scope.reminders.isEmpty()) _callback.invoke()

            }
        }
    }
}
