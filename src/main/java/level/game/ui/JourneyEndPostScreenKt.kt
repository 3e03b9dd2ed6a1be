/*
 * Draws a full-screen journey completion page from a JourneyEndPostData: a stretched shadow image
 * behind a centered column holding a badge, a title, a subtitle, a share row and a continue
 * button. The screen keeps no state of its own; every text and the badge URL come from the data
 * object, and both user actions go back to the caller through the two callbacks. Two weighted
 * spacers split the column's leftover height evenly, so the badge and texts sit in the middle
 * while the share row and button are pushed toward the bottom.
 */
package level.game.ui

import level.game.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.TallSpacer
import level.game.level_core.ui.backgroundColor
import level.game.level_core.ui.primaryColor
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.titleMedium

/**
 * The caller's modifier is applied only to the outer Box; every child starts from a fresh
 * Modifier, so outside sizing or padding never reaches the inner layout directly.
 */
@Composable
fun JourneyEndPostScreen(
    modifier: Modifier = Modifier,
    data: JourneyEndPostData,
    onContinueClick: () -> Unit,
    onShareClick: () -> Unit
) {
    // White is used for the title, share icon and share label.
    val contentColor = Color.White
    // The same white at 60% alpha is used only for the subtitle, so it reads as secondary to the
    // title.
    val mutedTextColor = contentColor.copy(alpha = 0.6f)

    // Box draws its children in declaration order, so the background image declared first is
    // painted underneath the content column.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // --- Background Graphic ---
        Box(modifier = Modifier.fillMaxSize()) {
            // FillBounds stretches the drawable to the exact screen width and height, ignoring its
            // aspect ratio, so it always covers the whole area.
            Image(
                painter = painterResource(R.drawable.shadow_journey),
                contentDescription = "Shadow",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }

        // --- Main Content ---
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp)
                .padding(top = 60.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Push content down to center vertically
            Spacer(modifier = Modifier.weight(1f))

            // --- Laurel Badge Icon ---
            if (data.iconUrl.isNotEmpty()) {
                // A non-empty iconUrl is loaded by Coil's AsyncImage, while the default empty
                // string takes the else branch with the bundled laurel drawable.
                AsyncImage(
                    model = data.iconUrl,
                    contentDescription = "Achievement Badge",
                    modifier = Modifier.size(330.dp),
                    contentScale = ContentScale.Fit
                )
            } else {
                // Both branches use the same 330 dp size and Fit scaling, so the text below sits
                // in the same place whichever image is shown.
                Image(
                    painter = painterResource(R.drawable.journey_complete_laurel),
                    contentDescription = "Achievement Badge",
                    modifier = Modifier.size(330.dp),
                    contentScale = ContentScale.Fit
                )
            }
            
            // The two shared spacer components are stacked to form the gap between the badge and
            // the title.
            TallSpacer()

            SmallSpacer2()

            // --- Title Text ---
            Text(
                text = data.journeyTitle ?: "Journey Complete",
                color = contentColor,
                textAlign = TextAlign.Center,
                style = displayLarge.copy(fontSize = 28.sp),
                fontWeight = FontWeight.Bold,
                lineHeight = 30.sp,
            )

            // A fixed 16 dp gap separates the title from the subtitle, independent of the weighted
            // spacers.
            Spacer(modifier = Modifier.height(16.dp))

            // --- Subtitle ---
            Text(
                text = data.subtitle ?: "You took the time to look back, let go, and reset.",
                color = mutedTextColor,
                textAlign = TextAlign.Center,
                style = bodySmall,
                lineHeight = 24.sp,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            // Push buttons to the bottom
            Spacer(modifier = Modifier.weight(1f))

            // --- Share Button ---
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Here clickable comes before padding, so the 12 dp padding is part of the touch
                // area; the outer Row only centers this group and adds space below it.
                Row(
                    modifier = Modifier
                        .clickable { onShareClick() }
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icon and label sit side by side in the clickable Row, so a tap on either one
                    // calls onShareClick.
                    Icon(
                        imageVector = Icons.Default.Share,
                        contentDescription = "Share",
                        modifier = Modifier.size(20.dp),
                        tint = contentColor
                    )
                    // An 8 dp horizontal gap separates the share icon from its label.
                    Spacer(modifier = Modifier.width(8.dp))
                    // The label text comes from data.shareText, so the caller can change it.
                    Text(
                        text = data.shareText,
                        color = contentColor,
                        fontWeight = FontWeight.Medium,
                        style = titleMedium.copy(fontSize = 16.sp)
                    )
                }
            }

            // A zero-width transparent border and a null icon make BorderedButton render as a
            // plain filled, rounded button labelled with continueBtnText.
            BorderedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                onClick = onContinueClick,
                color = primaryColor,
                shape = RoundedCornerShape(28.dp),
                verticalPadding = 10.dp,
                text = data.continueBtnText ?: "Continue",
                border = BorderStroke(0.dp, Color.Transparent),
                icon = null,
            )

            // A final 20 dp gap keeps the button off the bottom edge, on top of the navigation bar
            // padding.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
