/*
 * Compose lazy-list item content lambda that records changes to its scope and index, then either
 * runs its body or skips its group.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class LanguageItemContent : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Collects which parameters changed so the item can be skipped on recomposition
        var dirty = changed
        // Bits 1-2 carry the scope's state; when zero, the composer decides: 4 if changed, 2 if
        // not.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Index uses bits 4-5: 32 changed, 16 same, so with changed 0 and nothing new dirty is 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            throw NullPointerException()
        }
        // Only reached when shouldExecute returns false.
        composer.skipToGroupEnd()
    }
}
