/*
 * Two full-screen overlays for the add-mantra flow. Appreciation1 introduces the feature over the
 * form with a banner image, a back arrow and a bottom panel. Its single button changes text and
 * colour with the user type but always calls onContinue, so the caller decides what a free user's
 * tap does. AddMantraCoustmCelebrationUI confirms a saved mantra and hands "Done" back to the
 * caller. Both cover the screen with the theme background and swallow taps, so the form underneath
 * cannot be touched.
 */
package level.game.feature_mantra_meditation.presentation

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.SmallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

/**
 * The add-mantra introduction over the form (intro tour, and always for free users): the Om
 * banner, "INTRODUCING" + [title], the pitch, and one button — "Continue" for paid users, "Get
 * Premium to continue" for free ones; both call [onContinue], which decides. Back calls [onClose].
 * Taps do not reach the form underneath.
 */
@Composable
fun Appreciation1(
    eventHelper: EventHelper,
    isTour: Boolean,
    onClose: () -> Unit,
    title: AnnotatedString,
    onContinue: () -> Unit,
) {
    // Only the FREE user type counts as free; every other value gets the "Continue" text and the
    // primary colour.
    val levelContext = LocalLevelContext.current
    val isFree = levelContext.userType.value == LevelUserType.FREE
    // A clickable with no interaction source, no indication and an empty handler consumes every
    // tap on the overlay without a ripple. This is what stops taps from falling through to the
    // form beneath.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LevelTheme.colors.background)
            .clickable(interactionSource = null, indication = null, onClick = {})
    ) {
        // The banner height is 70% of the context's maximum banner height; for example, 400dp
        // gives 280dp. It sits at the top, beneath the back arrow that is drawn after it.
        loadImageForThisUrl(
            url = "https://cdn.example/content/mantra_om.png",
            modifier = Modifier.fillMaxWidth(),
            height = levelContext.maxBannerHeight * 0.7f,
        )
        // safeDrawingPadding keeps the arrow clear of the status bar and cutouts. The logged
        // screen name follows isTour, and the click is logged before onClose runs.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back button",
            tint = LevelTheme.colors.textPrimary,
            modifier = Modifier
                .safeDrawingPadding()
                .padding(start = 20.dp, top = 20.dp)
                .size(38.dp)
                .bounceClick(onClick = {
                    eventHelper.buttonClickedEvent("Back", if (isTour) "Digi Mala Add Intro" else "Digi Mala Premium")
                    onClose()
                })
        )
        // This column fills the bottom half of the screen and is drawn over the banner. The four
        // gradient stops are spread evenly, so the panel fades from transparent to the background
        // over its top third and is solid below that. Arrangement.Bottom stacks the text and
        // button at its foot.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, LevelTheme.colors.background, LevelTheme.colors.background, LevelTheme.colors.background)
                    ),
                )
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "INTRODUCING",
                style = bodySmall.copy(fontSize = 10.sp),
                letterSpacing = 1.5.sp,
                color = LevelTheme.colors.textSecondary,
            )
            SmallSpacer()
            // The title is an AnnotatedString, so callers can style parts of it; its spans take
            // precedence over the base bodySmall style.
            Text(text = title, style = bodySmall, textAlign = TextAlign.Center, lineHeight = 38.sp)
            SmallSpacer()
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                style = bodyMedium.copy(fontSize = 14.sp),
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                color = LevelTheme.colors.textSecondary,
                text = "Record mantras in your own voice to create a deep meditation experience.",
            )
            SmallSpacer()
            // All three conditionals use the same test. A paid user sees "Continue" in white text
            // on the primary colour; a free user sees "Get Premium to continue" in
            // background-coloured text on the accent.
            BorderedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp)
                    .navigationBarsPadding(),
                shape = RoundedCornerShape(20.dp),
                color = if (!isFree) LevelBrand.primary else LevelBrand.accent,
                text = if (!isFree) "Continue" else "Get Premium to continue",
                textColor = if (!isFree) Color.White else LevelTheme.colors.background,
                textStyle = titleMedium,
                onClick = onContinue,
            )
            Spacer(modifier = Modifier.height(40.dp).navigationBarsPadding())
        }
    }
}

/** Shown once a custom mantra is saved: a tick, the confirmation and "Done" ([onDone]). */
@Composable
fun AddMantraCoustmCelebrationUI(onDone: () -> Unit) {
    // Uses the same tap-swallowing clickable as the intro, so the form stays untouchable until
    // Done is pressed.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background)
            .clickable(interactionSource = null, indication = null, onClick = {})
            .navigationBarsPadding()
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An 80dp circle in the primary colour with a 40dp white tick centred in it.
        Box(
            modifier = Modifier.size(80.dp).background(LevelBrand.primary, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Default.Check, contentDescription = null, tint = Color.White, modifier = Modifier.size(40.dp))
        }
        SmallSpacer()
        Text(text = "Mantra Added", style = titleMedium, color = LevelTheme.colors.textPrimary, textAlign = TextAlign.Center)
        SmallSpacer()
        Text(
            text = "Your mantra is saved in My Mantras, ready to chant.",
            style = bodyMedium,
            color = LevelTheme.colors.textSecondary,
            textAlign = TextAlign.Center
        )
        SmallSpacer()
        // onDone is the only exit this composable offers; it registers no back handler of its own.
        BorderedButton(modifier = Modifier.fillMaxWidth(), text = "Done", onClick = onDone)
    }
}
