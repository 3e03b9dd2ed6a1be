/*
 * Draws a composable's content through an android Picture. drawWithCache calls buildCachedDrawing,
 * which takes the size and sets recordAndDrawPicture as the content draw step. On each draw that
 * step re-records the content into the same Picture and then replays it onto the real canvas.
 */
package level.game.level_core.extensions

import android.graphics.Picture
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.nativeCanvas

// Records the content into [picture] and then draws the picture.
fun Modifier.applyCustomDrawing(picture: Picture): Modifier =
    this.drawWithCache {
        buildCachedDrawing(picture, this)
    }


fun buildCachedDrawing(
    picture: Picture,
    scope: CacheDrawScope
): DrawResult {
    // The size is cut to whole pixels, e.g. 100.7 wide records a picture 100 pixels wide.
    val width = scope.size.width.toInt()
    val height = scope.size.height.toInt()

    return scope.onDrawWithContent {
        recordAndDrawPicture(picture, width, height, this)
    }
}

private fun recordAndDrawPicture(
    picture: Picture,
    width: Int,
    height: Int,
    scope: ContentDrawScope
) {
    val canvas = picture.beginRecording(width, height)
    val composeCanvas = Canvas(canvas)
    scope.draw(scope, scope.layoutDirection, composeCanvas, scope.size) {
        scope.drawContent()
    }
    // Recording is closed here so that the drawPicture call below replays this frame's content.
    picture.endRecording()
    scope.drawContext.canvas.nativeCanvas.drawPicture(picture)
}
