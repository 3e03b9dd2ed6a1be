/*
 * Routes a two-argument call, picked by the integer mode, into a single callback. Modes 1 to 4 and
 * every mode outside 0 to 5 wrap the two arguments in a feature event, first cast to the types
 * that event needs. Mode 5 forwards p2 as a bare Int, and mode 0 instead re-runs
 * TodayScreenContent with the callback and the Composer from p1.
 */
package unnamed

import androidx.compose.runtime.updateChangedFlags
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import level.game.feature_breathwork.presentation.BreathworkEvents
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_performance.events.PerformanceEvents
import level.game.feature_sleep.presentation.SleepEvents
import level.game.level_core.domain.ActivityResponse
import java.time.YearMonth

class EventDispatcher(val callback: (Any?) -> Unit, val mode: Int, marker: Byte) : (Any?, Any?) -> Unit {

  /**
   * Whatever index is given, this constructor builds mode 0.
   */
  constructor(index: Int, callback: (Any?) -> Unit) : this(callback, 0, 0)

  override operator fun invoke(p1: Any?, p2: Any?): Unit {
    when (mode) {
      0 -> run {
        // Here p1 must be the Composer and p2 is not read.
        TodayScreenKt.TodayScreenContent(callback, p1 as Composer, updateChangedFlags(1))
      }
      1 -> run {
        callback(BreathworkEvents.DeleteActivity(p1 as Context, p2 as ActivityResponse))
      }
      2 -> run {
        callback(BreathworkEvents.ShareParticularBreathework(p1 as Context, p2 as ActivityResponse))
      }
      3 -> run {
        callback(MeditationScreenEvents.UpdateTempSleepStyleFilter(p1 as Int, p2 as Int))
      }
      4 -> run {
        callback(PerformanceEvents.CalendarMonthChanged(p1 as YearMonth, p2 as Set<*>))
      }
      5 -> run {
        // Mode 5 does not read p1 and passes the Int itself, not an event.
        callback(p2 as Int)
      }
      else -> run {
        // Any mode other than 0 to 5, including negatives, ends here.
        callback(SleepEvents.UpdateFilterMap(p1 as Int, p2 as Int))
      }
    }
  }
}
