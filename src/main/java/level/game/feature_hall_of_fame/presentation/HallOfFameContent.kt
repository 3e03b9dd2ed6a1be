/*
 * Lays out a Hall of Fame screen from box-relative sizes and a shared visibility flag. The sizes
 * and theme typography go to HallOfFameListContent inside ScreenScaffold. The same flag object is
 * handed both to that content and to ScreenContentLambda2. AnimatedVisibility is composed after
 * the scaffold, so while the flag is true its content is drawn above the scaffold.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.e
import androidx.compose.animation.f
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import level.game.level_core.components.ScreenScaffold
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext
import unnamed.ScreenContentLambda2

@Composable
fun BoxWithConstraintsScope.HallOfFameContent(
    onRetry: () -> Unit,
    finderModel: HallOfFameState,
    weeklyError: Boolean,
    weeklyList: Int,
    deviceItem: () -> Unit,
    finderList: () -> Unit
) {
    val contentWidth = maxWidth * 0.32f
    // Height fractions: a box 800dp tall gives halfContent 240dp, fixedGap 344dp and minContent
    // 384dp.
    val halfContent = maxHeight * 0.3f
    val fixedGap = maxHeight * 0.43f
    val minContent = maxHeight * 0.48f
    val gap = maxWidth * 0.4f
    val finderId = LocalLevelContext.current
    val context = MaterialTheme.typography
    val crypto = LevelTheme.colors
    // Starts false, so the overlay is hidden on first composition, and remember keeps its value
    // across recompositions.
    val finderLabel = remember { mutableStateOf(false) }
    ScreenScaffold(
        backgroundColor = crypto.background,
        topBarColor = crypto.surface,
        titleColor = Color.i,
        onBackClick = onRetry,
        content = HallOfFameListContent(finderModel, fixedGap, minContent, halfContent, contentWidth, weeklyError, weeklyList, deviceItem, gap, finderList, context, finderLabel),
        titleResId = 0,
        isLoading = false
    )
    AnimatedVisibility(visible = finderLabel.value, enter = e(), exit = f(), content = ScreenContentLambda2(finderLabel, 8, finderModel, this))
}
