package level.game.feature_body.presentation.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.level_core.domain.ActivityResponse

/**
 * endTreatment must have the type its branch casts to for the given i, or the call throws
 * ClassCastException.
 */
class BodySectionCallback(
    private val endTreatment: Any,
    private val i: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (i) {
            0 -> {
                val layerData = endTreatment as LazyListState
                val graphicsLayer = p1 as GraphicsLayerScope
                val firstVisibleItemIndex = layerData.firstVisibleItemIndex
                // The first item's scroll offset is used only while it is still the first visible
                // item. Once it scrolls past, 0 is passed.
                if (firstVisibleItemIndex == 0) {
                    graphicsLayer.translationY = layerData.firstVisibleItemScrollOffset.toFloat()
                } else {
                    graphicsLayer.translationY = 0f
                }
            }
            1 -> {
                val function2 = endTreatment as (ActivityResponse, String) -> Unit
                // The category is always "All" here, whatever the caller selected.
                function2.invoke(p1 as ActivityResponse, "All")
            }
            2 -> {
                val category1 = endTreatment as (String) -> Unit
                category1.invoke("All")
            }
            3 -> {
                val viewModel1 = endTreatment as BodySectionViewModel
                viewModel1.onEvent(BodySectionEvents.OnWeightSelected(p1 as Int))
            }

            4 -> {
                val function1 = endTreatment as (String) -> Any?
                val string = p1 as String
                if (string.isNotEmpty()) {
                    function1.invoke(string)
                } else {
                    function1.invoke("")
                }
            }
            else -> {
                (endTreatment as MutableFloatState).floatValue = p1 as Float
            }

        }
    }
}
