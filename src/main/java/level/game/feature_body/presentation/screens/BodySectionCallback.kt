/*
 * Adapts one (Any) -> Unit callback to several screen jobs, with the mode fixed at construction
 * choosing how target and each value are cast and used. Nothing is kept between calls, so one
 * instance can serve as a graphics-layer block or as a click or change handler.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.level_core.domain.ActivityResponse

/**
 * target must have the type its branch casts to for the given mode, or the call throws
 * ClassCastException.
 */
class BodySectionCallback(
    private val target: Any,
    private val mode: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val listState = target as LazyListState
                val graphicsLayer = value as GraphicsLayerScope
                val firstVisibleItemIndex = listState.firstVisibleItemIndex
                // While the first item is still visible, its scroll offset is copied into
                // translationY. With an offset of 120 the layer moves down 120 px and cancels the
                // scroll. From index 1 on, the shift resets to 0.
                if (firstVisibleItemIndex == 0) {
                    graphicsLayer.translationY = listState.firstVisibleItemScrollOffset.toFloat()
                } else {
                    graphicsLayer.translationY = 0f
                }
            }
            1 -> {
                val onActivityClick = target as (ActivityResponse, String) -> Unit
                onActivityClick.invoke(value as ActivityResponse, "All")
            }
            2 -> {
                val onCategory = target as (String) -> Unit
                // The incoming value is ignored here, and the category passed is always "All".
                onCategory.invoke("All")
            }
            3 -> {
                val viewModel = target as BodySectionViewModel
                viewModel.onEvent(BodySectionEvents.OnWeightSelected(value as Int))
            }

            4 -> {
                val onText = target as (String) -> Any?
                val string = value as String
                if (string.isNotEmpty()) {
                    onText.invoke(string)
                } else {
                    onText.invoke("")
                }
            }
            else -> {
                (target as MutableFloatState).floatValue = value as Float
            }

        }
    }
}
