/*
 * Shows a dimmed full-screen overlay with a bottom sheet that records a body weight across three
 * pages: a tracking guide, an entry page with a text field and ±0.1 buttons, and a success
 * message. WorkoutPlannerSetWeightScreen owns the page index and the working weight as Compose
 * state. SetPage receives that weight and writes edits back through its onWeightUpdated lambda,
 * which updates the screen's state and recomposes SetPage with the new value. Reaching page 2
 * starts an effect that waits two seconds, hands the weight to the caller's onWeightUpdated and
 * then calls onDismiss. Each page logs a visit, and the buttons log clicks, through EventHelper.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlin.math.abs

import kotlinx.coroutines.delay

import level.game.feature_body.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.BodyLarge
import level.game.level_resources.theme.BodySmall
import level.game.level_resources.theme.HeadlineSmall
import level.game.level_resources.theme.LabelMedium
import level.game.level_resources.theme.TitleLarge

/**
 * Weight entry page. The text field and the two icons all report new values through
 * onWeightUpdated instead of keeping their own copy, so `weight` coming back from the caller is
 * the single value on screen; the text field only keeps a separate string while the user is
 * typing.
 */
@Composable
fun SetPage(
    weight: Float,
    weightFactor: Double,
    step: Int,
    weightKG: Double,
    typography: Typography,
    onWeightUpdated : (Double) -> Unit,
    onDone: () -> Unit,
    eventHelper: EventHelper,
) {
    val colors = LevelTheme.colors
    // Enables the Update button only when the working weight differs from the starting weightKG by
    // more than 0.01. For example, a start of 70.0 keeps the button disabled until one tap on plus
    // gives 70.1, a difference of about 0.1. Returning to 70.0 disables it again.
    val isUpdated = abs(weight - weightKG.toFloat()) > 0.01f
    // Raw text of the field, seeded once from the first weight with one decimal place. It is kept
    // apart from `weight` so partial input such as an empty string can be shown without being
    // parsed.
    var textValue by remember { mutableStateOf(String.format("%.1f", weight)) }
    // True while the user is editing the field by keyboard. It stops the effect below from
    // reformatting the text mid-typing. For example, typing "71" reports 71.0, and without this
    // flag the field would immediately be rewritten to "71.0".
    var isTextFieldUpdated by remember { mutableStateOf(false) }

    // Runs whenever `weight` changes and copies it into the text only when the change came from
    // the buttons or from leaving the field, so the shown text follows the value.
    LaunchedEffect(weight) {
        if (!isTextFieldUpdated) {
            val formattedWeight = String.format("%.1f", weight)
            if (textValue != formattedWeight) {
                textValue = formattedWeight
            }
        }
    }


    Column (
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ){


        // Title with larger font size
        Text(
            text ="Enter Your Weight",
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = HeadlineSmall.copy(fontSize = 24.sp)
        )

        TallSpacer()

        // Weight display with +/- controls
        Row(
            modifier = Modifier.Companion.fillMaxWidth(),
            verticalAlignment = Alignment.Companion.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {


            Icon(
                painter = painterResource(R.drawable.minus_circle_outline),
                tint = LevelBrand.Primary,
                contentDescription = "Decrease",
                modifier = Modifier
                    .size(32.dp)
                    .clickable {
                        // Steps down by 0.1 from the current weight, e.g. 70.0 becomes 69.9, and
                        // reports it as a Double.
                        val newWeight = (weight - 0.1f)
                        onWeightUpdated(newWeight.toDouble())
                        eventHelper.buttonClickedEvent("Weight Decreased", "Weight History", extras = mapOf("Trigger" to "Updated"))
                        // Clearing the flag in the same click lets the weight-keyed effect rewrite
                        // the field with the new value on the next composition, even if the user
                        // had typed before.
                        isTextFieldUpdated = false
                    }
            )

            Spacer(modifier = Modifier.Companion.width(15.dp))


            Box(
                modifier = Modifier
                    .width(77.dp)
                    .height(52.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colors.backgroundSecondary),
                contentAlignment = Alignment.Companion.Center
            ) {
                // Every keystroke is kept verbatim, but only text that parses as a Double is
                // forwarded. Input such as "" or "7a" leaves the weight, and so the Update button
                // state, unchanged.
                BasicTextField(
                    value = textValue,
                    onValueChange = {
                        textValue = it
                        isTextFieldUpdated = true
                        it.toDoubleOrNull()?.let { newWeight -> onWeightUpdated(newWeight) }
                    },
                    modifier = Modifier
                        .onFocusChanged {
                            // When focus is lost, typing mode ends. Parseable text is reported
                            // again. Otherwise the field falls back to the current weight
                            // formatted to one decimal, so the field never stays showing text that
                            // does not match the weight.
                            if (!it.isFocused) {
                                isTextFieldUpdated = false
                                val newWeight = textValue.toDoubleOrNull()
                                if (newWeight != null) {
                                    onWeightUpdated(newWeight)
                                } else {
                                    textValue = String.format("%.1f", weight)
                                }
                            }
                        },
                    textStyle = LabelMedium.copy(
                        color = colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        fontSize = 24.sp,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
                    singleLine = true,
                    cursorBrush = SolidColor(colors.textPrimary)
                )
            }

            Spacer(modifier = Modifier.width(15.dp))


            Icon(
                painter = painterResource(R.drawable.plus_circle),
                contentDescription = "Increase",
                modifier = Modifier
                    .size(32.dp)
                    .clickable {
                        // Mirrors the minus button: adds 0.1, e.g. 70.0 becomes 70.1, reports it
                        // and re-enables text syncing before logging the click.
                        val newWeight = (weight + 0.1f)
                        onWeightUpdated(newWeight.toDouble())
                        isTextFieldUpdated = false
                        eventHelper.buttonClickedEvent("Weight Increased", "Weight History", extras = mapOf("Trigger" to "Updated"))
                    },
                tint = LevelBrand.Primary
            )


        }


        TallSpacer()

        // Update button
        BorderedButton(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .height(50.dp),
            shape = RoundedCornerShape(25.dp),
            onClick = onDone,
            color = if (isUpdated) LevelBrand.Primary else LevelBrand.Primary.copy(alpha = 0.2f),
            text = "Update",
            textColor = Color.White,
            enabled = isUpdated,
            textStyle = TitleLarge.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold),
            borderStroke = BorderStroke(0.dp, Color.Transparent)
        )
    }
}

/**
 * Static confirmation text for page 2. The sheet is closed by the screen's delayed effect, not by
 * anything here.
 */
@Composable
fun WeightSavedMessage(
    typography: Typography
) {
    val colors = LevelTheme.colors

    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        TallSpacer()

        // Success message
        Text(
            text = "Weight Saved Successfully",
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = HeadlineSmall.copy(fontSize = 24.sp)
        )


        TallSpacer()

        TallSpacer()

    }
}



/**
 * Guide page shown before weight entry: a heading, two numbered tips and a button. Whether the
 * button leads on to entry or closes the sheet is decided entirely by the caller's onClick.
 */
@Composable
fun TrackingGuidePage(
    typography: Typography,
    isTrackingBefore: Boolean,
    onClick: () -> Unit,
) {
    val colors = LevelTheme.colors

    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {


        Text(
            text = "How to Accurately Track Your Weight",
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            style = HeadlineSmall.copy(fontSize = 24.sp)
        )
        SmallSpacer()

        Text(
            text = "Follow these simple guidelines for the most accurate results",
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            style = BodySmall.copy(fontSize = 14.sp)
        )

        TallSpacer()

        // Guidelines
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(LevelTheme.colors.backgroundSecondary)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Companion.Start
        ) {


            // Each tip row gives the number a fixed 20dp column and lets the text take the
            // remaining width with weight(1f). Wrapped lines then stay aligned past the number.
            Row(
                modifier = Modifier.Companion.fillMaxWidth(),
                verticalAlignment = Alignment.Companion.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Number
                Text(
                    text = "1.",
                    modifier = Modifier.Companion.width(20.dp),
                    color = LevelTheme.colors.textPrimary,
                    style = BodyLarge.copy(fontSize = 16.sp)
                )

                // Text

                Text(
                    text ="Weigh yourself right after waking up, before eating or drinking anything",
                    modifier = Modifier.Companion.weight(1f),
                    color = LevelTheme.colors.textPrimary,
                    style = BodyLarge.copy(fontSize = 16.sp)
                )
                }

            Row(
                modifier = Modifier.Companion.fillMaxWidth(),
                verticalAlignment = Alignment.Companion.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Number
                Text(
                    text = "2.",
                    modifier = Modifier.Companion.width(20.dp),
                    color = LevelTheme.colors.textPrimary,
                    style = BodyLarge.copy(fontSize = 16.sp))

                // Text

                Text(
                    text = "Check in at the same time to maintain consistency",
                    modifier = Modifier.Companion.weight(1f),
                    color = LevelTheme.colors.textPrimary,
                    style = BodyLarge.copy(fontSize = 16.sp))
                }

            }

        MediumSpacer()

        // Start button
        BorderedButton(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .height(50.dp),
            shape = RoundedCornerShape(25.dp),
            onClick = onClick,
            color = LevelBrand.Primary,
            text = "Let's Go",
            textColor = Color.White,
            textStyle = TitleLarge.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold),
            borderStroke = BorderStroke(0.dp, Color.Transparent)
        )
    }
}

/**
 * Hosts the three pages. initialWeight is the starting value and the comparison base for the
 * Update button. Edits stay in local state until the success page's delayed effect passes them to
 * onWeightUpdated. Dismissal happens through onDismiss, and onDone is called only from the guide
 * when tracking was already done before.
 */
@Composable
fun WorkoutPlannerSetWeightScreen(
    initialWeight : Double,
    weightFactor: Double,
    step: Int,
    isTrackingBefore : Boolean,
    isMetricUnit: Boolean,
    onWeightUpdated: (weight: Double) -> Unit,
    onDismiss: () -> Unit,
    onDone: () -> Unit = {},
    typography: Typography = MaterialTheme.typography,
    modifier: Modifier = Modifier,
    eventHelper: EventHelper,
) {
    // Fixed to "kg", so the save effect below passes the stored weight through without multiplying
    // it.
    val weightType = "kg"

    // Starting page. It is the guide (0) when isTrackingBefore is true or the unit is not metric,
    // and weight entry (1) only for a metric user with isTrackingBefore false.
    var currentPage by remember { mutableIntStateOf(if (isTrackingBefore || !isMetricUnit) 0 else 1) }
    // Working weight held as a Float and seeded once. Because remember has no key, later changes
    // to initialWeight are not picked up while this stays composed.
    var weight by remember { mutableFloatStateOf(initialWeight.toFloat()) }


    val scrollState = rememberScrollState()
    val colors = LevelTheme.colors

    // Dimmed backdrop. A tap on it dismisses on pages 0 and 1. On page 2 the click is disabled, so
    // closing is left to the delayed save effect.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(enabled = currentPage != 2) { onDismiss() }
            .navigationBarsPadding()
    ) {
            // The empty clickable handlers here and on the inner containers consume taps on the
            // sheet. Without them, those taps would reach the backdrop and dismiss it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Companion.BottomCenter)
                    .verticalScroll(scrollState, true)
                    .statusBarsPadding()
                    .clickable {}
            ) {
            // Stacks the sheet and the badge or animation. The sheet is pushed down 75dp so the
            // TopCenter badge overlaps its rounded top edge, and the sheet's inner 80dp top
            // padding keeps page content below the badge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {}
            ) {

                // Sheet content
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 75.dp)
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp))
                        .background(color = colors.background)
                        .padding(horizontal = 20.dp)
                        .padding(top = 80.dp, bottom = 20.dp)
                        .clickable {},
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Companion.CenterHorizontally
                )
                {


                    // Only the branch for the current page is composed. Any other value composes
                    // nothing inside the sheet.
                    when (currentPage) {
                        0 -> {

                            // Keyed on Unit inside the branch, so the visit is logged each time
                            // this page enters composition, not on every recomposition.
                            LaunchedEffect(Unit) {
                                eventHelper.pageVisitEvent(
                                    "Weight Tracking Guide",
                                    "Weight History"


                                )
                            }
                            TrackingGuidePage(
                                typography = typography,
                                onClick = {
                                    eventHelper.buttonClickedEvent("Weight Tracking Guide Completed", "Weight History")
                                    if (isTrackingBefore) {
                                        // With prior tracking, the guide is the only page shown:
                                        // the sheet is dismissed and onDone runs without reaching
                                        // weight entry. Otherwise the flow advances to entry.
                                        onDismiss()
                                        onDone()
                                    } else {
                                        currentPage = 1
                                    }
                                },
                                isTrackingBefore = isTrackingBefore
                            )
                        }

                        1 -> {
                            LaunchedEffect(Unit) {
                                eventHelper.pageVisitEvent(
                                    "Set Weight",
                                    "Weight History"
                                )
                            }
                            // weightKG is the untouched initialWeight, so SetPage compares edits
                            // against the value the sheet opened with. Its onWeightUpdated only
                            // changes local state, and nothing reaches the caller at this point.
                            SetPage(
                                weight = weight,
                                weightFactor = weightFactor,
                                step = step,
                                weightKG = initialWeight,
                                typography = typography,
                                onWeightUpdated = { weight = it.toFloat() },
                                onDone = {
                                    eventHelper.buttonClickedEvent("Weight Updated", "Weight History", extras = mapOf("Weight" to weight.toString()))
                                    currentPage = 2
                                },
                                eventHelper = eventHelper
                            )
                        }

                        2 -> {
                            LaunchedEffect(Unit) {
                                eventHelper.pageVisitEvent(
                                    "Weight Saved",
                                    "Weight History"
                                )
                            }
                            WeightSavedMessage(typography = typography)
                        }

                        else -> {

                        }
                    }
                }

                // Loaded regardless of page, so the tick animation is ready by the time page 2
                // appears.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.Asset("tick_completion.json")
                )


                // Save the weight in kilograms and close shortly after the success message
                LaunchedEffect(currentPage) {
                    // Keyed on currentPage and acting only on page 2. If the page changes or this
                    // leaves composition during the 2000 ms delay, the coroutine is cancelled and
                    // no weight is reported.
                    if (currentPage == 2) {
                        delay(2000)
                        // The Float is widened to Double, so a value such as 70.1f arrives as
                        // about 70.09999847 rather than exactly 70.1.
                        onWeightUpdated(if (weightType == "kg") weight.toDouble() else weight * 0.453592)
                        onDismiss()

                    }

                }

    // On the success page, a single-play tick animation replaces the weight badge in the same
    // top-centre slot. Its 222dp animation sits inside a 150dp box.
    if (currentPage == 2) {
    Box (
    modifier = Modifier
    .align(Alignment.Companion.TopCenter)
    .size(150.dp)
    ) {
        LottieAnimation(
            composition = composition,
            modifier = Modifier.Companion.size(222.dp),
            iterations = 1
        )
    }
    }
    else {


                // Circular weight badge overlapping the top of the sheet on the guide and entry
                // pages. It is drawn after the sheet so it appears above it.
                Box(
                    modifier = Modifier
                        .align(Alignment.Companion.TopCenter)
                        .padding(top = 20.dp)
                        .size(110.dp)
                        .clip(CircleShape)
                        .background(LevelBrand.primary)
                        .border(
                            width = 1.dp,
                            shape = CircleShape,
                            color = LevelBrand.Primary
                        )
                        .shadow(
                            elevation = 5.dp,
                            shape = CircleShape,
                            spotColor = Color(0xFF9E70FF).copy(alpha = 0.6f),
                        )
                ) {
                    Icon(
                        painter = painterResource(R.drawable.weight_icon),
                        contentDescription = "Weight Icon",
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(15.dp),
                        tint = Color.Unspecified,
                    )

                }
            }
            }
            }
        }
    }
