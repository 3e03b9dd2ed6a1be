/*
 * Supplies the items of a vertical picker wheel: each row shows a label taken cyclically from
 * labels, fades by its distance from a fixed point in the root, and reports a selection when its
 * position falls inside a band around that point. selectedIndex and scaleState are state passed in
 * by the caller. scaleState decides whether a position change may fire onItemClick, and
 * selectedIndex is written here and read back to colour the text. An itemCount larger than
 * labels.size makes the labels repeat down the list.
 */
package level.game.feature_body.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.ranges.coerceIn

/**
 * LazyListScope builder for weight selector wheel. Infinite scrolling numbers with
 * center-proximity animation: measures distance to vertical center, scales alpha
 * from 1.0 (center) to 0.2 (edges) using ((itemSpacing * 2f) - distance) / (itemSpacing * 2f).
 * Uses mod(labels.size) for infinite scroll. Triggers onItemClick when centered
 * and scaleState is true. Selected item uses selectedColor.
 */
class WeightLazyListBuilder(
    private val itemCount: Int,
    private val labels: ArrayList<String>,
    private val itemWidth: Float,
    private val itemSpacing: Float,
    private val onItemClick: (Int, String) -> Unit,
    private val selectedIndex: MutableIntState,
    private val scaleState: MutableState<Boolean>,
    private val selectedColor: Color,
    private val defaultColor: Color,
    private val textStyle: TextStyle,
    private val fontScale: Float
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(itemCount) { index ->
            val label = labels[index % labels.size]
            // Each item keeps its own alpha; the positioning callback writes it and the Text reads
            // it, so scrolling updates the fade.
            val scale = remember { mutableStateOf(1f) }
            Box(
                modifier = Modifier
                    .height(itemWidth.dp)
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        val center = coordinates.positionInRoot().y
                        // With s = itemSpacing the two bounds reduce to s < y < 3s, a band centred
                        // on y = 2s.
                        val leftBound = itemSpacing + center > itemSpacing * 3 - itemSpacing
                        val rightBound = itemSpacing + center < itemSpacing * 3 + itemSpacing

                        // This is (2s - |y - 2s|) / 2s clamped to 0.2..1; with s = 100, y = 200
                        // gives 1, y = 150 gives 0.75, y = 50 gives 0.25, and y = 0 gives 0,
                        // raised to 0.2.
                        scale.value =
                            (((itemSpacing * 2f) - abs((itemSpacing + center) - (itemSpacing * 3)))
                                    / (itemSpacing * 2f)).coerceIn(0.2f, 1f)
                        if (leftBound && rightBound) {
                            val value = if (label.length == 1) "0$label" else label
                            // The callback fires only when scaleState is true and this raw index
                            // is not already selected. The callback gets the wrapped index, while
                            // selectedIndex stores the raw one, and one-character labels are
                            // padded, so "7" is reported as "07".
                            if (selectedIndex.intValue != index && scaleState.value == true) {
                                onItemClick(index % labels.size, value)
                                selectedIndex.intValue = index
                            }
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (label.length == 1) "0$label" else label,
                    color = if (selectedIndex.intValue == index) {
                        // Only the row whose raw index equals selectedIndex uses selectedColor, so
                        // another copy of the same label further down stays in defaultColor.
                        selectedColor.copy(alpha = scale.value)
                    } else {
                        defaultColor.copy(alpha = scale.value)
                    },
                    fontSize = (textStyle.fontSize) * fontScale,
                    style = textStyle
                )
            }
        }
    }
}
