/*
 * Renders full-screen share cards in Compose: one puts an affirmation over its image, the other
 * shows weekly stats and league standing over an optional background. Both cards are sized to the
 * device screen in dp, dim the background with a 60% black overlay, center their text and pin the
 * mascot near the bottom. Each draws its own UI first and then draws the caller's Picture on top
 * of it. Each calls onPictureReady once its images count as loaded: the affirmation card when Coil
 * reports success, and the stats card after a preload pass plus fixed delays.
 */
package level.game.feature_post_activity.presentation

import android.graphics.Picture
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.delay
import level.game.feature_gift_a_subscription.domain.getOrdinalSuffix
import level.game.R
import level.game.feature_post_activity.data.Affirmations
import level.game.feature_post_activity.data.Statistics
import level.game.level_core.ui.postActivityTextColor
import level.game.level_core.ui.postActivityMutedTextColor
import level.game.level_resources.theme.displayMedium

@Composable
fun PostActivityShareScreen(
    affirmation: Affirmations,
    picture: Picture,
    onPictureReady: () -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val screenHeightDp = configuration.screenHeightDp

    // Size.ORIGINAL loads the image at full resolution instead of the laid-out size, and
    // allowHardware(false) asks Coil for a software bitmap, since hardware bitmaps cannot be drawn
    // into software-backed canvases.
    val imageRequest = ImageRequest.Builder(context)
        .data(affirmation.imageUrl)
        .size(Size.ORIGINAL)
        .allowHardware(false)
        .build()

    val painter = rememberAsyncImagePainter(model = imageRequest)

    // Keyed on painter.state, so the effect restarts on each state change and calls onPictureReady
    // whenever a load reaches Success; a load that ends in Error never triggers the callback.
    LaunchedEffect(painter.state) {
        if (painter.state is AsyncImagePainter.State.Success) {
            onPictureReady()
        }
    }

    Box(
        Modifier
            .size(width = screenWidthDp.dp, height = screenHeightDp.dp)
            .drawWithContent {
                drawContent() // Draw UI first
                // This runs after drawContent, so the Picture's contents are painted over the
                // rendered UI rather than under it.
                drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawPicture(picture)
                }
            }
    ) {
        // Crop keeps the image's aspect ratio and cuts off whatever overflows the screen.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // This overlay sits above the image and below the text, so the text stays readable on
        // bright images.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    color = Color.Black.copy(alpha = 0.6f),
                    shape = RectangleShape
                )
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Wraps the affirmation in literal double quote characters.
            Text(
                text = "\"${affirmation.affirmation}\"",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                color = postActivityTextColor,
                style = displayMedium.copy(
                    fontSize = 32.sp,
                    fontWeight = FontWeight.W800,
                    lineHeight = 40.sp,
                ),
                textAlign = TextAlign.Center
            )
        }

        // Drawn last, so the mascot sits above the overlay; after BottomCenter alignment, the
        // bottom padding lifts it 130dp above the screen's bottom edge.
        Image(
            painter = painterResource(id = R.drawable.mascot),
            contentDescription = "",
            modifier = Modifier
                .width(150.dp)
                .align(Alignment.BottomCenter)
                .padding(bottom = 130.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Stats share card. Unlike the affirmation card, it does not wait on the painter's state; a
 * preload pass and a delay decide when it is ready.
 */
@Composable
fun PostActivityStatsShareScreen(
    textToShare: String,
    stats: Statistics,
    imageUrl: String?,
    picture: Picture,
    onPictureReady: () -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    val screenHeightDp = configuration.screenHeightDp

    // Set only by the preload effect below, and read as the key of the effect that fires
    // onPictureReady.
    val imageReady = remember { mutableStateOf(false) }

    // Preload the background and league images before marking the screen ready
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the card enters composition. execute suspends
        // until each request completes, whether it succeeds or fails, so readiness follows both
        // attempts rather than their success.
        val loader = ImageLoader.Builder(context).build()
        if (!imageUrl.isNullOrEmpty()) {
            val req = ImageRequest.Builder(context)
                .data(imageUrl)
                .size(Size.ORIGINAL)
                .allowHardware(false)
                .build()
            loader.execute(req)
        }

        // preload league image if any
        val leagueUrl = stats.leagueImage
        // A null or empty league image skips its preload, just as a blank background URL does.
        if (!leagueUrl.isNullOrEmpty()) {
            val req = ImageRequest.Builder(context)
                .data(stats.leagueImage)
                .size(Size.ORIGINAL)
                .allowHardware(false)
                .build()
            loader.execute(req)
        }
        // With the 100ms wait below, onPictureReady runs at least 300ms after both preloads
        // finish, for example about 1.3s if they took 1s.
        delay(200)
        imageReady.value = true
    }

    // build painter only when imageUrl present; if blank, we simply skip drawing the Image(painter...)
    val painter = if (!imageUrl.isNullOrEmpty()) {
        // The same request settings as the preload, so the painter loads the image as the preload
        // did.
        rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(imageUrl)
                .size(Size.ORIGINAL)
                .allowHardware(false)
                .build()
        )
    } else null

    // only call onPictureReady after both preload and a 100ms paint delay
    LaunchedEffect(imageReady.value) {
        // The effect also runs once with false at first composition and does nothing until the
        // flag flips.
        if (imageReady.value) {
            delay(100)
            onPictureReady()
        }
    }

    Box(
        Modifier
            .size(width = screenWidthDp.dp, height = screenHeightDp.dp)
            .drawWithContent {
                drawContent() // UI first
                drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawPicture(picture)
                }
            }
    ) {
        // draw the image only if we built a painter
        if (painter != null) {
            // Without a URL there is no image, and the dim overlay falls straight on the Box's
            // background.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // dim overlay
        Box(
            Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.6f), shape = RectangleShape)
        )

        // stats UI
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Your Stats",
                color = postActivityTextColor,
                style = displayMedium.copy(fontSize = 24.sp, fontWeight = FontWeight.W800)
            )

            Spacer(Modifier.height(32.dp))
            Row(Modifier
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                // A null count is shown as 0, and the label is plural unless the value is exactly
                // 1, so null shows "0 meditations this week".
                StatBlock(
                    value = (stats.meditationsDone ?: 0).toString(),
                    label = if (stats.meditationsDone == 1) "meditation this week" else "meditations this week"
                )
                // Same rule as above: only a streak of exactly 1 gets the singular "day".
                StatBlock(
                    value = (stats.userStreak ?: 0).toString(),
                    label = if (stats.userStreak == 1) "day Streak" else "days Streak"
                )
            }

            // For example, with no league name and a rank of 3, the row still shows, with an empty
            // badge name and "3" plus getOrdinalSuffix(3).
            val showLeague = !stats.leagueName.isNullOrEmpty() || (stats.leagueRank ?: 0) > 0
            // The league row is hidden only when the name is null or empty and the rank is null or
            // not positive.
            if (showLeague) {
                Spacer(Modifier.height(32.dp))
                Row(Modifier
                    .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly) {
                    // In badge mode the label is ignored and the value is shown as "<name>
                    // League", so an empty name renders as " League".
                    StatBlock(
                        value = stats.leagueName ?: "",
                        label = "",
                        showBadge = true,
                        imageUrl = stats.leagueImage ?: ""
                    )
                    val rank = stats.leagueRank ?: 0
                    // A null rank is shown as "0" followed by getOrdinalSuffix(0).
                    StatBlock(
                        value = "$rank${getOrdinalSuffix(stats.leagueRank ?: 0)}",
                        label = "position in the league"
                    )
                }
            }
        }

        Image(
            painter = painterResource(id = R.drawable.mascot),
            contentDescription = "",
            modifier = Modifier
                .width(150.dp)
                .align(Alignment.BottomCenter)
                .padding(bottom = 130.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * A fixed-width (160dp) centered cell with two layouts: a large number above a muted label, or,
 * with showBadge, a 56dp badge image loaded from imageUrl above "<value> League".
 */
@Composable
fun StatBlock(
    value: String,
    label: String,
    showBadge: Boolean = false,
    imageUrl: String = ""
) {
    val context = LocalContext.current
    Column(Modifier
        .width(160.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        if (showBadge) {
            // Built with the same software, full-size request settings as the background, so the
            // badge can also be drawn where the card is captured.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context).data(imageUrl)
                        .size(Size.ORIGINAL).allowHardware(false).build()
                ),
                contentDescription = "League Badge",
                modifier = Modifier.size(56.dp)
            )
            Spacer(Modifier.height(4.dp))
            Text("$value League", color = postActivityMutedTextColor,textAlign = TextAlign.Center,
                style = displayMedium.copy(fontSize = 13.sp, fontWeight = FontWeight.W400))
        } else {
            // The headline number is 56sp, much larger than the 13sp label below it.
            Text(value, color = postActivityTextColor,
                style = displayMedium.copy(fontSize = 56.sp, fontWeight = FontWeight.W800))
            Spacer(Modifier.height(8.dp))
            Text(label, color = postActivityMutedTextColor,textAlign = TextAlign.Center,
                style = displayMedium.copy(fontSize = 13.sp, fontWeight = FontWeight.W400))
        }
    }
}
