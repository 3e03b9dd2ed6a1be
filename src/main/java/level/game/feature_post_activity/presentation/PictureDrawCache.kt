/*
 * Builds the cached draw step for a recorded Picture. On each cache pass it reads the current
 * size, maps mode to a drawer variant and draws the picture behind the content.
 */
package level.game.feature_post_activity.presentation

import android.graphics.Picture
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import level.game.feature_affirmation.presentation.RecordedContentDrawer

internal class PictureDrawCache(
    private val picture: Picture,
    private val mode: Int
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // toInt truncates, so a width of 100.7 is passed as 100.
        val width = scope.size.width.toInt()
        val height = scope.size.height.toInt()
        // Each mode selects its own drawing variant of the recorded picture
        val drawerMode = when (mode) {
            0 -> 4
            1 -> 5
            2 -> 6
            3 -> 7
            4 -> 8
            else -> 9
        }
        return scope.onDrawBehind(
            RecordedContentDrawer(picture, width, height, drawerMode)
        )
    }
}
