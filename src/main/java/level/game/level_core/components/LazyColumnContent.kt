/*
 * Fills a lazy list with itemCount rows, each drawn by a DayNumberItem built from the same layout,
 * selection, color and text-style values.
 */
package level.game.level_core.components

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle

class LazyColumnContent(val itemCount: Int, val horizontalPadding: Float, val verticalSpacing: Float, val columns: Int, val itemContent: (Int?, Int) -> Unit, val items: List<Any>, val selectedIndexState: MutableState<List<Any>>, val counterState: MutableIntState, val backgroundColor: Long, val contentColor: Long, val textStyle: TextStyle, val spacing: Float): Function1<LazyListScope, Unit> {

    /**
     * The row count comes from itemCount, not items.size. Zero adds no rows.
     */
    override operator fun invoke(receiver: LazyListScope) {
        val content = receiver
        content.items(itemCount) { index ->
            with(DayNumberItem(horizontalPadding, verticalSpacing, columns, itemContent, items, selectedIndexState, counterState, Color(backgroundColor.toULong()), Color(contentColor.toULong()), textStyle, spacing)) { invoke(index) }
        }
    }
}
