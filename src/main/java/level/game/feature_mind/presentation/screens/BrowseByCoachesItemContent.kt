/*
 * Compose lazy-list item content lambda: it works out whether the item scope and index changed,
 * asks the composer whether the body must run, and otherwise skips to the end of its group.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class BrowseByCoachesItemContent : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Collects which parameters changed so the item can be skipped on recomposition
        var dirty = changed
        // A zero in bits 1-2 means the scope's state is unknown, so the composer is asked: 4 marks
        // it changed, 2 unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Index bits work the same way with 32 and 16, so changed 0 with both unchanged gives
        // dirty 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            throw NullPointerException()
        }
        // Reached only when shouldExecute returns false, since the other branch throws.
        composer.skipToGroupEnd()
    }
}
