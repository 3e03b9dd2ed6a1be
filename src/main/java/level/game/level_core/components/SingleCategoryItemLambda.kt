package level.game.level_core.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Composable invoke operator that receives a lazy item scope and an index for one list item.
 */
class SingleCategoryItemLambda {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int): Unit = throw NullPointerException()
}
