package level.game.level_core.use_cases

import android.content.Context

import androidx.compose.ui.graphics.Color
import androidx.palette.graphics.Palette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.domain.PalleteHelper

/**
 * Finds the dominant colour of an image. The work runs in [scope]; [context] loads the image.
 */
class DominantColorUseCase(
    val scope: CoroutineScope,
    val context: Context
) {
    /**
     * Loads the image at [url] and hands the dominant swatch's colour to [onSuccess]. Nothing is
     * called when the image fails to load or has no dominant swatch.
     */
    operator fun invoke(url: String, onSuccess: (Color) -> Unit) {
        scope.launch {
            val bitmap = PalleteHelper.convertImageToBitmap(url, context) ?: return@launch
            val rgb = Palette.Builder(bitmap).generate().dominantSwatch?.rgb ?: return@launch
            onSuccess(Color(rgb))
        }
    }
}
