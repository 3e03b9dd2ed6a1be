/*
 * Draws the diary sync screen: a background image banner, an explanatory line and two bordered
 * card rows, one for a manual sync with a Start pill and one for auto sync with a switch. A second
 * full-screen layer then draws a half-transparent overlay with a progress bar, a warning and a
 * Cancel button. SyncProgressScreen is the entry point; it reads theme colours and typography once
 * and passes the typography and its onEvent callback down to both card sections. Colours come from
 * LevelTheme and the level_core.ui values, and text styles come from the resources module.
 */
package level.game.feature_diary.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import level.game.feature_diary.events.DiaryState
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.DrawLinearProgress
import level.game.level_core.components.ImageBackground
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.accentColor
import level.game.level_core.ui.mutedTextColor
import level.game.level_core.ui.thumbOffColor
import level.game.level_core.ui.trackOffColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.headingTextStyle
import level.game.level_resources.theme.subtitleTextStyle
import unnamed.LocalLevelContext

/**
 * Card row with a title and a two-line description on the left and a Switch on the right.
 * SpaceBetween pushes the two to opposite edges, and CenterVertically centres the switch against
 * the text column. In the switch colours, the checked state uses an accent thumb and border over a
 * surfaceVariant track, and the unchecked state uses the theme's off colours.
 */
@Composable
fun AutoSyncSection(
    typography: Typography,
    changeEvent: (Boolean) -> Unit
) {
    val colors = LevelTheme.colors

    // The outer Box adds a 20 dp horizontal margin, so the card's border sits inset from the
    // screen edges rather than touching them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 0.dp),
    ) {

        // Modifier order matters here. Clip comes first so the background fills only the 20 dp
        // rounded shape, and the border reuses that shape so the outline follows the clipped edge.
        // Padding comes last, so 20 and 35 dp are inner spacing inside the border, not outer
        // margin.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .border(2.dp, accentColor, RoundedCornerShape(20.dp))
                .background(colors.surface)
                .padding(horizontal = 20.dp, vertical = 35.dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment =
                Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    "Auto Sync",
                    style = headingTextStyle,
                    color = colors.textPrimary
                )
                // The embedded newline forces a break after "and", so the text starts a new line
                // there at every width; the line can still wrap further on a narrow screen.
                Text(
                    "Enable auto sync and \njust focus on your writing.",
                    style = bodyTextStyle,
                    color = colors.textPrimary
                )
            }

            Switch(
                checked = false,
                onCheckedChange = { },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = accentColor,
                    checkedTrackColor = colors.surfaceVariant,
                    checkedBorderColor = accentColor,
                    uncheckedThumbColor = thumbOffColor,
                    uncheckedTrackColor = trackOffColor,
                    uncheckedBorderColor = thumbOffColor
                )
            )

        }
    }
}

/**
 * Uses the same card styling as AutoSyncSection (margin, 20 dp rounded border, surface fill, inner
 * padding). The right-hand slot is a pill-shaped box labelled Start instead of a switch.
 */
@Composable
fun SyncDataSection(
    typography: Typography,
    changeEvent: (Boolean) -> Unit
) {
    val colors = LevelTheme.colors

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 0.dp),
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .border(2.dp, accentColor, RoundedCornerShape(20.dp))
                .background(colors.surface)
                .padding(horizontal = 20.dp, vertical = 35.dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment =
                Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    "Sync Data",
                    style = headingTextStyle,
                    color = colors.textPrimary
                )
                Text(
                    "Lat sync: 10 days ago",
                    style = bodyTextStyle,
                    color = colors.textPrimary
                )
            }

            // Here background comes before border, so the accent outline is drawn over the filled
            // surfaceVariant. Because clip comes first, both stay inside the rounded shape. The 35
            // by 15 dp padding sizes the pill around its label.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(colors.surfaceVariant)
                    .border(2.dp, accentColor, RoundedCornerShape(20.dp))
                    .padding(horizontal = 35.dp, vertical = 15.dp)
            ) {
                Text(
                    "Start",
                    style = bodyTextStyle,
                    color = colors.textPrimary
                )
            }

        }
    }
}

/**
 * Layers the main content Box and the overlay Box one after the other. The main Box holds the
 * banner image, with the intro text and both card sections in a column beneath it.
 */
@Composable
fun SyncProgressScreen(
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    state: DiaryState,
    onEvent: (Boolean) -> Unit
) {
    val contextCtx = LocalLevelContext.current
    val colors = LevelTheme.colors
    val typography = MaterialTheme.typography

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.surfaceVariant)
    ) {
        // The banner height is 0.20 of whatever getMaxBannerHeight() returns, so a value of 500
        // gives a banner of 100.
        ImageBackground(
            drawableResourceId = R.drawable.syncing_section_background,
            backgroundColor = colors.surfaceVariant,
            height = contextCtx.getMaxBannerHeight() * 0.20f
        )

        // The 170 dp top offset is fixed and does not follow the computed banner height, so the
        // column's starting position stays the same whatever the banner measures.
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            modifier = Modifier.padding(top = 170.dp)
        ) {
            Text(
                "Sync your thoughts for a safe and secure back-up \nto come back anytime\n",
                style = bodyTextStyle,
                color = mutedTextColor,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
            )
            // Both sections receive the same typography and onEvent callback, so any Boolean they
            // report arrives through one path.
            SyncDataSection(typography, onEvent)
            AutoSyncSection(typography, onEvent)
        }
    }
    // Overlay shown while a sync is running
    Box(
        modifier = Modifier
            .background(colors.surfaceVariant.copy(alpha = 0.5f))
            .fillMaxSize()
    ) {
        // This Text has no align modifier, so it sits at the Box's default top-start corner. The
        // 100 dp vertical padding moves it down from the top edge.
        Text(
            "Syncing your thoughts...",
            style = subtitleTextStyle,
            color = colors.textPrimary,
            modifier = Modifier
                .padding(horizontal = 40.dp, vertical = 100.dp)
        )

        // Aligned to BottomCenter, so the progress row, bar, warning and Cancel button stack
        // upward from the bottom of the overlay. The 40 dp side padding matches the heading above.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // SpaceBetween places the label at the left edge and the percentage text at the right
            // edge of the same line.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                Text(
                    "Sync in progress",
                    style = subtitleTextStyle,
                    color = mutedTextColor
                )
                Text(
                    "50%",
                    style = subtitleTextStyle,
                    color = mutedTextColor
                )
            }
            // The wrapper's clip and its half-transparent 1 dp border use the same 5 dp radius as
            // the bar's own clip, so the outline and the bar's corners line up.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(
                        width = 1.dp,
                        color = mutedTextColor.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(5.dp)
                    )
            ) {
                DrawLinearProgress(
                    progress = { 0.5f },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                        .clip(RoundedCornerShape(5.dp)),
                    progressColor = mutedTextColor,
                    trackColor = colors.surfaceVariant,
                )
            }
            // The 80 dp top padding separates the warning from the progress bar; TextAlign.Center
            // centres each wrapped line within the column's width.
            Text(
                "Please do not close this screen until the sync is completed",
                style = subtitleTextStyle,
                color = colors.textPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 80.dp)

            )
            // The 30 dp vertical padding is applied before navigationBarsPadding, so the button
            // keeps that spacing and also clears the system navigation bar. The transparent
            // container with a 1 dp primary-colour border gives an outlined look.
            BorderedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 30.dp)
                    .navigationBarsPadding(),
                shape = RoundedCornerShape(10.dp),
                onClick = { },
                containerColor = Color.Transparent,
                elevation = 8.dp,
                text = "Cancel",
                style = subtitleTextStyle,
                border = BorderStroke(1.dp, LevelBrand.primary)
            )
        }
    }
}
