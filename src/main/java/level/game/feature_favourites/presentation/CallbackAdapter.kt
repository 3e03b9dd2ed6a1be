/*
 * Forwards two untyped arguments to a stored callback, choosing by a fixed kind how to cast them
 * first. Kinds 0 to 3 cast to set types and pass both values straight to the callback. Kind 4
 * calls TimerSection again with the same callback and composer. Any other kind treats the
 * arguments as a Composer and an Int of flags.
 */
package level.game.feature_favourites.presentation

import android.content.Context
import android.graphics.Picture
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import level.game.feature_self_meditation.presentation.TimerSection
import level.game.level_core.domain.ActivityResponse

class CallbackAdapter : Function2<Any?, Any?, Unit> {
    val kind: Int
    val callback: Function2<Any?, Any?, Any?>?

    // Always builds the timer section restart callback, whatever kind is passed
    constructor(unusedKind: Int, callback: Function2<Any?, Any?, Any?>?) {
        kind = 4
        this.callback = callback
    }

    /**
     * Keeps the kind exactly as given, so any value other than 0 to 4 selects the last branch of
     * invoke.
     */
    constructor(callback: Function2<Any?, Any?, Any?>?, kind: Int, marker: Byte) {
        this.kind = kind
        this.callback = callback
    }

    override fun invoke(a: Any?, it: Any?) {
        when (kind) {
            0 -> {
                val context = a as Context
                val response = it as ActivityResponse
                // Kinds 0 to 3 need a non-null callback, since a null one throws at !!. An
                // argument of the wrong type throws ClassCastException at the casts.
                callback!!.invoke(context, response)
            }
            1 -> {
                val picture = a as Picture
                val activity = it as ActivityResponse
                callback!!.invoke(picture, activity)
            }
            2 -> {
                val id = a as String
                val name = it as String
                callback!!.invoke(id, name)
            }
            3 -> {
                val id = a as String
                val name = it as String
                callback!!.invoke(id, name)
            }
            4 -> {
                // Recomposes the timer section with the same callback
                val composer = a as Composer
                TimerSection(callback, composer, updateChangedFlags(1))
            }
            else -> {
                // Optional composable content, run inside its own group when present
                val composer = a as Composer
                val changed = it as Int
                // Passes bit 0 of changed, and whether its low two bits differ from 2, to q. For
                // example, changed = 2 gives 0 and false. The callback runs, with 0 as its flags,
                // only when q returns true and a callback exists.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    if (callback == null) {
                        composer.N(108678147)
                    } else {
                        composer.N(108678148)
                        callback.invoke(composer, 0)
                    }
                    composer.H()
                } else {
                    composer.F()
                }
            }
        }
    }
}
