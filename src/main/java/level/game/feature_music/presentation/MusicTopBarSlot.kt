/*
 * Wraps one stored three-argument function behind a single generic entry point whose behaviour
 * depends on mode. Mode 0 reads the arguments as an activity and two strings and passes them to
 * content. Every other mode reads them as a row scope, a Compose Composer and an Int of change
 * flags, then either runs content inside a replace group or skips the group.
 */
package level.game.feature_music.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import level.game.level_core.domain.ActivityResponse

class MusicTopBarSlot(private val content: Function3<Any, Any, Any, Any>?, private val mode: Int) : Function3<Any, Any, Any, Any> {
    override fun invoke(
        p1: Any,
        p2: Any,
        p3: Any
    ): Any {
        when (mode){
            0 -> {
                // These casts throw ClassCastException when the arguments have other types, and
                // the !! below throws when content is null.
                p1 as ActivityResponse
                p2 as String
                p3 as String
                content!!.invoke(p1, p2, p3)
                return Unit
            }
            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When both bits of mask 6 are clear, 4 or 2 is set from composer.changed(scope). For
                // example, changed 0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // For example, changed 18 gives 18 and 0x13 equal to 18, so false is passed;
                // changed 2 gives 2, so true is passed. When shouldExecute returns false, the
                // whole group is skipped.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // A null content opens a group with a different key from the non-null case,
                    // and that group stays empty.
                    if (content == null) {
                        composer.startReplaceGroup(-1659221002)
                    } else {
                        composer.startReplaceGroup(-1659221001)
                        // Only the bits in 0xe are passed on, so changed 5 becomes 4.
                        content.invoke(scope, composer, changed and 0xe)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Runs the same steps as mode 1, with different group keys.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (content == null) {
                        composer.startReplaceGroup(918297120)
                    } else {
                        composer.startReplaceGroup(918297121)
                        content.invoke(scope, composer, changed and 0xe)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
