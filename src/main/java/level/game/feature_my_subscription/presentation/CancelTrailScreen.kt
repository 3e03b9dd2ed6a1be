/*
 * Builds a trial-cancellation screen in Jetpack Compose. A scrolling list shows a swinging header
 * icon, a static panel of benefits and a card counting the days left before the trial ends, and a
 * fixed button area is drawn over the bottom of that list. The user stats in state are passed down
 * only to AutopayWarningCard, which reads premium_till for the day count. The two bottom buttons
 * call the onContinueTrail and onCancelMember callbacks, so the caller decides what each choice
 * does.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp

import level.game.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.OverlayAnimatedTipPopUp
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.ui.CancelTextColor
import level.game.level_core.ui.CardBackgroundColor
import level.game.level_core.ui.CardBorderColor
import level.game.level_core.ui.HighlightColor
import level.game.level_core.ui.PrimaryButtonColor
import level.game.level_core.ui.ScreenBackgroundColor
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium

import unnamed.LocalLevelContext

/**
 * Lays out the whole screen. A Box stacks the scaffold's lazy list and a bottom button area, and
 * the buttons pass user choices straight out through the callbacks.
 */
@Composable
fun CancelTrailContent(
    state: UserStatsUiState,
    eventHelper: EventHelper,
    onBack: () -> Unit,
    onCancelMember: () -> Unit,
    onContinueTrail: () -> Unit
) {
    val context = LocalContext.current
    // levelContext supplies the screen size in dp, which sets the header's width and height below.
    val levelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography

    getHeightFor(levelContext.screenHeight, ActivityCardType.PAYMENT_PRODUCT_CARD)

     // The header takes 20% of the screen height. For example, an 800dp screen gives a 160dp
     // header.
     val headerHeight = 0.20f * levelContext.screenHeight

    // The header width is 78% of the screen width. For example, a 400dp screen gives 312dp.
    val headerWidth = 0.78f * levelContext.screenWidth

    // Horizontal inset for the bottom button area only. List items set their own padding because
    // the scaffold's horizontalPadding is 0dp.
    val paddingItem = 20.dp

    var currentCanvasIndex by remember { mutableIntStateOf(-1) }
    val showPopup by remember { mutableStateOf(false) }

    val listState = rememberLazyListState()

    // The bottom section is declared after the scaffold, so it is drawn on top of the list and
    // stays pinned while the list scrolls beneath it.
    Box {
        // The content lambda is a lazy-list builder: each item block below becomes one row of the
        // scrolling list, in order, and it is driven by listState.
        LevelScaffold(
            backgroundColor = ScreenBackgroundColor,
            titleColor = Color.White,
            appBarBackground = ScreenBackgroundColor,
            onBackClick = onBack,
            content = { _ ->
                item {
                    // A fixed-size slot that keeps the icon centred in a header whose size does
                    // not depend on the icon image.
                    Box(
                        modifier = Modifier.size(width = headerWidth, height = headerHeight),
                        contentAlignment = Alignment.Center
                    ) {
                        // visible = true makes the icon fully opaque from the first frame, because
                        // SwingingAttentionIcon reads this value only once.
                        SwingingAttentionIcon(
                            visible = true,
                            delayInSeconds = 0.5f,
                            displayDurationInSeconds = 0.2f,
                            iconSize = 20.dp
                        )
                    }
                }
                item {
                    BenefitsPanel()
                }
                item {
                    // The spacer and the card share one list item, so the gap scrolls together
                    // with the card.
                    VerticalSpacer()
                    AutopayWarningCard(state)
                }
                item {
                    if (showPopup) {
                        Box(modifier = Modifier
                            .background(Color.Transparent)
                            .offset {
                                IntOffset(0, 100)
                            }) {
                            when (currentCanvasIndex) {
                                0 -> OverlayAnimatedTipPopUp(
                                    text = stringResource(level.game.level_core.R.string.dummy_long_text).substring(0,60),
                                    textStyle = typography.bodySmall.copy(color = Color.White, fontSize = 12.sp)
                                ) {
                                }

                                1 -> OverlayAnimatedTipPopUp(
                                    text = stringResource(level.game.level_core.R.string.dummy_long_text).substring(0,60),
                                    textStyle = typography.bodySmall.copy(color = Color.White, fontSize = 12.sp)
                                ) {
                                }

                                2 -> OverlayAnimatedTipPopUp(
                                    text = stringResource(level.game.level_core.R.string.dummy_long_text).substring(0,72),
                                    textStyle = typography.bodySmall.copy(color = Color.White, fontSize = 12.sp)
                                ) {
                                }
                                3 -> OverlayAnimatedTipPopUp(
                                    text = stringResource(level.game.level_core.R.string.dummy_long_text).substring(0,60),
                                    textStyle = typography.bodySmall.copy(color = Color.White, fontSize = 12.sp)
                                ) {
                                }
                            }
                        }
                    }
                }
            },
            lazyListState = listState,
            horizontalPadding = 0.dp
        )

        // Bottom Section
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                ScreenBackgroundColor,
                                ScreenBackgroundColor,
                                ScreenBackgroundColor,
                                ScreenBackgroundColor
                            )
                        )
                )
                .padding(horizontal = paddingItem)
                .systemBarsPadding()
        ) {
            // The two buttons are stacked, with the primary Continue Practice action above the
            // transparent-bordered cancel action.
            Column {
                BorderedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onContinueTrail() },
                    borderColor = PrimaryButtonColor,
                    cornerRadius = 0.dp,
                    text = "Continue Practice",
                    textStyle = labelLarge,
                    contrastTextColor = Color.White,
                    borderStroke = BorderStroke(0.dp, Color.Transparent)
                )
                // VerticalSpacer separates the two buttons so they are not drawn touching.
                VerticalSpacer()
                BorderedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onCancelMember() },
                    borderColor = Color.Transparent,
                    cornerRadius = 0.dp,
                    text = "Cancel membership",
                    textStyle = labelLarge,
                    contrastTextColor = CancelTextColor,
                    borderStroke = BorderStroke(0.dp, Color.Transparent)
                )
            }
        }
    }
}



/**
 * Draws a fixed, bordered panel with a heading, a scaled illustration and a bullet line for each
 * benefit. It takes no input, so it looks the same every time it is shown.
 */
@Composable
fun BenefitsPanel(){
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent, shape = RectangleShape)
                .padding(horizontal = 20.dp)
        ) {
            // The list is rebuilt on each recomposition. Its order is the order the bullets appear
            // on screen.
            val benefitsList = listOf(
                "Unlimited access to 700+ meditations and courses.",
                "Personalized daily recommendations tailored to your goals.",
                "Offline access to your favorite content anytime, anywhere",
                "Expert sleep stories for deep relaxation.",
                "Guided yoga & workouts for wellness."
            )

            // Bordered container ka design
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(width = 1.1f.dp, color = CardBorderColor, shape = RoundedCornerShape(20.dp))
                    .background(Color.Transparent,  shape = RoundedCornerShape(20.dp))
                    .padding(20.dp)
            ) {
                // Content ko vertical list me arrange karna
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // This spacer adds to the 20dp spacedBy gap, which leaves extra room above the
                    // title inside the border.
                    VerticalSpacer()
                    Text(
                        text = "What you’ll miss out",
                        style = titleLarge.copy(
                            letterSpacing = 1.sp,
                            textAlign = TextAlign.Center
                        ),
                        color = Color.White,
                        modifier = Modifier.fillMaxWidth()
                    )

                    // painterResource loads the drawable through Compose resources, so the image
                    // comes from the app's packaged drawables.
                    val bitmapImage = painterResource(id = R.drawable.breeingpic)

                      // Scale changes only how the image is drawn, not its layout size. The image
                      // still takes a 200dp-wide slot, but it draws 2x wider and 1.5x taller
                      // around its centre, so it spills past that slot without pushing the other
                      // items aside.
                      Image(
                          painter = bitmapImage,
                          contentDescription = "",
                          modifier = Modifier
                              .width(200.dp).offset(-20.dp, -20.dp)
                              .align(Alignment.End)
                              .scale(scaleX = 2f, scaleY = 1.5f)
                          )

                    // Each benefit becomes one AccentHeading. The Column's spacedBy(20dp) puts an
                    // even gap between them.
                    benefitsList.forEach { benefit ->
                        AccentHeading(title = benefit)
                    }
                }
            }
        }
    }
}


/**
 * Shows how many days remain before the trial ends, using today's date and the premium_till value
 * from the user stats.
 */
@Composable
fun AutopayWarningCard(state: UserStatsUiState) {

    // Modifier order matters here. The first padding works as an outer margin, the border and
    // rounded background are drawn inside it, and the last padding insets the text from that
    // border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .border(
                width = 1.dp,
                color = HighlightColor.copy(alpha = 0.1f),
                shape = RoundedCornerShape(20.dp)
            )
            .background(
                CardBackgroundColor,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(horizontal = 20.dp, vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // Centres the title and the description horizontally inside the card.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title Section
            Text(
                text = "Worried about autopay?",
                style = titleMedium.copy(
                    color = Color.White
                )
            )

            // A fixed 8dp gap between the title and the description.
            Spacer(modifier = Modifier.height(8.dp))

            // Description Section
            Text(
                text = buildString {
                    // The sentence is built in three parts, with the computed day count in the
                    // middle.
                    append("You still have ")
                    // Today's date is formatted as yyyy/MM/dd and passed as the start date. If
                    // userStats, userData or premium_till is null, an empty string is passed as
                    // the end date instead.
                    append(
                        getDifferenceBetweenDates(
                            startDate = getTodaysDate("yyyy/MM/dd"),
                            endDate = state.userStats?.userData?.premium_till ?: ""
                        )
                    )
                    // The result reads "You still have N days before the trial ends.", where N is
                    // whatever getDifferenceBetweenDates returns.
                    append(" days before the trial ends.")
                },
                style = titleMedium.copy(
                    color = Color.White,
                    fontSize = 14.sp
                )
            )
        }
    }
}


/**
 * Draws one bullet row: a small highlight-coloured dot followed by the title text in the same
 * colour.
 */
@Composable
fun AccentHeading(title: String) {
    Row {
        // A 5dp box with a 2.5dp corner radius (half its size) renders as a circle. The background
        // is given that same shape, so it is round before the clip applies.
        Box(
            modifier =
                Modifier
                .size(5.dp)
                .offset(y = 2.dp)
                .background(HighlightColor, RoundedCornerShape(2.5.dp))
                .clip(RoundedCornerShape(2.5.dp))
        )

        // SmallSpacer4 sets the gap between the dot and the text.
        SmallSpacer4()
        // fillMaxWidth with a 20dp end padding lets long benefit lines wrap before the panel's
        // right edge instead of running to it.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth()
                .padding(end = 20.dp),
            style = bodySmall.copy(fontSize = 15.sp, letterSpacing = .7.sp),
            color = HighlightColor
        )
    }
}

/**
 * Draws the tip-bubble image swinging back and forth without end. Its opacity is fixed by the
 * first visible value it receives.
 */
@Composable
@JvmName("SwingingAttentionIcon")
fun SwingingAttentionIcon(
    visible: Boolean,
    delayInSeconds: Float,
    displayDurationInSeconds: Float,
    iconSize: Dp
) {
    // remember has no key, so only the first value of visible is kept. Later changes to that
    // parameter do not change the icon's opacity.
    val isVisible by remember { mutableStateOf(visible) }

    // The infinite transition keeps running for as long as the composable stays in composition.
    val infiniteTransition = rememberInfiniteTransition("swingAnimation")
    // The angle moves linearly from 0 to -20 degrees over 1000ms, then reverses back to 0. One
    // full swing out and back therefore takes 2 seconds, tilting up to 20 degrees
    // counterclockwise.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -20f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "rotationAngle"
    )
    // The box fills the available width less 30dp on each side and centres the image, so the swing
    // stays around the middle.
    Box(
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.image_tip_bubble),
            contentDescription = "Attention Button",
            // Swing around a pivot near the top centre of the icon
            modifier = Modifier.graphicsLayer {
                transformOrigin = TransformOrigin(0.5f, 0.2f)
                // rotation is read inside the graphicsLayer block, so each animation frame updates
                // only the layer's drawing, not the composition or the layout.
                rotationZ = rotation
                // Alpha hides the image but keeps its layout space, so toggling visibility never
                // shifts the surrounding content.
                alpha = if (isVisible) 1f else 0f
            }
        )
    }
}
