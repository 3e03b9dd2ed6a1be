package level.game

import level.game.level_core.components.LevelContext
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns the launched Job; cancelling it during the delay leaves height unchanged.
 */
fun CoroutineScope.animateBannerHeight(
    visible: Boolean,
    height: MutableState<Dp>,
    levelContext: LevelContext
) = launch {
    
    // A hide request wins regardless of offerBannerVisible and applies without delay.
    if (!visible) {
        // Instant hide
        height.value = 0.dp
        return@launch
    }
    
    // Skip when the banner is not visible
    if (!levelContext.offerBannerVisible.value) {
        height.value = 0.dp
        return@launch
    }
    
    // Wait before showing the banner
    delay(350L)
    // Height jumps straight to 80.dp after the 350 ms wait.
    height.value = 80.dp
}
