/*
 * Shows a bottom-sheet card that announces custom music playlists, with a looping confetti
 * animation, a one-shot intro animation, a heading, a description, a call-to-action button and a
 * close control. The only state is the Lottie compositions and their progress values, remembered
 * inside the composable. User actions leave only through the two callbacks: createAPlaylist from
 * the button and close from the top-right icon. The outer Box paints the gradient and rounds the
 * top corners. An inner Box stacks the content column, the close button and the confetti, so later
 * children draw above earlier ones.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleLarge

@Composable
fun PlaylistIntroBottomSheet(
    typography: Typography,
    createAPlaylist: () -> Unit,
    close: () -> Unit
) {
    // rememberLottieComposition loads the asset asynchronously, and its value stays null until
    // loading finishes; meanwhile the animation below has no composition to draw, though its 200dp
    // size is still reserved.
    val playlistIntroJson by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(assetName = "playlist_intro.json")
    )
    // With the default arguments the intro plays through once and then holds its last frame.
    val playlistIntroProgress by animateLottieCompositionAsState(playlistIntroJson)

    // The state object is kept rather than delegated, so the current composition is read through
    // .value where it is passed on.
    val confettiCompositionResult = rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(assetName = "confetti.json")
    )
    // Unlike the intro, the confetti plays and restarts indefinitely while the sheet is composed.
    val confettiProgress by animateLottieCompositionAsState(
        composition = confettiCompositionResult.value,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
    )

    // The rounded shape is given to background and also to clip. The first shapes the gradient,
    // and the second trims any child drawn past the rounded top corners, including the confetti.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.radialGradient(
                    listOf(LevelBrand.light.copy(alpha = 0.35f), LevelTheme.colors.screenBackground),
                ),
                RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
            )
            .clip(RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
    ) {
        // This plain Box exists so its children can position themselves with align and overlap one
        // another.
        Box(
            Modifier
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 25.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Introducing",
                    color = LevelTheme.colors.brandSurface,
                    style = bodySmall.copy(fontFamily = FontFamily(Font(2131296271)))
                )

                SmallSpacer()

                Text(
                    text = "Custom Music Playlists!",
                    color = LevelTheme.colors.brandSurface,
                    style = titleLarge.copy(
                        fontFamily = FontFamily(Font(2131296272)),
                        fontSize = 24.sp
                    )
                )

                LottieAnimation(
                    composition = playlistIntroJson,
                    progress = { playlistIntroProgress },
                    modifier = Modifier
                        .size(200.dp),
                    contentScale = ContentScale.Fit
                )

                // fillMaxWidth(0.7f) limits the paragraph to 70 percent of the column width. The
                // column's centre alignment keeps it centred, so the text wraps well inside the
                // sheet edges.
                Text(
                    text = "Now you can create and customize your own playlists for a personalized experience.",
                    modifier = Modifier
                        .fillMaxWidth(0.7f),
                    color = LevelTheme.colors.brandSurface,
                    textAlign = TextAlign.Center,
                    fontSize = 17.sp,
                    style = bodySmall.copy(fontFamily = FontFamily(Font(2131296273)))
                )

                MediumSpacer()

                // A zero-width transparent BorderStroke gives the bordered button no visible
                // outline, leaving only the LevelBrand.light fill.
                BorderedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp),
                    textStyle = titleLarge,
                    onClick = { createAPlaylist() },
                    text = "Create a Playlist",
                    border = BorderStroke(0.dp, Color.Transparent),
                    containerColor = LevelBrand.light
                )
            }

            // The padding comes before background, so the 20dp offsets from the top and right
            // edges stay outside the backdrop. RoundedCornerShape(50) rounds with 50 percent
            // corners, which makes the backdrop round around the icon's 10dp padding.
            Box(
                modifier = Modifier
                    .padding(start = 0.dp, top = 20.dp, end = 20.dp, bottom = 0.dp)
                    .align(Alignment.TopEnd)
                    .background(
                        LevelTheme.colors.iconBackground.copy(alpha = 0.7f),
                        RoundedCornerShape(50)
                    )
                    .bounceClick { close() }
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.padding(10.dp),
                    tint = LevelTheme.colors.brandSurface
                )
            }

            // Declared last in the Box, so the confetti draws on top of the column and the close
            // button. The 70dp top padding moves it down from the top centre, toward the title and
            // intro animation.
            LottieAnimation(
                composition = confettiCompositionResult.value,
                progress = { confettiProgress },
                modifier = Modifier
                    .padding(top = 70.dp)
                    .size(200.dp)
                    .align(Alignment.TopCenter)
            )
        }
    }
}
