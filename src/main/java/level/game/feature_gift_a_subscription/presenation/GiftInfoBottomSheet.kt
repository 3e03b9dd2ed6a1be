/*
 * Shows a dimmed full-screen overlay with a sheet that slides up from the bottom and explains
 * gifting in three illustrated steps. GiftInfoBottomSheet owns the visibility flag and the scrim,
 * and hands the layout to GiftInfoContent. That layout builds each step from an IconBadge and a
 * text, and the first two steps also get a GradientDivider that runs down toward the next badge.
 * The two constants control the divider length, the padding, the row spacing and the icon size, so
 * changing them moves all of these together.
 */
package level.game.feature_gift_a_subscription.presenation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import level.game.level_core.ui.BadgeBackground
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyTextStyle
import unnamed.LocalLevelContext

/**
 * Although named as a width, this value is used as the divider's height in dp, so each connector
 * is 50dp long.
 */
private const val handleWidth = 50f
/**
 * Used as 20dp for the sheet padding, the gap between badge and text, and the icon size inside
 * every badge.
 */
private const val sheetPadding = 20f
@Composable
fun GiftInfoBottomSheet(onDismiss: () -> Unit) {
    // Starts false so the first frame has nothing shown; if it started true, AnimatedVisibility
    // would appear already visible and the slide-in would never play.
    var visible by remember {
        mutableStateOf(false)
    }
    // Keyed on Unit, so it runs once each time the sheet enters composition and flips visible,
    // which starts the enter animation.
    LaunchedEffect(key1 = Unit) {
        visible=true
    }
    val context = LocalLevelContext.current
    // Passing this source with a null indication keeps the scrim from showing a ripple when
    // tapped.
    val interactionSource = remember { MutableInteractionSource() }
    val typography = MaterialTheme.typography
    // Covers the whole screen with 40% black, and any tap that reaches this box calls onDismiss.
    Box(modifier = Modifier
        .fillMaxSize(1f)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onDismiss
        )
        .background(Color.Black.copy(alpha = 0.4f), RectangleShape)
    ) {
        // The slide-in offset is recomputed whenever the level context changes
        val initialOffset = remember(context) { { fullHeight: Int -> fullHeight } }
        // Because the offset equals the sheet's full height, the sheet starts exactly one
        // own-height below its final place and slides up linearly over 500ms. The empty clickable
        // consumes taps on the sheet so they never reach the scrim and dismiss it.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(tween(durationMillis = 500, easing = LinearEasing), initialOffset),
            exit = slideOutVertically(),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        ) {
            GiftInfoContent(typography = typography)
        }
    }

}

@Composable
private fun GiftInfoContent(typography: Typography) {
    // The negative 10dp spacing pulls the rows together so each divider reaches down to the next
    // badge. The padding works out to 15dp on each side, 20dp on top and 30dp at the bottom.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp.unaryMinus()),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(
            start = sheetPadding.dp.minus(5.dp),
            top = sheetPadding.dp,
            end = sheetPadding.dp.minus(5.dp),
            bottom = sheetPadding.dp.plus(10.dp)
        )) {
        // A single 16sp style, with its font loaded by resource id, is shared by all three step
        // texts.
        val textStyle = bodyTextStyle.copy(fontSize = 16.sp, fontFamily = FontFamily(Font(2131296273)))

        // IntrinsicSize.Max makes the row as tall as its tallest child, so the badge column and a
        // wrapped text share one height. Top alignment keeps each badge level with the first line
        // of its text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(sheetPadding.dp)
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                IconBadge(
                    backgroundColor = BadgeBackground,
                    drawable = 2131231212,
                    tintColor = LevelBrand.iconTint
                )
                // Both gradient stops use the same colour, so the brush paints a flat fill, and
                // the border is drawn in that colour too.
                val gradientColor = LevelBrand.dividerColor
                GradientDivider(
                    Brush.verticalGradient(colors = listOf(gradientColor, gradientColor)),
                    indicatorColor = gradientColor
                )
            }
            Text(
                text = "Choose the number of subscriptions to gift (up to 5) and add a personalised note.",
                color = LevelTheme.colors.primary,
                style = textStyle
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(sheetPadding.dp)
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                IconBadge(
                    backgroundColor = BadgeBackground,
                    drawable = 2131231214,
                    tintColor = LevelBrand.iconTint
                )
                val gradientColor = LevelBrand.dividerColor
                GradientDivider(
                    Brush.verticalGradient(colors = listOf(gradientColor, gradientColor)),
                    indicatorColor = gradientColor
                )
            }
            Text(
                text = "Complete the payment and share them on email or whatsapp.",
                color = LevelTheme.colors.primary,
                style = textStyle
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(sheetPadding.dp)
        ) {
            // This last step has no divider because no later badge follows for it to connect to.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                IconBadge(
                    backgroundColor = BadgeBackground,
                    drawable = 2131231213,
                    tintColor = LevelBrand.iconTint,
                    imgVector = Icons.Filled.Check
                )
            }
            Text(
                text = "Recipients can redeem by clicking \"Have a Gift Code?\" and following the steps.",
                color = LevelTheme.colors.primary,
                style = textStyle
            )
        }
    }
}

/**
 * Draws a 13dp by 50dp strip filled with the brush and outlined with a 1dp border. The offset
 * shifts it up 5dp so it tucks under the badge above it.
 */
@Composable
private fun GradientDivider(brush: Brush, indicatorColor: Color = LevelBrand.dividerColor) {
    Box(
        modifier = Modifier
            .offset(y = (-5).dp)
            .height(handleWidth.dp)
            .background(brush)
            .width(13.dp)
            .border(width = 1.dp, color = indicatorColor, shape = RectangleShape)
    )

}

/**
 * Draws a circular badge with a background, a 1dp border that is transparent by default, and
 * clipping. The icon is 20dp with cornerSize padding on every side, so with the defaults the badge
 * is 36dp across (8 + 20 + 8). A drawable takes precedence over imgVector, and when neither is
 * given the box has no content.
 */
@Composable
fun IconBadge(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    drawable: Int = -100,
    tintColor: Color,
    imgVector: ImageVector? = null,
    borderColor: Color = Color.Transparent,
    cornerSize: Float = 8f,
) {
    // zIndex 2 draws the badge above its sibling divider, which is offset upward into the badge's
    // area.
    Box(
        modifier = modifier
            .zIndex(2f)
            .background(backgroundColor, CircleShape)
            .border(1.dp, borderColor, CircleShape)
            .clip(CircleShape)
    ) {
        // -100 marks "no drawable", in which case the vector is shown instead
        if (drawable != -100)
            Icon(
                painterResource(id = drawable),
                contentDescription = "icon",
                modifier = Modifier.padding(cornerSize.dp).size(sheetPadding.dp),
                tint = tintColor
            )
        else if (imgVector!=null)
            Icon(
                imgVector,
                contentDescription = "icon",
                modifier = Modifier.padding(cornerSize.dp).size(sheetPadding.dp),
                tint = tintColor
            )
    }
}
