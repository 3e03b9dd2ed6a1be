/*
 * Shows a full-screen thank-you confirmation after an issue report is sent. A cropped background
 * image fills the safe drawing area, and a padded column stacks a heading, an illustration, a
 * message and a Continue button on top of it. The only behavior is the button, which calls the
 * onContinueClicked callback supplied by the caller; nothing here reads or changes any state.
 */
package level.game.feature_support.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import level.game.level_core.components.PillButton
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelBrand
import level.game.level_resources.R
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleMedium

/**
 * In the support graph the caller passes SupportResetAction bound to the shared view model as
 * onContinueClicked.
 */
@Composable
fun IssueSubmittedScreen(
    eventHelper: EventHelper,
    navHostController: NavHostController,
    onContinueClicked: () -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme
    val context = LocalContext.current
    // safeDrawingPadding insets every child, the background included, away from system bars and
    // cutouts.
    Box(Modifier.fillMaxSize().safeDrawingPadding()) {
        // Crop scales the image to cover the whole box while keeping its aspect ratio, trimming
        // whatever overflows.
        Image(
            painter = painterResource(R.drawable.support_center_bg),
            contentDescription = "Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The heading sits 140 dp below the column's padded top, because the weighted spacer
            // further down takes all the remaining height.
            Spacer(modifier = Modifier.height(140.dp))

            // Explicit fontSize, letterSpacing and lineHeight override the matching values in
            // titleMedium; the 50 dp padding applies on all four sides.
            Text(
                text = "Thanks for Helping Us Improve",
                modifier = Modifier.padding(50.dp),
                color = Color.White,
                fontSize = 24.sp,
                letterSpacing = 0.9.sp,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp,
                style = titleMedium
            )

            Image(
                painter = painterResource(id = R.drawable.thanks_illustration),
                contentDescription = "",
                modifier = Modifier.size(150.dp)
            )

            // With the heading's bottom padding, this puts 30 dp between the illustration and the
            // message.
            Spacer(modifier = Modifier.height(30.dp))

            // Padding is horizontal only, so the message wraps within a width 90 dp narrower than
            // the column's content area.
            Text(
                text = "We've received your report and our team is on it. " +
                        "You can track the status in the ‘View Reported Issues’ section.",
                modifier = Modifier.padding(start = 45.dp, end = 45.dp),
                color = Color.White,
                fontSize = 16.sp,
                letterSpacing = 0.8.sp,
                textAlign = TextAlign.Center,
                lineHeight = 23.sp,
                style = bodyMedium
            )

            // Weight 1f takes all leftover height, which pushes the Continue button to the bottom
            // edge.
            Spacer(modifier = Modifier.weight(1f))

            // Fills the column's width inside its 24 dp padding, at a fixed 50 dp height.
            PillButton(
                modifier = Modifier.fillMaxWidth().height(50.dp),
                onClick = onContinueClicked,
                brand = LevelBrand.Primary,
                text = "Continue",
                textStyle = bodySmall,
                border = BorderStroke(0.dp, Color.Blue)
            )
        }
    }

}
