/*
 * Shows a rounded, tappable card that invites the user to create a playlist, with a thumbnail, a
 * title, a short description and a button. The integer mode chooses the wording: 5 gives the
 * sleep-playlist texts and any other value gives the music-playlist texts. The same onClick
 * callback is wired to both the whole card and its button, so either tap target starts playlist
 * creation.
 */
package level.game.level_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.R
import level.game.level_core.ui.ButtonColor
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.displayLarge

/**
 * The caller's modifier sizes and places the card, and fillMaxSize then stretches it to whatever
 * bounds that modifier allows.
 */
@Composable
fun CreatePlaylistCard(
    mode:Int,
    modifier: Modifier,
    typography: Typography = MaterialTheme.typography,
    onClick: () -> Unit,
) {

    // clickable comes first in the chain, so its tap area is the whole filled, rounded card and
    // not only the button.
    Box(
        modifier = modifier
            .clickable {
                onClick()
            }
            .fillMaxSize()
            .background(LevelTheme.colors.cardBackground, shape = RoundedCornerShape(20.dp)),
        ) {

        // The outer column centres the thumbnail above the text column, keeping 20dp of padding on
        // every side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){

                // The drawable is drawn in a fixed 90dp square, and ContentScale.Fit keeps its
                // aspect ratio inside that square.
                Image(
                    painter = painterResource(id = R.drawable.song_card_thumbnail),
                    contentDescription = "Playlist Card Icon",
                    modifier = Modifier
                        .size(90.dp),
                    contentScale = ContentScale.Fit
                )
                SmallSpacer2()

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center, // Centers content vertically
            horizontalAlignment = Alignment.CenterHorizontally // Centers content horizontally
        ) {

                // The title uses the same mode test as the other texts, for example mode 5 gives
                // the sleep wording. It reuses displayLarge but shrinks it to 18sp.
                Text(
                    if (mode == 5) "Make Your First Sleep Playlist" else "Create Your Music Playlist",
                    color = LevelTheme.colors.textPrimary,
                    style = displayLarge.copy(fontSize = 18.sp)
                )

            SmallSpacer2()

                // The description is centred with an 18sp line height so that wrapped lines stay
                // evenly spaced under the title.
                Text(
                    if (mode == 5) "Start organizing your sleep stories for a smoother night’s rest." else "Save your favorite tracks and listen anytime",
                    color = LevelTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                    style = bodySmall
                )
            SmallSpacer2()


            // This button gets the same onClick as the card and the same mode test for its label.
            // Its border is a zero-width, transparent stroke.
            BorderedButton(
                 modifier = Modifier.fillMaxSize(),
                onClick = onClick,
                color = ButtonColor,
                cornerRadius = 1.dp,
                text = if(mode == 5)"Create Sleep Playlist" else "Create Music Playlist",
                textColor = Color.White,
                textStyle = bodyMedium,
                border = BorderStroke(0.dp, Color.Transparent)
            )

           }

            }

        }

}
