/*
 * Lazy-list item body in Compose's low-level form. It merges the change state of the scope and
 * index into a dirty mask, then either runs the body or skips to the end of its group.
 */
package level.game.feature_favourites.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

public class AllCategoryItemContent : (LazyItemScope, Int, Composer, Int) -> Unit {
  public override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
    var dirty = changed
    // The composer is asked only when the caller passed no bits for the scope. 4 records it as
    // changed and 2 as unchanged; the index does the same below with 32 and 16.
    if ((changed and 6) == 0) {
      dirty = (if (composer.changed(scope)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changed(index)) 32 else 16)
    }
    // Skips when neither the scope nor the index changed
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
      throw NullPointerException()
    }
    composer.skipToGroupEnd()
  }
}
