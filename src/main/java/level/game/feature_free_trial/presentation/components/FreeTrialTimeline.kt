/*
 * Builds a free-trial offer screen in Compose: a scrolling column with a fading header image, a
 * title row, a three-step timeline ending in a social-proof line, and a price line, with a
 * start-trial button pinned over the bottom. FreeTrialTimeline holds one piece of state,
 * backEnabled. The system back gesture and the header's close icon set it to true, which slides
 * OfferBanner up from the bottom, and the banner's close control sets it back to false. Both the
 * pinned button and the banner's offer button call onSelectPackage with the current Android
 * Context and then onStartTrial, in that order. SocialProofText builds the timeline rows from
 * TimelineMarker, GradientBar and TimelineStep, using the size constants declared at the top.
 */
package level.game.feature_free_trial.presentation.components

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import level.game.feature_free_trial.presentation.states.FreeTrialState
import level.game.level_core.components.BannerTopSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.TextSpacer
import level.game.level_core.components.TimelineSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.extensions.fadingEdge
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.ui.accentColor
import level.game.level_core.ui.highlightColor
import level.game.level_core.ui.linkColor
import level.game.level_core.ui.markerBorderColor
import level.game.level_core.ui.primaryColor
import level.game.level_core.ui.screenBackground
import level.game.level_core.ui.secondaryTextColor
import level.game.level_core.ui.timelineBorderColor
import level.game.level_core.ui.timelineFadeColor
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.headlineTextStyle
import level.game.level_resources.theme.subtitleTextStyle
import level.game.level_resources.theme.titleTextStyle

import unnamed.LocalLevelContext

/**
 * Line thickness, used here to widen the final marker's padding and to compute the left shift of
 * that marker's row.
 */
val lineWidth = 6.dp
/**
 * Icon size of the final, larger timeline marker.
 */
val markerSize = 25.dp
/**
 * Icon size of the three regular markers, and twice the 10dp top padding each TimelineStep gets.
 */
val spacing = 20.dp
/**
 * Fixed height of every GradientBar. A regular marker column is a 36dp marker plus a 75dp bar,
 * 111dp in all, which sets the minimum height of each timeline row.
 */
val gradientHeight = 75.dp

/**
 * Draws a round badge holding one icon. A drawable resource id takes precedence over an
 * ImageVector: the default iconRes acts as a marker meaning none, and icon is used only while
 * iconRes keeps that value. If icon is also null, the badge is drawn with no icon. The badge's
 * size is iconSize plus padding on each side, for example 20dp + 2×8dp = 36dp for the regular
 * timeline markers.
 */
@Composable
@JvmName("TimelineMarker") // Java restart blocks call it by this name
fun TimelineMarker(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    iconSize: Dp,
    iconRes: Int = -0x64,
    iconColor: Color,
    icon: ImageVector? = null,
    borderColor: Color = Color.Transparent,
    padding: Dp = 8.dp
) {
    // RoundedCornerShape(50) is a percentage, so the corners are half the shortest side and a
    // square badge becomes a circle; background, border and clip all use it so they line up.
    // zIndex(2f) draws the badge above the GradientBar in the same Column, which is pulled up
    // under it.
    Box(
        modifier = modifier
            .zIndex(2f)
            .background(backgroundColor, RoundedCornerShape(50))
            .border(1.dp, borderColor, RoundedCornerShape(50))
            .clip(RoundedCornerShape(50))
    ) {
        if (iconRes != -0x64) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = "icon",
                modifier = Modifier
                    .padding(padding)
                    .size(iconSize),
                tint = iconColor
            )
        } else icon?.let {
            Icon(
                imageVector = it,
                contentDescription = "icon",
                modifier = Modifier
                    .padding(padding)
                    .size(iconSize),
                tint = iconColor
            )
        }
    }
}

/**
 * Vertical connector under a timeline marker: 75dp tall and 13dp wide, filled with the given brush
 * and outlined by a 1dp border. The negative y offset moves only the drawing, not the layout slot,
 * so the bar tucks 5dp under the marker above it without changing the column's height.
 */
@Composable
fun GradientBar(gradient: Brush, color: Color = timelineBorderColor) {
    Box(
        modifier = Modifier
            .offset(y = (-5).dp)
            .height(gradientHeight)
            .background(gradient)
            .width(13.dp)
            .border(1.dp, color, RectangleShape)
    )
}

/**
 * Bottom sheet shown when the user tries to leave the trial screen. The card is offset 40dp down
 * and the 150dp image 40dp up. With a card at least 150dp tall, the image runs from 40dp above the
 * box's top to 110dp, so it rises 80dp above the card's top edge and covers the card's first 70dp.
 */
@Composable
fun OfferBanner(
    title: String,
    typography: Typography,
    onGetOffer: () -> Unit,
    onDismiss: () -> Unit,
    onBonus: () -> Unit
) {
    val levelContext = LocalLevelContext.current
    // The card's height comes from getHeightFor, using the bottom-sheet card type and the maximum
    // banner height held in LocalLevelContext.
    val bannerHeight = getHeightFor(levelContext.maxBannerHeight, ActivityCardType.BOTTOM_SHEET)
    Box {
        Box(
            modifier = Modifier
                .offset(y = 40.dp)
                .align(Alignment.BottomCenter)
                .height(bannerHeight)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        ) {
            Box {
                // Fills the whole card and is stretched with FillBounds, so its aspect ratio
                // follows the card rather than the drawable.
                Image(
                    painter = painterResource(id = 2131232205),
                    contentDescription = "Premium User Banner",
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(screenBackground),
                    contentScale = ContentScale.FillBounds
                )

                Column(
                    modifier = Modifier
                        .padding(20.dp)
                        .align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    BannerTopSpacer()
                    // Greets the user with the title argument, which FreeTrialTimeline fills from
                    // userName.
                    Text(
                        text = "Wait $title, Don't miss out!",
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = headlineTextStyle
                    )
                    TextSpacer()
                    Text(
                        text = stringResource(2132017668),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                        style = bodyTextStyle
                    )
                    // fillMaxHeight takes up the rest of the card below the texts, so the
                    // bottom-aligned buttons sit at the card's bottom, raised by the
                    // navigation-bar inset plus 30dp.
                    Box(
                        modifier = Modifier.fillMaxHeight()
                    ) {
                        Column(
                            modifier = Modifier
                                .navigationBarsPadding()
                                .padding(bottom = 30.dp)
                                .align(Alignment.BottomCenter),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Dismiss path: calls onDismiss only and does not hide the banner
                            // itself.
                            LevelButton(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = onDismiss,
                                backgroundColor = screenBackground,
                                text = "I'll lose out on the offer",
                                textStyle = buttonTextStyle,
                                border = BorderStroke(1.dp, primaryColor)
                            )
                            // Offer path. In FreeTrialTimeline this hides the banner, then calls
                            // onSelectPackage and onStartTrial.
                            LevelButton(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = onGetOffer,
                                backgroundColor = primaryColor,
                                text = "Get Offer Now!",
                                textStyle = buttonTextStyle,
                                border = BorderStroke(0.dp, Color.Transparent)
                            )
                        }
                    }
                }
            }
            // Close control in the card's top-right corner. Both the box's bounceClick and the
            // icon's clickable call onBonus, which FreeTrialTimeline uses to hide the banner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(15.dp)
                    .clip(CircleShape)
                    .background(screenBackground)
                    .bounceClick { onBonus() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "close",
                    modifier = Modifier
                        .padding(7.dp)
                        .size(25.dp)
                        .clickable { onBonus() },
                    tint = Color.White
                )
            }
        }
        // Drawn after the card so it paints over it; the coloured shadow with a 100dp corner
        // radius gives the 150dp image a round glow.
        Image(
            painter = painterResource(id = 2131231203),
            contentDescription = "Premium User Banner",
            modifier = Modifier
                .offset(y = (-40).dp)
                .align(Alignment.TopCenter)
                .size(150.dp)
                .coloredShadow(color = accentColor, borderRadius = 100.dp, blurRadius = 10.dp, alpha = 0.3f),
            contentScale = ContentScale.FillBounds
        )
    }
}


/**
 * Full free-trial screen. The root Box stacks three layers in order: the scrolling content, the
 * pinned start button, and the animated OfferBanner, so each later layer draws on top of the ones
 * before.
 */
@Composable
fun FreeTrialTimeline(
    state: FreeTrialState,
    onViewPlans: () -> Unit,
    onSelectPackage: (Context) -> Unit,
    onDismiss: () -> Unit,
    helper: EventHelper,
    onStartTrial: () -> Unit,
    userName: String
) {
    // Controls OfferBanner visibility: true slides the banner in and false slides it out. It
    // survives recomposition through remember, but not configuration changes, because
    // rememberSaveable is not used.
    var backEnabled by remember { mutableStateOf(false) }
    // While this screen is composed, a system back press is taken here and only opens the offer
    // banner; leaving the screen is handled by callbacks such as onDismiss.
    BackHandler { backEnabled = true }
    val levelContext = LocalLevelContext.current
    // Read here because onClick lambdas are not composable and cannot read LocalContext
    // themselves; it is handed to onSelectPackage.
    val localContext = LocalContext.current
    // Used to turn the banner height in dp into the pixel offset that the slide animations expect.
    val density = LocalDensity.current
    val typography = MaterialTheme.typography
    val availableHeight = getHeaderHeight(levelContext.maxBannerHeight)
    // Header box height: 25dp less than what getHeaderHeight returns for the maximum banner
    // height.
    val headerHeight = availableHeight - 25.dp

    // 20 when maxBannerHeight is above 800dp, otherwise 18. For example, 760dp gives 18 and 820dp
    // gives 20, while exactly 800dp gives 18 because compareTo must be positive. It is keyed on
    // maxBannerHeight, so it is recomputed when that value changes.
    val smallHeight by remember(levelContext.maxBannerHeight) { mutableIntStateOf(if (levelContext.maxBannerHeight.compareTo(800.dp) > 0) 20 else 18) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(screenBackground)
    ) {
        // The 100dp bottom padding lets the last lines scroll up past the start-button box, which
        // is drawn over the bottom of this column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .verticalScroll(state = rememberScrollState())
                .padding(bottom = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // This box and its child paint the same gradient. The child is fixed at headerHeight,
            // so the outer box wraps to the same height and the two gradients line up.
            Box(
                modifier = Modifier
                    .clipToBounds()
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            0.6f to highlightColor,
                            1.0f to screenBackground
                        )
                    )
            ) {
                Box(
                    modifier = Modifier
                        .clipToBounds()
                        .fillMaxWidth()
                        .background(
                            brush = Brush.verticalGradient(
                                0.6f to highlightColor,
                                1.0f to screenBackground
                            )
                        )
                        .height(headerHeight)
                        .padding(top = 20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Offscreen compositing renders the image into its own buffer before it is
                    // drawn onto the gradient, so what fadingEdge draws with its brush applies to
                    // the image alone.
                    Box(
                        modifier = Modifier
                            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                            .fadingEdge(
                                Brush.verticalGradient(
                                    0.5f to Color.Red,
                                    1.0f to Color.Transparent
                                )
                            )
                            .background(Color.Transparent)
                    ) {
                        Image(
                            painter = painterResource(id = 2131231204),
                            contentDescription = "Free Trial Header",
                            modifier = Modifier
                                .fillMaxWidth(0.75f),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    // Has the same effect as the back gesture: it sets the flag that brings up
                    // OfferBanner instead of closing the screen.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "close",
                        modifier = Modifier
                            .padding(top = 45.dp, end = 20.dp)
                            .size(30.dp)
                            .align(Alignment.TopEnd)
                            .clickable { backEnabled = true },
                        tint = Color.White
                    )
                }
            }

            SectionSpacer()

            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = 2131231942),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                    contentScale = ContentScale.FillBounds
                )
                // The negative x offset moves the text 10dp toward the icon in drawing only; the
                // Row still reserves the full 5dp gap in layout.
                Column(
                    modifier = Modifier.offset(x = (-10).dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "How your free trial works",
                        modifier = Modifier.padding(end = 20.dp),
                        color = Color.White,
                        style = titleTextStyle.copy(fontSize = 20.sp)
                    )
                    Text(
                        text = "Start today and get 3 days free",
                        style = subtitleTextStyle,
                        lineHeight = 28.sp,
                        color = secondaryTextColor
                    )
                }
            }
            SectionSpacer()

            // freeTrialEndData is the charge date shown in the third timeline step; smallHeight is
            // passed on to each TimelineStep.
            SocialProofText(
                typography,
                state.freeTrialEndData,
                smallHeight
            )
            TimelineSpacer()

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // perDayPrice is inserted as given, so any currency formatting must already be
                    // in the state string.
                    Text(
                        text = "Unlimited access for 3 days,\n then just ${state.perDayPrice} /day.",
                        style = subtitleTextStyle.copy(fontFamily = FontFamily(Font(2131296276))),
                        lineHeight = 20.sp,
                        textAlign = TextAlign.Center,
                        color = Color.White
                    )
                    TextSpacer()
                    // The whole text is the tap target that calls onViewPlans.
                    Text(
                        text = "View all plans",
                        style = subtitleTextStyle.copy(fontSize = 12.sp, fontFamily = FontFamily(Font(2131296273))),
                        lineHeight = 18.sp,
                        textAlign = TextAlign.Center,
                        color = linkColor,
                        modifier = Modifier
                            .clickable { onViewPlans() }
                    )
                }
            }
        }
        Box(Modifier)
        // Pinned start-trial area drawn above the scrolling column; its own background hides the
        // content that scrolls underneath it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 20.dp)
                .background(screenBackground)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // onSelectPackage runs before onStartTrial, the same order as in the banner's
                // offer action.
                LevelButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    onClick = {
                        onSelectPackage(localContext)
                        onStartTrial()
                    },
                    backgroundColor = primaryColor,
                    text = "Start my free trial",
                    textColor = Color.White,
                    textStyle = buttonTextStyle,
                    border = BorderStroke(0.dp, Color.Transparent)
                )
                Text(
                    text = "Begin Now. Cancel anytime",
                    style = bodyTextStyle,
                    lineHeight = 18.sp,
                    color = secondaryTextColor,
                    modifier = Modifier
                        .padding(top = 10.dp)
                )
            }
        }

        // Slides the banner in from maxBannerHeight converted to pixels below its place; for
        // example, 600dp at a density of 2.75 is 1650px. Entry takes 500ms at constant speed, and
        // exit uses the same distance with the default animation spec.
        AnimatedVisibility(
            visible = backEnabled,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(
                animationSpec = TweenSpec(
                    durationMillis = 500,
                    delay = 0,
                    easing = LinearEasing
                )
            ) { with(density) { levelContext.maxBannerHeight.roundToPx() } },
            exit = slideOutVertically { with(density) { levelContext.maxBannerHeight.roundToPx() } }
        ) {
            // onGetOffer hides the banner first and then runs the same two callbacks as the pinned
            // button; onBonus only hides the banner, returning the user to the trial screen.
            OfferBanner(
                title = userName,
                typography = typography,
                onGetOffer = {
                    backEnabled = false
                    onSelectPackage(localContext)
                    onStartTrial()
                },
                onDismiss = { onDismiss() },
                onBonus = { backEnabled = false }
            )
        }
    }
}

/**
 * Builds the vertical timeline: three steps, each with a marker and a connector bar, then a larger
 * final marker beside the social-proof line. Rows are stacked with -10dp spacing, which pulls each
 * row 10dp up into the one before. This lets a bar reach under the next marker when its row is no
 * taller than its marker column.
 */
@Composable
fun SocialProofText(typography: Typography, freeTrialEndData: String, smallHeight: Int) {

    // Switches between two font resources piece by piece: the figure and " less stressed" use one,
    // and the linking words use the other. The figure is fixed text and is not read from state.
    val socialProofString = buildAnnotatedString {
        withStyle(subtitleTextStyle.toSpanStyle().copy(fontFamily = FontFamily(Font(2131296276)))) {
            append("36,700")
        }
        withStyle(subtitleTextStyle.toSpanStyle().copy(fontFamily = FontFamily(Font(2131296271)))) {
            append(" users felt")
        }
        withStyle(subtitleTextStyle.toSpanStyle().copy(fontFamily = FontFamily(Font(2131296276)))) {
            append(" less stressed")
        }
        withStyle(subtitleTextStyle.toSpanStyle().copy(fontFamily = FontFamily(Font(2131296271)))) {
            append(" and increased focus by using us regularly.")
        }
    }
    // Charge-date sentence; freeTrialEndData is appended as given between two fixed pieces of
    // text.
    val trialEndString = buildAnnotatedString {
        withStyle(bodyTextStyle.toSpanStyle().copy(fontFamily = FontFamily(Font(2131296273)))) {
            append("If you enjoyed the trial, you'll be charged on ")
        }
        withStyle(bodyTextStyle.toSpanStyle().copy(fontFamily = FontFamily(Font(2131296276)))) {
            append(freeTrialEndData)
        }
        withStyle(bodyTextStyle.toSpanStyle().copy(fontFamily = FontFamily(Font(2131296276)))) {
            append(" or you can cancel anytime.")
        }
    }
    Column(
        modifier = Modifier
            .background(screenBackground)
            .padding(start = 20.dp, top = 20.dp, end = 15.dp, bottom = 30.dp),
        verticalArrangement = Arrangement.spacedBy((-10).dp),
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Max makes the row as tall as its tallest child's maximum intrinsic height,
        // so the 111dp marker column and a longer text block set it together.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TimelineMarker(
                    backgroundColor = highlightColor,
                    iconSize = spacing,
                    iconRes = 2131232160,
                    iconColor = Color.White,
                )
                // A two-stop gradient of one colour gives a solid primaryColor bar.
                GradientBar(Brush.verticalGradient(listOf(primaryColor, primaryColor)))
            }
            // Top padding of spacing / 2 = 10dp moves the title down toward the middle of the 36dp
            // marker.
            TimelineStep(
                modifier = Modifier.padding(top = spacing.div(2)),
                typography = typography,
                title = stringResource(2132017675),
                description = stringResource(2132017669),
                smallHeight = smallHeight
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TimelineMarker(
                    backgroundColor = highlightColor,
                    iconSize = spacing,
                    iconRes = 2131231091,
                    iconColor = Color.White,
                )
                GradientBar(Brush.verticalGradient(listOf(primaryColor, primaryColor)))
            }
            TimelineStep(
                modifier = Modifier.padding(top = spacing.div(2)),
                typography = typography,
                title = stringResource(2132017676),
                description = stringResource(2132017670),
                smallHeight = smallHeight
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TimelineMarker(
                    backgroundColor = highlightColor,
                    iconSize = spacing,
                    iconColor = Color.White,
                    icon = Icons.Filled.Check,
                )
                // The last connector fades from timelineFadeColor at 65% of its height to the
                // screen background and has a half-transparent border, so the line trails off
                // before the final marker.
                GradientBar(
                    Brush.verticalGradient(
                        0.65f to timelineFadeColor,
                        1.0f to screenBackground
                    ),
                    timelineBorderColor.copy(alpha = 0.5f)
                )
            }
            TimelineStep(
                modifier = Modifier.padding(top = spacing.div(2)),
                typography = typography,
                title = stringResource(2132017677),
                description = trialEndString.text,
                smallHeight = smallHeight
            )
        }
        // Shifted left so the larger last marker stays centred on the timeline line
        Row(
            modifier = Modifier
                .offset(x = -(lineWidth * 2 + markerSize - spacing) / 2)
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This marker is 25dp + 2×(8 + 6)dp = 53dp across, against 36dp for the others.
                // The row's offset of -(6×2 + 25 − 20)/2 = -8.5dp is half of that 17dp difference,
                // so its centre lines up with the regular markers' centre at 18dp. With 14dp
                // spacing, its text starts at 58.5dp, close to the 56dp of the step texts.
                TimelineMarker(
                    modifier = Modifier.coloredShadow(
                        color = accentColor,
                        borderRadius = 50.dp,
                        blurRadius = 2.dp,
                        alpha = 0.4f
                    ),
                    backgroundColor = screenBackground,
                    iconSize = markerSize,
                    iconRes = 2131231188,
                    iconColor = accentColor,
                    borderColor = markerBorderColor,
                    padding = 8.dp + lineWidth
                )
            }
            // The row aligns its children with CenterVertically, so this text centres on the
            // marker instead of starting at its top as in the step rows.
            Text(
                text = socialProofString,
                color = accentColor,
                lineHeight = 18.sp,
                style = bodyTextStyle
            )
        }
    }
}

/**
 * One timeline step: the title above the description, with 10dp between them. The caller's
 * modifier supplies the top padding that lines the title up with its marker, and the description
 * uses a fixed font resource with an 18sp line height.
 */
@Composable
fun TimelineStep(modifier: Modifier, typography: Typography, title: String, description: String, smallHeight: Int) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, color = Color.White, style = titleTextStyle)
        Text(
            text = description,
            color = secondaryTextColor,
            lineHeight = 18.sp,
            style = subtitleTextStyle.copy(fontFamily = FontFamily(Font(2131296273)))
        )
    }
}
