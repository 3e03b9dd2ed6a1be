/*
 * Captures the story's recorded graphics layer as a bitmap and passes it to the callback with a
 * flag that is true only when the current page id is 15; a null page gives false.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import level.game.level_core.yearly_wrap.dto.Page

internal class PageVisibilityEffect(
    private val callback: (ImageBitmap, Boolean) -> Unit,
    private val controller: GraphicsLayer,
    private val pageState: MutableState<Page?>

) {
    suspend fun run() {
        // toImageBitmap suspends, so run has to be called from a coroutine.
        val bitmap = controller.toImageBitmap()
        val pageId = pageState.value?.id
        callback(bitmap, pageId == 15)
    }
}
