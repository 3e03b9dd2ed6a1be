package level.game.level_core.components.stories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun Stories(
	index: Int,
	containerModifier: Modifier = Modifier,
	height: Float = 4f,
	titleColor: Color = Color.e.copy(alpha = 0.6f),
	textColor: Color = Color.f,
	stories: List<Any> = emptyList<Any>(),
	backgroundColor: Color,
	isSeen: Boolean = true,
	onStoryClick: ((Int) -> Unit)? = null,
	onComplete: () -> Unit,
	content: @Composable () -> Unit,
	showProgress: Boolean,
	modifier: Modifier,
	currentIndex: Int,
	onNextPage: () -> Unit,
	isLast: Boolean = true,
) {
	// Work launched in this scope is cancelled when Stories leaves composition.
	val coroutineScope = rememberCoroutineScope()

	// Box children stack in order, so the indicator row is drawn over the image.
	Box(
		modifier = Modifier.fillMaxSize(),
	) {
		StoryImage(
			modifier = modifier,
			index = index,
			content = { content() },
		)

		// The indicator row is drawn only when isLast is true, while the image row is always
		// shown.
		if (isLast) {
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.background(
						Brush.verticalGradient(
							listOf(
								Color.b_2,
								Color.i
							)
						)
					)
					.padding(horizontal = height.dp),
				horizontalArrangement = Arrangement.spacedBy(height.dp),
				verticalAlignment = Alignment.CenterVertically,
			) {
				// One segment per item, the same count StoryImage uses; segments before
				// currentIndex are drawn as completed.
				StoryIndicatorRow(
					count = index,
					activeColor = titleColor,
					trackColor = textColor,
					progressColor = backgroundColor,
					showProgress = showProgress,
					currentIndex = currentIndex,
					// A finished segment moves on to the next page from a coroutine.
					onSegmentComplete = remember<() -> Unit>(coroutineScope, onNextPage) {
						{ coroutineScope.launch { onNextPage() } }
					},
				)
			}
		}
	}
}

@Composable
fun RowScope.StoryIndicatorRow(
	count: Int,
	activeColor: Color,
	trackColor: Color,
	progressColor: Color,
	showProgress: Boolean,
	currentIndex: Int,
	onSegmentComplete: () -> Unit,
) {
	// isActive is keyed on currentIndex, so moving to another page rebuilds it; unkeyed state
	// would keep the first page's highlight.
	repeat(count) { indicatorIndex ->
		val isActive = remember(indicatorIndex, currentIndex) {
			mutableStateOf(indicatorIndex == currentIndex)
		}

		LinearIndicator(
			modifier = Modifier.statusBarsPadding().weight(1f),
			isActive = isActive.value,
			activeColor = activeColor,
			trackColor = trackColor,
			progressColor = progressColor,
			isVisible = showProgress,
			onComplete = remember(onSegmentComplete) { { onSegmentComplete() } },
			isCompleted = indicatorIndex < currentIndex,
		)
	}
}
