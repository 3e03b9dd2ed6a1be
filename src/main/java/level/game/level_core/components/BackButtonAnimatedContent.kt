/*
 * Wraps a back button as composable content for an animated-visibility container. The
 * AnimatedVisibilityScope it receives is not used, and the click action and color come only from
 * the constructor.
 */
package level.game.level_core.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class BackButtonAnimatedContent(
    private val onBackClick: () -> Unit,
    private val backButtonColor: Long
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        BackIconButton(
            modifier = androidx.compose.ui.Modifier.padding(start = 15.dp, end = 5.dp),
            debounceMillis = 0L,
            onClick = onBackClick,
            color = Color(backButtonColor.toULong())
        )
    }
}
