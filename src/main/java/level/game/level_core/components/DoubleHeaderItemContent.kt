package level.game.level_core.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class DoubleHeaderItemContent : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        var dirty = p4
        // When the caller gives no change state for p1, the composer is asked: 4 means changed, 2
        // means unchanged.
        if (p4 and 6 == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if (p4 and 0x30 == 0) {
            dirty = dirty or if (p3.changed(p2)) 32 else 16
        }
        // The body runs, and throws, unless both arguments are known unchanged. Otherwise the
        // group is skipped.
        if (p3.shouldExecute(parametersChanged = dirty and 0x93 != 146, flags = dirty and 1)) {
            throw NullPointerException()
        }
        p3.skipToGroupEnd()
    }
}
