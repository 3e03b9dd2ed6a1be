/*
 * Shows a modal bottom sheet over a dimmed full-screen backdrop and hands the titles, button texts
 * and callbacks on to LevelSheetContent. The sheet's height and the distance it slides up from
 * both come from the level context's max banner height. The sheet starts hidden and is switched to
 * visible once composed, so its enter animation runs on first display.
 */
@file:JvmName("LevelSheetDialogKt")

package level.game.level_core.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.extensions.getHeightFor
import unnamed.LocalLevelContext

@Composable
fun LevelBottomSheet(
    title: String,
    subtitle: String = "",
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier = Modifier,
    primaryText: String,
    secondaryText: String
) {
    val context = LocalLevelContext.current
    val density = LocalDensity.current
    // This starts false and is set to true in the LaunchedEffect below; if it started true,
    // AnimatedVisibility would show the sheet at once with no slide-in.
    val sheetVisible = remember { mutableStateOf(false) }
    val cardType = ActivityCardType.BOTTOM_SHEET
    val height = getHeightFor(context.getMaxBannerHeight(), cardType)

    val interactionSource = remember { MutableInteractionSource() }

    LaunchedEffect(Unit) {
        sheetVisible.value = true
    }

    // Remembered once on first composition, so later changes to context.coachNotification do not
    // reach this sheet while it stays composed.
    val coachColor = remember { mutableStateOf(context.coachNotification.value) }


    // The empty click handler with no indication takes taps on the dimmed backdrop without a
    // ripple, so they do not reach whatever lies underneath and do not close the sheet.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { }
            .background(Color.Black.copy(alpha = 0.4f), RectangleShape)
    ) {
        AnimatedVisibility(
            visible = sheetVisible.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(tween(durationMillis = 500, easing = LinearEasing)) {
                // Initial offset: the sheet starts below its final position by the max banner
                // height, in pixels.
                with(density) { context.getMaxBannerHeight().roundToPx() }
            },
            exit = slideOutVertically()
        ) {
            // The passed modifier is not applied here or to the backdrop.
            LevelSheetContent(
                height = height,
                title = title,
                subtitle = subtitle,
                coachState = coachColor.value,
                onPrimary = onPrimary,
                primaryText = primaryText,
                onSecondary = onSecondary,
                secondaryText = secondaryText
            )
        }
    }
}
