/*
 * Draws a premium upsell bottom sheet inside the caller's box, together with a circular badge that
 * overlaps its top edge. The sheet is a panel with rounded top corners. It holds a background
 * image, a title, an optional subtitle, a divider canvas, the description and a trial button, with
 * a close control in its top-right corner. The sheet height comes from the level context's
 * maxBannerHeight, passed through getHeightFor with the BOTTOM_SHEET card type. The function holds
 * no state of its own: the trial button reports taps through onButtonClick and the close control
 * through onClose.
 */
package level.game.level_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.R
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.OverlayColor
import level.game.level_resources.theme.BodyMedium
import level.game.level_resources.theme.BodySmall
import level.game.level_resources.theme.LabelMedium

import unnamed.LocalLevelContext

/**
 * A null icon is replaced by the ic_badge_strip drawable, and an empty subtitle is left out.
 * shadowColor tints only the glow around the top badge, while the divider and the button use the
 * brand primary colour.
 */
@Composable
fun PremiumFeatureBottomSheet(
    subtitle: String,
    icon: (@Composable () -> Unit)?,
    modifier: Modifier,
    typography: Typography,
    onButtonClick: () -> Unit,
    onClose : () -> Unit,
    title: String,
    description: String,
   shadowColor: Color,
) {

    // The context is read from a composition local, so the banner height comes from the nearest
    // provider above this composable.
    val context = LocalLevelContext.current
    val height = context.maxBannerHeight

    // The sheet is a fixed height derived from the context, not measured from its content, so long
    // text may not fit inside it.
    val bottomSheetHeight = height.getHeightFor(ActivityCardType.BOTTOM_SHEET)
    val contentColor = Color.White
    val levelBrandColor = LevelBrand.primary

    val backgroundColor = OverlayColor

    // Children of this Box are stacked in order, so the badge declared last draws over the sheet.
    Box(
        modifier = modifier,
    ) {
        // The 40dp downward offset moves the sheet without changing its measured size, so its
        // bottom 40dp extends past the outer box. The clip comes after height and width, so
        // everything inside, the close button included, is cut to the rounded-top shape.
        Box(
            modifier = Modifier
                .offset(y = 40.dp)
                .align(Alignment.BottomCenter)
                .height(bottomSheetHeight)
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
        ) {

            Box(
                modifier = Modifier
            ) {

                // The background modifier paints OverlayColor before the cropped image, so the
                // overlay shows only where the image leaves gaps or transparency.
                Image(
                    painter = painterResource(id = R.drawable.bg_premium_user),
                    contentDescription = "Premium User Banner",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize()
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(
                            backgroundColor,
                            RectangleShape
                        )
                )

                // The Column is top-aligned with 20dp padding on every side. Its children flow
                // downward from the top of the sheet.
                Column(
                    modifier = Modifier
                        .padding(20.dp)
                        .align(Alignment.TopCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularListSpacer()
                    Text(
                        text = "Upgrade to Premium",
                        color = contentColor,
                        style = LabelMedium.copy(
                            fontFamily = FontFamily(Font(R.font.outfit_medium)),
                            fontSize = 24.sp,
                        )
                    )
                    // The spacer and the text are both skipped for an empty subtitle, so no gap is
                    // left where it would be.
                    if(subtitle.isNotEmpty()) {
                        SmallSpacer()
                        Text(
                            text = subtitle,
                            color = contentColor,
                            textAlign = TextAlign.Center,
                            style = BodySmall.copy(
                                fontFamily = FontFamily(Font(R.font.nunito_regular)),
                                fontSize = 16.sp,
                            )
                        )
                    }
                    SmallSpacer2()
                    // The divider is tinted with the brand primary colour rather than the
                    // shadowColor parameter.
                    ColoredCanvas(
                        shadowColor = levelBrandColor,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                    )
                    SmallSpacer2()

                    Text(
                        text = description,
                        color = contentColor,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                        style = BodySmall.copy(
                            fontFamily = FontFamily(Font(R.font.nunito_regular)),
                            fontSize = 16.sp,
                        ),
                        modifier = Modifier.padding(horizontal = 10.dp),
                    )

                    // fillMaxSize makes this Box take whatever height the Column has left. The
                    // button is therefore pinned 30dp above the bottom of that area, whatever the
                    // length of the text above it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                    ){
                        // The zero-width transparent border and the zero elevation give a flat
                        // button filled only by the brand colour.
                        BorderedButton(
                            onClick = onButtonClick,
                            modifier = Modifier
                                .padding(bottom = 30.dp)
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth(),
                            containerColor = levelBrandColor,
                            textStyle = BodyMedium,
                            text = stringResource(R.string.try_7_days_free),
                            border = BorderStroke(0.dp, Color.Transparent),
                            elevation = 0.dp

                        )

                    }

                }
            }

            // The 15dp padding comes before clip and bounceClick, so it stays outside the tappable
            // circle. Inside the circle, bounceClick covers the whole disc, and the icon's own
            // clickable covers its inner 25dp area. Both handlers call onClose.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(15.dp)
                    .clip(CircleShape)
                    .background(
                        backgroundColor,
                        RectangleShape
                    )
                    .bounceClick { onClose() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = "close",
                    modifier = Modifier
                        .padding(7.dp)
                        .size(25.dp)
                        .clickable { onClose() },
                    tint = contentColor
                )
            }

        }

        // Top Circle Icon
        Box(
            modifier = Modifier
                .offset(x = 20.dp, y = (-40).dp)
                .align(Alignment.TopCenter)
                .size(150.dp)
                .coloredShadow(
                    color = shadowColor,
                    shadowRadius = 100.dp,
                    spread = 2f,
                    alpha = 0.2f,
                )
        ) {
            // The badge box is 150dp, shifted 20dp right of centre and 40dp above the outer box's
            // top. It carries a glow of shadowColor at 0.2 alpha. When no icon is given, the
            // fallback drawable is cropped to fill it.
            if (icon != null) {
                icon()
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_badge_strip),
                    contentDescription = "Premium User Banner",
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
