package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.GraphicsLayerScope

class ListFadeLayer(
	val listState: LazyListState,
	val mode: Int
) : Function1<GraphicsLayerScope, Unit> {
	/**
	 * The mode does not change the result: all three branches set translationY to the first visible
	 * item's scroll offset while the first visible index is 0, and 0f otherwise.
	 */
	override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
		when (mode) {
			0 -> {
				graphicsLayerScope.translationY = if (listState.firstVisibleItemIndex == 0) listState.firstVisibleItemScrollOffset.toFloat() else 0f
			}
			1 -> {
				graphicsLayerScope.translationY = if (listState.firstVisibleItemIndex == 0) listState.firstVisibleItemScrollOffset.toFloat() else 0f
			}
			else -> {
				graphicsLayerScope.translationY = if (listState.firstVisibleItemIndex == 0) listState.firstVisibleItemScrollOffset.toFloat() else 0f
			}
		}
	}
}
