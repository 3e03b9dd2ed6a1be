package level.game.level_core.components.stories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Stories that keep their own page: starts at [startIndex], reports each page change to
 * [onStoryChange] and, after the last page, starts again when [autoRepeat] or else calls
 * [onComplete]. A long press that pauses the content is passed in as [pauseByLongTap]. [onClose] is
 * for the caller's close control; the pager itself ends through [onComplete].
 */
@Composable
fun InstaStories(
    numberOfPages: Int,
    storyDurationSeconds: Long = 5L,
    onStoryChange: (Int) -> Unit,
    onComplete: () -> Unit,
    content: @Composable () -> Unit,
    pauseByLongTap: Boolean,
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    onClose: () -> Unit = {},
    autoRepeat: Boolean = false,
) {
    val page = remember { mutableIntStateOf(startIndex.coerceIn(0, (numberOfPages - 1).coerceAtLeast(0))) }
    Stories(
        numberOfPages = numberOfPages,
        durationInSeconds = storyDurationSeconds,
        onPageChanged = {
            page.intValue = it
            onStoryChange(it)
        },
        content = content,
        paused = pauseByLongTap,
        modifier = modifier,
        currentPage = page.intValue,
        onComplete = {
            if (autoRepeat) {
                page.intValue = 0
                onStoryChange(0)
            } else {
                onComplete()
            }
        },
    )
}
