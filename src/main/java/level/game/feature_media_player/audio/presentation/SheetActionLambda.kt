/*
 * Runs one of three actions, with kind fixed by the constructor that was used. Kind 0 runs the
 * handler only when flag is false and primary is less than secondary, first clearing a shown
 * Boolean state. Kind 1 logs a "Start" button event whose sheet name is chosen from flag, primary
 * and secondary, and then runs the handler. Kind 2 forwards all five values to Http2Connection.b.
 * The fields are typed broadly and cast in invoke to fit each kind.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.runtime.MutableState
import level.game.level_core.components.composableItems
import level.game.level_core.data.EventHelper
import okhttp3.internal.http2.Http2Connection
import okio.Buffer

/**
 * Shared action class; [kind] selects which of the three actions runs.
 */
class SheetActionLambda : () -> Any? {
    val kind: Int
    val target: Any
    val flag: Boolean
    val primary: Int
    val secondary: Int
    val handler: Any

    constructor(target: EventHelper, flag: Boolean, primary: Int, secondary: Int, handler: Function0<*>) {
        kind = 1
        this.target = target
        this.flag = flag
        this.primary = primary
        this.secondary = secondary
        this.handler = handler
    }

    constructor(handler: Http2Connection, primary: Int, target: Buffer, secondary: Int, flag: Boolean) {
        kind = 2
        this.handler = handler
        this.primary = primary
        this.target = target
        this.secondary = secondary
        this.flag = flag
    }

    constructor(flag: Boolean, primary: Int, secondary: Int, handler: Function0<*>, target: MutableState<*>) {
        kind = 0
        this.flag = flag
        this.primary = primary
        this.secondary = secondary
        this.handler = handler
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val action = handler as Function0<*>
                val state = target as MutableState<Boolean>
                // Example: flag false, primary 3 and secondary 5 runs the action. With primary 5
                // and secondary 5, nothing happens and Unit is returned.
                if (!flag && primary < secondary) {
                    // The state is cleared before the action runs, so the action sees it as false.
                    if (state.value) {
                        state.value = false
                    }
                    action.invoke()
                }
                Unit
            }
            1 -> {
                val helper = target as EventHelper
                val action = handler as Function0<*>
                composableItems
                // Sheet names: flag true with primary 2 gives "Retain League Sheet". Otherwise,
                // secondary 0 gives "Demotion Warning Sheet", -1 gives "Demotion Sheet" and 3
                // gives "Promotion Sheet". flag true with primary 0 falls through to the secondary
                // checks.
                helper.buttonClickedEvent(
                    "Start",
                    if (flag && primary != 0) "Retain League Sheet"
                    else if (secondary == 0) "Demotion Warning Sheet"
                    else if (secondary < 0) "Demotion Sheet"
                    else "Promotion Sheet",
                )
                // The handler runs after the event is logged, in every case.
                action.invoke()
                Unit
            }
            else -> Http2Connection.b(handler as Http2Connection, primary, target as Buffer, secondary, flag)
        }
    }
}
