/*
 * Handles a button click by logging a click event through EventHelper with a button label and
 * screen name, then setting a Boolean state. Modes 0 and 1 set it false and any other mode sets it
 * true.
 */
package unnamed

import androidx.compose.runtime.MutableState
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.data.EventHelper

class TodayEventClickAction(val eventHelper: EventHelper?, val state: MutableState<Boolean>, val mode: Int) : () -> Unit {

  /**
   * This constructor always builds mode 0.
   */
  constructor(eventHelper: EventHelper?, todayState: TodayScreenState, state: MutableState<Boolean>) : this(eventHelper, state, 0)

  override operator fun invoke(): Unit {
    when (mode) {
      0 -> run {
        // Modes 0 and 2 dereference eventHelper with !!, so a null helper throws before the state
        // changes. Mode 1 skips logging when the helper is null and still sets the state.
        eventHelper!!.buttonClickedEvent("Continue", "Reflection Intro Bottom Sheet")
        state.value = false
      }
      1 -> run {
        eventHelper?.buttonClickedEvent("Free Trial Close", "Subscribe Trial Page")
        state.value = false
      }
      else -> run {
        eventHelper!!.buttonClickedEvent("Calendar", "My History")
        state.value = true
      }
    }
  }
}
