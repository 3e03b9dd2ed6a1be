/*
 * Renders one row of an endless vertical number picker: the row's value comes from the shared item
 * list by wrapping the lazy index, and each layout pass checks whether the row now sits in the
 * picker's middle band. When it does, the row writes its raw index into the shared selected-index
 * state and reports the selection through the callback. Because every row compares its own index
 * with that same state, only the row whose index it holds is drawn in the selected colour.
 */
package level.game.level_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.math.abs

class DayNumberItem(
    val itemWidth: Float,
    val itemSpacing: Float,
    val columnCount: Int,
    val onItemSelect: (Int?, Int) -> Unit,
    val items: List<Any>,
    val itemsState: MutableState<List<Any>>,
    val selectedIndexState: MutableIntState,
    val selectedColor: Color,
    val defaultColor: Color,
    val textStyle: TextStyle,
    val fontScale: Float

) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Wrapping the index lets the list repeat without end: with 12 items, index 25 shows item
        // 1. An empty list makes this modulo throw ArithmeticException.
        val item = itemsState.value[index % itemsState.value.size]
        Box(
            modifier = Modifier
                .height(itemWidth.dp)
                .fillMaxWidth(1f)
                .onGloballyPositioned { coordinates ->
                    // the item whose centre crosses the middle of the picker becomes the selection
                    val centerY = coordinates.positionInParent().y + coordinates.size.height / 2f
                    // With itemSpacing 40 and columnCount 5, middleY is 100, so a row centre
                    // strictly between 80 and 120 falls inside the band.
                    val middleY = itemSpacing * columnCount / 2f
                    // The second check stops a repeated callback on every layout pass while the
                    // row stays selected.
                    if (abs(centerY - middleY) < itemSpacing / 2f && selectedIndexState.intValue != index) {
                        selectedIndexState.intValue = index
                        // The first argument is the item's position in items, or null when items
                        // lacks it; the second is the wrapped position in itemsState. The state
                        // keeps the raw index, so a later copy of the same value counts as a
                        // different row.
                        onItemSelect(
                            items.indexOf(item).takeIf { it >= 0 },
                            index % itemsState.value.size
                        )
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            // Single-character values get a leading zero, so 7 shows as 07 while 12 is unchanged.
            Text(
                text = if (item.toString().length == 1) "0$item" else item.toString(),
                color = if (selectedIndexState.intValue == index) {
                    selectedColor
                } else defaultColor,
                fontSize = textStyle.fontSize * fontScale,
                style = textStyle
            )
        }
    }
}
