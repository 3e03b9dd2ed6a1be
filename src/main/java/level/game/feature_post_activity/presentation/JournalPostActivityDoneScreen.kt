/*
 * Shows a full-screen confirmation with an animated GIF and a "Journal Entry Done" label, then
 * calls navigateToNextPage once the GIF has loaded and been shown for 1800 ms. A Coil ImageLoader
 * with a GIF-capable decoder feeds rememberAsyncImagePainter, and the painter's state drives a
 * LaunchedEffect. Only the Success state leads to navigation, while the empty, loading and error
 * states leave the screen as it is.
 */
package level.game.feature_post_activity.presentation

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import level.game.feature_post_activity.R
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.ui.screenBackground
import level.game.level_resources.theme.bodyLarge

@Composable
fun JournalPostActivityDoneScreen(navigateToNextPage:()->Unit) {
    val ctx = LocalContext.current

    val imageLoader = ImageLoader.Builder(ctx)
        .components {
            // API 28 added the platform ImageDecoder, which can animate GIFs, and older devices
            // fall back to Coil's own GifDecoder.
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    val gifPainter: AsyncImagePainter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(ctx)
            .data(R.drawable.done_skip)
            .size(coil.size.Size.ORIGINAL)
            .build(),
        imageLoader = imageLoader
    )
    val  gifState=gifPainter.state
    // Moves on once the animation has been shown for a while
    LaunchedEffect(key1= gifState) {
        // The effect is keyed on the state, so each state change cancels the previous run,
        // including a pending delay. Navigation therefore fires only if Success holds for the full
        // 1800 ms.
        when(gifState) {
            AsyncImagePainter.State.Empty-> {
                /*loading*/
            }
            is AsyncImagePainter.State.Error -> {
            }
            is AsyncImagePainter.State.Loading ->{
                /*loading*/
            }
            is AsyncImagePainter.State.Success ->{
                /*successfully loaded*/
                delay(1800)
                navigateToNextPage()
            }
        }
    }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = screenBackground, shape = RectangleShape), contentAlignment = Alignment.TopStart) {
            // safeDrawingPadding keeps the centred image and label clear of the system bars and
            // display cutouts.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .safeDrawingPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // A null description marks the GIF as decorative for accessibility services, and
                // the text below carries the message.
                Image(
                    painter = gifPainter,
                    contentDescription = null,
                    modifier = Modifier.size(240.dp)
                )
                SmallSpacer2()
          Text(text = "Journal Entry Done", modifier = Modifier.padding(horizontal = 12.dp), color = Color.White, fontWeight = FontWeight.Bold, style = bodyLarge)

            }

    }

}
