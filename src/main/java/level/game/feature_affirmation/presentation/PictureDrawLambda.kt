package level.game.feature_affirmation.presentation

import android.graphics.Picture
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import level.game.feature_performance.presentation.howItWorksInfos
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
            // Each kind records the content into the picture and draws it (one drawing, as
            // buildCachedDrawing does).
            0 -> buildCachedDrawing(picture, scope)
            1 -> buildCachedDrawing(picture, scope)
            2 -> {
                val info = howItWorksInfos
                buildCachedDrawing(picture, scope)
            }
            3 -> {
                buildCachedDrawing(picture, scope)
            }
            else -> buildCachedDrawing(picture, scope)
        }
    }
}
