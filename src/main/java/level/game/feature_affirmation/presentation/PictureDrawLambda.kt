package level.game.feature_affirmation.presentation

import android.graphics.Picture
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import level.game.feature_performance.presentation.howItWorksInfos
import level.game.level_core.components.howItWorksItems
import level.game.level_core.extensions.buildCachedDrawing

/**
 * Builds the draw result of a picture-capturing `drawWithCache` block;
 * [kind] selects which drawing variant is recorded into [picture].
 */
class PictureDrawLambda(
    private val picture: Picture,
    private val kind: Int
) : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // Float sizes are truncated, so a width of 100.7 becomes 100.
        val w = scope.size.width.toInt()
        val h = scope.size.height.toInt()
        return when (kind) {
            // Each kind maps to a fixed variant: 0→0, 1→2, 2→3 and 3→11. Any other kind uses
            // buildCachedDrawing.
            0 -> scope.d(PictureRecordingDraw(picture, w, h, 0))
            1 -> scope.d(PictureRecordingDraw(picture, w, h, 2))
            2 -> {
                val info = howItWorksInfos
                scope.d(PictureRecordingDraw(picture, w, h, 3))
            }
            3 -> {
                val items = howItWorksItems
                scope.d(PictureRecordingDraw(picture, w, h, 11))
            }
            else -> buildCachedDrawing(picture, scope)
        }
    }
}
