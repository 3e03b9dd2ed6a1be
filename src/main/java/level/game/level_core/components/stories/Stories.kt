/*
 * Lays out a story viewer: the caller's content fills the screen through StoryImage, and when
 * started is true a row of per-page progress segments is drawn over it. The caller owns the paging
 * state. Stories reads currentPage and only reports moves through onPageChanged or onComplete. The
 * caller must pass the new currentPage back in before the next segment becomes active.
 */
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
	numberOfPages: Int,
	durationInSeconds: Long = 5L,
	onPageChanged: (Int) -> Unit,
	onEveryStoryChange: (() -> Unit)? = null,
	content: @Composable () -> Unit,
	paused: Boolean,
	modifier: Modifier,
	currentPage: Int,
	onComplete: () -> Unit,
	started: Boolean = true,
	height: Float = 4f,
	titleColor: Color = Color.LightGray.copy(alpha = 0.6f),
	textColor: Color = Color.White,
	backgroundColor: Color = Color.White,
) {
	// The scope belongs to this composable, so any pending page-change coroutines are cancelled
	// when Stories leaves composition.
	val coroutineScope = rememberCoroutineScope()

	Box(
		modifier = Modifier.fillMaxSize(),
	) {
		// index receives numberOfPages, so the image row gets one item per page.
		StoryImage(
			modifier = modifier,
			index = numberOfPages,
			content = { content() },
		)

		// The indicator row is drawn only once the stories have started, while the image row is
		// always shown.
		if (started) {
			// With height 4f, the row gets 4.dp side padding and 4.dp gaps between segments.
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.background(
						Brush.verticalGradient(
							listOf(
								Color.Black,
								Color.Transparent
							)
						)
					)
					.padding(horizontal = height.dp),
				horizontalArrangement = Arrangement.spacedBy(height.dp),
				verticalAlignment = Alignment.CenterVertically,
			) {
				StoryIndicatorRow(
					count = numberOfPages,
					activeColor = titleColor,
					trackColor = textColor,
					progressColor = backgroundColor,
					showProgress = paused,
					currentIndex = currentPage,
					// Each 0.01 step of a segment waits durationInSeconds * 10 ms, so a segment
					// lasts durationInSeconds.
					stepMillis = durationInSeconds * 10,
					// A finished segment moves on to the next page from a coroutine; the last one
					// completes the stories.
					onSegmentComplete = remember<() -> Unit>(coroutineScope, onPageChanged, currentPage, numberOfPages, onComplete, onEveryStoryChange) {
						{
							// currentPage is a remember key, so the lambda is rebuilt on each page
							// change and never advances from an old index.
							coroutineScope.launch {
								onEveryStoryChange?.invoke()
								// With numberOfPages = 3, a segment ending on page 2 calls
								// onComplete, and one ending on page 0 calls onPageChanged(1).
								if (currentPage >= numberOfPages - 1) onComplete() else onPageChanged(currentPage + 1)
							}
						}
					},
				)
			}
		}
	}
}

/**
 * The RowScope receiver is needed for weight(1f), which splits the width evenly: four pages give
 * each segment a quarter of the space left after the gaps.
 */
@Composable
fun RowScope.StoryIndicatorRow(
	count: Int,
	activeColor: Color,
	trackColor: Color,
	progressColor: Color,
	showProgress: Boolean,
	currentIndex: Int,
	stepMillis: Long,
	onSegmentComplete: () -> Unit,
) {
	repeat(count) { indicatorIndex ->
		val isActive = remember(indicatorIndex, currentIndex) {
			// Only the segment at currentIndex starts active, and the key resets this state
			// whenever currentIndex moves.
			mutableStateOf(indicatorIndex == currentIndex)
		}

		// Segments before currentIndex get isPaused true, and stepMillis is passed into the
		// parameter named backgroundColor.
		LinearIndicator(
			modifier = Modifier.statusBarsPadding().weight(1f),
			isActive = isActive.value,
			trackColor = trackColor,
			progressColor = progressColor,
			backgroundColor = stepMillis,
			isVisible = showProgress,
			onAnimationEnd = remember(onSegmentComplete) { { onSegmentComplete() } },
			isPaused = indicatorIndex < currentIndex,
		)
	}
}
