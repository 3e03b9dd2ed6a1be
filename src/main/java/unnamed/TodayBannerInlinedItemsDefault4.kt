/*
 * A lazy-list item body that records whether the item scope and index changed.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class TodayBannerInlinedItemsDefault4 : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  public override operator fun invoke(
    items: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    var dirty: Int = changed
    if ((changed and 6) == 0) dirty = (if (composer.changed(items)) 4 else 2) or changed
    if ((changed and 48) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
    // Unless the combined mask checks let the body be skipped, it throws NullPointerException;
    // otherwise the group is skipped.
    if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) throw NullPointerException()
    composer.skipToGroupEnd()
  }
}
