package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.game.level_core.data.JourneyData
import level.game.level_core.ui.ProgressSectionColor

/**
 * Content of the animated journey progress section.
 */
internal fun JourneyProgressContent(
    journey: JourneyData?,
    progressColor: Color,
    expandedContentHeight: Float
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val currentDays = journey?.current ?: 0
    val totalDays = journey?.total ?: 0
    val title = journey?.title ?: "YOUR PROGRESS"

    showProgressSection(
        currentDays = currentDays,
        totalDays = totalDays,
        title = title,
        color = ProgressSectionColor,
        progressColor = progressColor,
        modifier = Modifier.g(expandedContentHeight.dp)
    )
}
