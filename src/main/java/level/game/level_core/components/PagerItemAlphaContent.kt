/*
 * Draws one circular dot whose size and opacity depend on how far the index given to invoke lies
 * from the stored page, and animates any change over 300 ms. The class implements Function4 so
 * that a pager can call it directly, and invoke forwards every argument to a stored composable
 * lambda.
 */
package level.game.level_core.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.math.abs

class PagerItemAlphaContent(
    val page: Int,
    val backgroundColor: Long,
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    private val content: ComposableLambda = @Composable { _: PagerScope, index: Int ->
        // Distance from current page — drives both size and alpha
        val distance = abs(index - page)
        // A distance of 0 gives 10, 1 gives 8 and 2 gives 6. Any distance of 3 or more also gives
        // 6, so the dot stops shrinking.
        val targetSize = if (distance >= 3) 6f else 10f - distance * 2
        // A distance of 0 gives 1, 1 gives 0.67 and 2 gives 0.34. A distance of 3 or more gives 0,
        // which hides the dot.
        val targetAlpha = if (distance >= 3) 0f else 1f - distance * 0.33f

        val animAlpha by animateFloatAsState(targetAlpha, tween(300))
        val animSize by animateDpAsState(targetSize.dp, tween(300))

        val modifier = Modifier.size(animSize).alpha(animAlpha)
        // toULong passes the Long bits straight to Color as its packed value, so backgroundColor
        // must already be in that packed form and not a plain ARGB number.
        Box(modifier.background(Color(backgroundColor.toULong()), CircleShape))
    } as ComposableLambda

    override fun invoke(pagerScope: PagerScope, index: Int, composer: Composer, changed: Int) {
        content.invoke(pagerScope, index, composer, changed)
    }
}
