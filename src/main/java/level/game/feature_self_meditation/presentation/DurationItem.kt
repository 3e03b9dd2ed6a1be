package level.game.feature_self_meditation.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.bodySmall

/**
 * A lambda function that is used as the item renderer for the duration picker.
 *
 * This class implements `Function4` and is used to display each duration item.
 *
 * @param durations The list of duration strings.
 * @param boxWidth The width of the item box.
 * @param itemWidth The size of one item, used to detect the centered item.
 * @param onSelected A lambda called with the index and the minutes when an item becomes centered.
 * @param selectedIndex The state of the currently selected index.
 * @param durationsState The state of the list of durations.
 * @param colors The color scheme for the UI.
 */
internal class DurationItem(
    private val durations: List<String>,
    private val boxWidth: Float,
    private val itemWidth: Float,
    private val onSelected: (Int, Int) -> Unit,
    private val selectedIndex: MutableIntState,
    private val durationsState: MutableState<List<String>>,
    private val colors: LevelColors,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * itemIndex can run past durations.size, so the modulo wraps the list: with 6 entries, item 7
     * shows entry 1. durations must not be empty, since % 0 on Int throws ArithmeticException.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { itemIndex ->
        val minutes =
            durations[itemIndex % durations.size]
        Box(
            modifier = Modifier
                .width(boxWidth.dp)
                .height(60.dp)
                .onGloballyPositioned(
                    remember(itemIndex, itemWidth, onSelected) {
                        // A new listener is built only when one of these keys changes. Otherwise
                        // onGloballyPositioned receives the same instance across recompositions,
                        // still holding the durations and states it was first built with.
                        ScrollPositionListener(
                            itemWidth,
                            itemIndex,
                            onSelected,
                            durations,
                            selectedIndex,
                            durationsState
                        )
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // An empty entry shows no text at all rather than a lone " m". "10" shows "10 m". The
            // item equal to selectedIndex is full colour and the others are drawn at 60% alpha.
            Text(
                text = "${minutes.takeIf { it.isNotEmpty() }?.plus(" m") ?: ""}",
                style = bodySmall.copy(fontSize = 18.sp),
                color = if (selectedIndex.intValue != itemIndex) colors.primaryText.copy(alpha = 0.6f) else colors.primaryText,
            )
        }
    }

    // The composable lambda compiles to (scope, index, composer, changed), which this forwards to.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        itemIndex: Int,
        composer: Composer,
        changed: Int
    ) {
        (content as ComposableLambda).invoke(scope, itemIndex, composer, changed)
    }

}
