/*
 * Shows a full-screen intro for recording custom mantras: a banner image, a back icon, and a
 * bottom panel with a label, the title, a description and one action button. On first composition
 * it runs the event helper's custom-mantra effect with the mantra name and the name and recording
 * states. The back icon pauses the background audio before calling onBackClick. The button's
 * colour, label and text colour all depend on whether the user type is FREE. Its click handler is
 * built by ScreenActionHandler from the context, both callbacks, the counter and the recording
 * state.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.ScreenActionHandler
import level.game.feature_mantra_meditation.R
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.SmallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.BackgroundAudioPlayer
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleMedium

@Composable
fun AnimatedVisibilityScope.AddMantraIntroContent(
    nameState: MutableState<String>,
    recordingState: MutableState<Boolean>,
    eventHelper: EventHelper,
    mantraName: String,
    levelContext: LevelContext,
    audioPlayer: BackgroundAudioPlayer,
    onBackClick: () -> Unit,
    titleText: AnnotatedString,
    onContinueClick: () -> Unit,
    onPremiumClick: () -> Unit,
    counterState: MutableIntState
) {
    // Keying on Unit starts the effect once, when this content enters composition, and
    // recompositions do not restart it. Compose cancels it when the content leaves.
    LaunchedEffect(Unit) {
        eventHelper.AddCustomMantraEffect(mantraName, nameState, recordingState)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LevelTheme.colors.background)
            // Consumes clicks so they don't reach the content underneath
            .clickable(interactionSource = null, indication = null, onClick = {})
    ) {
        // The banner height is bounded between minBannerHeight and 70% of maxBannerHeight; for
        // example, a max of 400 gives an upper bound of 280.
        loadImageForThisUrl(
            url = "https://cdn.example/content/mantra_om.png",
            minheight = levelContext.minBannerHeight,
            maxheight = levelContext.maxBannerHeight * 0.7f,
        )
        // The icon is declared after the image inside the Box, so it draws on top of the banner.
        // safeDrawingPadding keeps it clear of the system bars and cutouts before the 20dp inset
        // is applied. Tapping it pauses the audio player first, so leaving this screen stops
        // playback.
        Icon(
            modifier = Modifier
                .safeDrawingPadding()
                .padding(start = 20.dp, top = 20.dp, end = 0.dp, bottom = 0.dp)
                .size(38.dp)
                .bounceClick(onClick = {
                    audioPlayer.pause()
                    onBackClick()
                }),
            tint = LevelTheme.colors.textPrimary,
            contentDescription = "Back button",
            painter = painterResource(id = R.drawable.ic_back_arrow)
        )
        // The panel covers the bottom half of the Box and packs its children toward the bottom
        // edge. The gradient runs from transparent through three background stops, so only the top
        // quarter of the panel fades. This blends the banner into a solid backdrop behind the
        // text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            LevelTheme.colors.background,
                            LevelTheme.colors.background,
                            LevelTheme.colors.background
                        )
                    ),
                )
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed, spaced-out small caption sits above the title.
            Text(
                text = "INTRODUCING",
                style = bodySmall.copy(
                    fontSize = 10.sp
                ),
                letterSpacing = 1.5.sp,
                color = LevelTheme.colors.textSecondary,
            )
            SmallSpacer()
            // Because titleText is an AnnotatedString, any spans the caller sets keep their own
            // styles on top of bodySmall. The 38sp line height spaces out a title that wraps.
            Text(
                text = titleText,
                style = bodySmall,
                textAlign = TextAlign.Center,
                lineHeight = 38.sp
            )
            SmallSpacer()
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                style = bodyMedium.copy(
                    fontSize = 14.sp
                ),
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                color = LevelTheme.colors.textSecondary,
                text = "Record mantras in your own voice to create a deep meditation experience.",

                )
            SmallSpacer()

            // All three conditionals test the same thing. Any user type other than FREE gets the
            // primary colour, "Continue" and white text, while FREE gets the premium colour, the
            // upgrade label and background-coloured text. ScreenActionHandler is called during
            // composition, and its result becomes the click handler; it is passed both callbacks
            // and the literal 2.
            LevelButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp)
                    .navigationBarsPadding(),
                shape = RoundedCornerShape(20.dp),
                backgroundColor = if (levelContext.userType.value != LevelUserType.FREE)
                    LevelBrand.primary else LevelBrand.premium,
                title = if (levelContext.userType.value != LevelUserType.FREE) "Continue" else "Get Premium to continue",
                titleColor = if (levelContext.userType.value != LevelUserType.FREE) Color.White else LevelTheme.colors.background,
                titleStyle = titleMedium,
                borderStroke = BorderStroke(20.dp, Color.Transparent),
                onClick = ScreenActionHandler(levelContext, eventHelper, mantraName, onContinueClick, onPremiumClick, counterState, recordingState, 2)
            )

            // NAVIGATION BARS SPACING
            Spacer(
                modifier = Modifier
                    .height(40.dp)
                    .navigationBarsPadding()
            )
        }
    }
}
