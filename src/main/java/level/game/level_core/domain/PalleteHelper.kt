/*
 * Derives colours from remote images: a URL is loaded through Coil into a software bitmap inside a
 * coroutine, then Palette analyses that bitmap to pick a text colour. A null bitmap means the load
 * did not succeed.
 */
package level.game.level_core.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.toArgb
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import coil.request.ImageRequest
import coil.request.SuccessResult
import level.game.level_core.ui._0A0A0A
import level.game.level_core.ui.defaultTextColor

object PalleteHelper {
    suspend fun  convertImageToBitmap(imageUrl : String , context: Context): Bitmap? {
        val imageLoader = coil.ImageLoader.Builder(context).build()
        // Software bitmaps only, so the result can be read as a BitmapDrawable
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .allowHardware(false)
            .build()

        val result = imageLoader.execute(request)
        // Any result other than success gives null.
        return if (result is SuccessResult){
            (result.drawable as BitmapDrawable).bitmap
        } else {
            null
        }
    }

    fun extractColorFromBitmap(bitmap: Bitmap): Int {
        val palette = Palette.Builder(bitmap).generate()
        val darkMutedSwatch = palette.getSwatchForTarget(Target.DARK_MUTED)
        // Returns an ARGB Int, Palette's title text colour for the dark muted swatch, or white
        // when the image yields no such swatch.
        return darkMutedSwatch?.titleTextColor ?: Color.WHITE
    }

    fun getTextColorFromBackground(bitmap: Bitmap) : androidx.compose.ui.graphics.Color {
       val paletteColor = Palette.Builder(bitmap).generate()
       val mutedSwatch = paletteColor.getSwatchForTarget(Target.MUTED)

       // The muted swatch only decides the branch: the result is the dominant swatch's colour, or
       // defaultTextColor if there is none, while a missing muted swatch gives _0A0A0A.
       return  if (mutedSwatch != null){
           val defaultColor = defaultTextColor.toArgb()
           androidx.compose.ui.graphics.Color(paletteColor.dominantSwatch?.rgb ?: defaultColor)
        } else {
           _0A0A0A
       }
    }
}
