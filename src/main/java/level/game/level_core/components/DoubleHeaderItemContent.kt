package level.game.level_core.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class DoubleHeaderItemContent : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller gives no change state for scope, the composer is asked: 4 means changed, 2
        // means unchanged.
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body runs, and throws, unless both arguments are known unchanged. Otherwise the
        // group is skipped.
        if (composer.shouldExecute(parametersChanged = dirty and 0x93 != 146, flags = dirty and 1)) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
