package level.game.level_core.components

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.unit.Dp
import kotlin.math.abs

/**
 * Content for one pager index. Its size and opacity shrink with the distance from page.
 */
class PagerItemAlphaContent(
    val page: Int,
    val backgroundColor: Long,
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    override fun invoke(pagerScope: PagerScope, index: Int, composer: Composer, changed: Int) {
        // Distance from current page — drives both size and alpha
        val distance = abs(index - page)
        // Worked values: distance 0 gives size 10 and alpha 1; 1 gives 8 and 0.67; 2 gives 6 and
        // 0.34; 3 or more gives 6 and alpha 0, fully hidden.
        val targetSize = if (distance >= 3) 6f else 10f - distance * 2
        val targetAlpha = if (distance >= 3) 0f else 1f - distance * 0.33f

        // Alpha and size use the same 300 ms spec, so they change together when page moves.
        val animAlpha = AnimateAsStateKt.b(
            targetAlpha,
            AnimationSpecKt.d(300, 0, null, 6),
            null,
            composer,
            48,
            28)
        val animSize = (AnimateAsStateKt.a(
            targetSize,
            AnimationSpecKt.d(300, 0, null, 6),
            null,
            composer,
            48,
            12).value as Dp).a

        val modifier = AlphaKt.a(SizeKt.q(Modifier.Companion.a, animSize), (animAlpha.value as Number).toFloat())
        val shape: RoundedCornerShape = RoundedCornerShapeKt.a
        BoxKt.a(BackgroundKt.b(modifier, backgroundColor, shape), composer, 0)
    }
}
