/*
 * Loads the image at the URI as a bitmap, asks PalleteHelper for a text color for it, and writes
 * that color into the Compose state.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import level.game.level_core.domain.PalleteHelper
import level.game.level_core.ui.excludedTextColor

suspend fun setTextColorFromImage(
    imageUri: String,
    context: Context,
    textColorState: MutableState<Color>
) {
    // An empty URI returns before any loading, leaving the state unchanged.
    if (imageUri.isEmpty()) return

    val bitmap = PalleteHelper.convertImageToBitmap(imageUri, context)
    // If no bitmap is produced, the state keeps its previous color.
    if (bitmap != null) {
        val paletteHelper = PalleteHelper
        val backgroundColor = paletteHelper.getTextColorFromBackground(bitmap)

        // A palette result equal to excludedTextColor is never used. Color.White is substituted
        // instead.
        val colorToUse = if (backgroundColor == excludedTextColor) {
            Color.White
        } else {
            backgroundColor
        }

        textColorState.value = colorToUse
    }
}
