/*
 * Draws a full-screen streak celebration: a looping fire animation with the streak number, a row
 * of week-day states, one card, a continue button and a close button in the top-right corner.
 * StreakIntroScreen keeps two local flags. showContent turns true once after the first composition
 * so the card slides in. showSheet opens a modal bottom sheet explaining streaks when the info
 * card's button is tapped. The sheet's own button closes the sheet and then calls onContinue, so
 * both buttons end at the same callback. The private helpers below build fixed demo rows with
 * hard-coded day labels and states for that sheet.
 */
package level.game.feature_post_activity.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import level.game.level_core.components.DayState
import level.game.level_core.components.LevelButton
import level.game.level_core.components.StreakDayItem
import level.game.level_core.components.WeekDayInfo
import level.game.level_core.components.buildWeekDayInfos
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.CardButtonBorderColor
import level.game.level_core.ui.CardButtonColor
import level.game.level_core.ui.ContinueButtonColor
import level.game.level_core.ui.HighlightColor
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.StreakFreezeColor
import level.game.level_core.ui.StreakNumberStrokeColor
import level.game.level_core.ui.StreakScreenBackground
import level.game.level_core.ui.WeekDayCircleColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.HeadingTextStyle
import level.game.level_resources.theme.InfoTextStyle
import level.game.level_resources.theme.LabelTextStyle
import unnamed.LocalLevelContext

/**
 * Root screen. bestStreak is only used as the starting value for the number animation, and
 * currentStreak only picks the button label. The three nullable callbacks choose which card
 * appears. helper is only forwarded to the bottom sheet for its page-visit event.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StreakIntroScreen(
    streakDays: Int,
    bestStreak: Int,
    currentStreak: Int,
    goal: Int,
    weekDays: List<String>?,
    completedDays: List<DayState>?,
    onContinue: () -> Unit,
    onClose: () -> Unit,
    onLeaguesClick: (() -> Unit)?,
    onAstrologyClick: (() -> Unit)?,
    helper: EventHelper?
) {
    val context = LocalLevelContext.current
    val colorScheme = MaterialTheme.colorScheme
    // The keys make the list rebuild only when goal, weekDays or completedDays changes between
    // recompositions. Otherwise the cached result is reused.
    val dayInfos = remember(goal, weekDays, completedDays) {
        buildWeekDayInfos(goal, weekDays, completedDays)
    }

    // showContent starts false and is set true by the effect below after the first composition.
    // AnimatedVisibility therefore sees a false-to-true change and plays its enter animation
    // instead of showing the card at once.
    var showContent by remember { mutableStateOf(false) }
    var showSheet by remember { mutableStateOf(false) }
    // skipPartiallyExpanded = true opens the sheet straight to full expansion. This matches the
    // sheet content, which asks for 90 percent of the screen height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The Unit key never changes, so this runs once each time the screen enters composition.
    LaunchedEffect(Unit) { showContent = true }

    // Back presses are consumed and ignored on this screen
    BackHandler { }

    // Children stack back to front: the blurred image, the main column, then the close button. The
    // close button comes last so it draws above the column and gets touches first where they
    // overlap.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = StreakScreenBackground)
    ) {

        // ContentScale.Crop scales the image to cover the whole screen, cutting off overflow
        // instead of leaving empty bands. The 10.dp blur softens it behind the content.
        Image(
            painter = painterResource(id = 2131231913),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().blur(10.dp),
            contentScale = ContentScale.Crop
        )


        // statusBarsPadding keeps the fire clear of the status bar. The bottom inset is handled
        // separately by navigationBarsPadding on the continue button.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            Spacer(Modifier.height(70.dp))
            // The best streak is the "old" value. For example, bestStreak 4 with streakDays 5
            // animates 4 to 5, while bestStreak 5 with streakDays 5 shows a static outlined 5.
            StreakFireWithNumber(
                streakDays = streakDays,
                oldStreakDays = bestStreak
            )

            // Subtitle
            Spacer(Modifier.height(4.dp))
            Text(
                text = "Day Streak",
                color = Color.White,
                textAlign = TextAlign.Center,
                style = HeadingTextStyle.copy(fontSize = 24.sp)
            )

            Spacer(Modifier.height(24.dp))
            showWeekDayRow(days = dayInfos)

            // The weighted spacer takes all height left over in the full-size column. This pushes
            // the card and the button to the bottom of the screen.
            Spacer(Modifier.weight(1f))

            // The lambda { it } starts the card offset by its own full height, so it slides up
            // from below while fading in, both over 500 ms.
            AnimatedVisibility(
                visible = showContent,
                enter = fadeIn(tween(500)) + slideInVertically(tween(500)) { it }
            ) {
                // The first non-null callback wins. If both onLeaguesClick and onAstrologyClick
                // are set, only the leagues card appears. The streak info card shows only when
                // both are null, and its button opens the sheet.
                when {
                    onLeaguesClick != null -> showLeaguesCard(onClick = onLeaguesClick)
                    onAstrologyClick != null -> showUnlockBanner(onClick = onAstrologyClick)
                    else -> showStreakInfoCard(onClick = { showSheet = true })
                }
            }

            Spacer(Modifier.height(16.dp))

            // The label depends only on currentStreak. A value of 0 or 1 gives "Let's Go", and 3
            // gives "Continue".
            LevelButton(
                text = if (currentStreak <= 1) "Let's Go" else "Continue",
                onClick = { onContinue() },
                color = ContinueButtonColor,
                textColor = Color.White,
                border = BorderStroke(0.dp, Color.Transparent),
                elevation = 8.dp,
                textStyle = LabelTextStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .navigationBarsPadding()
            )

            Spacer(Modifier.height(16.dp))
        }

        // Remembered so the clickable below keeps the same interaction source across
        // recompositions. Together with indication = null, no ripple is drawn on tap.
        val interactionSource = remember { MutableInteractionSource() }
        // Circular close button. RoundedCornerShape(50) rounds each corner by 50 percent, turning
        // the 36.dp square into a circle. The click handler sits on the 20.dp icon inside it.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 40.dp, end = 20.dp)
                .align(Alignment.TopEnd)
                .size(36.dp)
                .background(
                    color = Color.Black.copy(alpha = 0.5f),
                    shape = RoundedCornerShape(50)
                )
        ) {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "Close",
                tint = Color.White,
                modifier = Modifier
                    .size(20.dp)
                    .clickable(
                        interactionSource,
                        indication = null,
                        onClick = onClose
                    )

            )
        }
    }

    // The sheet is composed outside the Box and only while showSheet is true. A swipe-down or a
    // scrim tap calls onDismissRequest, which clears the flag and removes the sheet.
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = sheetState,
            containerColor = LevelTheme.colors.surface
        ) {
            // The flag is cleared before onContinue runs, so the sheet is already closing when the
            // caller reacts.
            HowDoesStreakWorkSheet(
                onClick = {
                    showSheet = false
                    onContinue()
                },
                helper = helper
            )
        }
    }
}

@Composable
@JvmName("showStreakFireWithNumber") fun StreakFireWithNumber(
    streakDays: Int,
    oldStreakDays: Int
) {
    // The composition is null until the asset has loaded. Until then, LottieAnimation and the
    // progress state have nothing to draw.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("fire.json")
    )

    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    // The test is strictly greater. An equal or lower streak takes the static branch with no
    // animation.
    val increased = streakDays > oldStreakDays

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.size(200.dp)
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .size(180.dp)
                .offset(y = (-25).dp)
        )

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .offset(y = 50.dp)
        ) {
            if (increased) {
                // Starts at the old value and has no remember key, so it keeps its own value
                // across recompositions. Only the effect below moves it to streakDays.
                var targetNumber by remember { mutableStateOf(oldStreakDays) }

                // Keyed on streakDays, so it reruns if that value changes. Example: old 4, new 5
                // shows 4 for 600 ms, then switches the target to 5 and starts the transition.
                LaunchedEffect(streakDays) {
                    delay(600)
                    targetNumber = streakDays
                }

                // The new number enters from one full height above ({ -it }) while the old one
                // leaves downward ({ it }), both fading. In this branch the number is filled with
                // StreakNumberStrokeColor, without the white layer used in the other branch.
                AnimatedContent(
                    targetState = targetNumber,
                    transitionSpec = {
                        slideInVertically { -it } + fadeIn() togetherWith
                                slideOutVertically { it } + fadeOut()
                    },
                    label = "streakNumber"
                ) { number ->
                    Text(
                        text = number.toString(),
                        color = StreakNumberStrokeColor,
                        style = HeadingTextStyle.copy(fontSize = 110.sp)
                    )
                }
            } else {

                // Two Texts are stacked in the same centered Box. This first one draws only the
                // glyph outlines with a 24-pixel round-joined stroke. The stroke is centered on
                // each edge, so about 12 pixels show outside the white fill drawn next.
                Text(
                    text = streakDays.toString(),
                    color = StreakNumberStrokeColor,
                    style = HeadingTextStyle.copy(
                        fontSize = 110.sp,
                        drawStyle = Stroke(width = 24f, join = StrokeJoin.Round)
                    )
                )

                // Drawn after the stroke layer so the white fill covers the inner half of the
                // outline.
                Text(
                    text = streakDays.toString(),
                    color = Color.White,
                    style = HeadingTextStyle.copy(fontSize = 110.sp)
                )
            }
        }
    }
}

/**
 * Lays out one StreakDayItem per entry, spaced evenly across the width less 40.dp on each side. An
 * empty list gives an empty row. The positional size, font and color arguments mean whatever
 * StreakDayItem's signature defines.
 */
@Composable
private fun showWeekDayRow(days: List<WeekDayInfo>) {
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp)
    ) {
        days.forEach { day ->

            StreakDayItem(
                day.dayName,
                day.state,
                26.dp,
                14f,
                16.dp,
                8.dp,
                WeekDayCircleColor.copy(alpha = 0.2f),
                true
            )
        }
    }
}

/**
 * Card explaining streaks, with a looping snowflake animation in its bottom-end corner. The
 * animation is drawn first and the text column on top of it. The column's 100.dp end padding
 * matches the animation's 100.dp width, so wrapped text stops before reaching it.
 */
@Composable
fun showStreakInfoCard(
  onClick: () -> Unit
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("streak_snowflake.json")
    )
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    Box(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp)
        .clip(RoundedCornerShape(20.dp))
        .background(
            color = Color.White.copy(alpha = 0.1f)
        )
    ) {


            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .size(100.dp)
                    .align(Alignment.BottomEnd)
            )


        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp, end = 100.dp, bottom = 20.dp)
        ) {
            Text(
                text = "What's a streak?",
                color = Color.White,
                style = HeadingTextStyle.copy(fontSize = 18.sp)
            )

            // Only the words "streak freeze" get StreakFreezeColor. The rest takes the Text's 70
            // percent white.
            val annotated = buildAnnotatedString {
                append("Show up daily to grow it. Miss a day, and it resets unless you use a ")
                withStyle(SpanStyle(color = StreakFreezeColor)) {
                    append("streak freeze")
                }
                append(".")
            }

            Text(
                text = annotated,
                color = Color.White.copy(alpha = 0.7f),
                lineHeight = 18.sp,
                style = BodyTextStyle.copy(fontSize = 13.sp)
            )

            Spacer(Modifier.height(4.dp))

            // The click goes straight to the caller's lambda. In StreakIntroScreen it sets
            // showSheet, opening the explanation sheet.
            LevelButton(
                text = "How it works?",
                onClick = onClick,
                color = CardButtonColor,
                textColor = Color.White,
                border = BorderStroke(1.dp, CardButtonBorderColor),
                elevation = 4.dp,
                textStyle = TextStyle(fontSize = 12.sp, fontFamily = FontFamily(Font(2131296272))),
                modifier = Modifier
            )
        }
    }

}

/**
 * Draws content in a bordered card with a numbered circular badge sitting on its top edge. The
 * card is pushed down 14.dp and the 32.dp badge is drawn afterwards at the top-start. The badge's
 * vertical center falls at 16.dp, just over the card's top border. The extra 4.dp top padding
 * inside the card keeps content clear of the badge. Clipping comes before the border and
 * background so both follow the 16.dp corners.
 */
@Composable
fun showNumberedStep(
    number: Int,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, LevelTheme.colors.cardBorder, RoundedCornerShape(16.dp))
                .background(LevelTheme.colors.cardBackground)
                .padding(16.dp)
                .padding(top = 4.dp),
        ) {
            content()
        }

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .offset(x = 8.dp)
                .size(32.dp)
                .background(
                    color = LevelBrand.Primary,
                    shape = RoundedCornerShape(50)
                )
        ) {
            Text(
                text = number.toString(),
                color = Color.White,
                style = HeadingTextStyle.copy(fontSize = 16.sp)
            )
        }
    }
}

/**
 * Bottom-sheet body: a scrollable column of steps with a button fixed below it, all inside a
 * fixed-height column. weight(1f, fill = false) lets the scrolling part be as short as its content
 * but never taller than the space left after the button. The button therefore stays visible
 * however long the steps get.
 */
@Composable
fun HowDoesStreakWorkSheet(
    onClick: () -> Unit,
    helper: EventHelper?
) {
    val context = LocalLevelContext.current
    val colorScheme = MaterialTheme.colorScheme
    val scrollState = rememberScrollState()
    // Example: a 800dp-tall screen gives 720.dp. The value is read from the current configuration,
    // so it follows rotation.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp * 0.9f

    // Logs one page-visit event each time the sheet enters composition. Nothing is logged when
    // helper is null.
    LaunchedEffect(Unit) {
        helper?.pageVisitEvent("How Does Streak Work", "Streak Intro")
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(screenHeight)
            .navigationBarsPadding()
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .verticalScroll(scrollState)
                .padding(horizontal = 20.dp)
                .padding(top = 32.dp)
        ) {
            Text(
                text = "How does\nStreak work?",
                color = LevelTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                lineHeight = 40.sp,
                style = HeadingTextStyle.copy(fontSize = 32.sp)
            )

            Spacer(modifier = Modifier.height(28.dp))

            // Overlays the weekly card on the first step. The step is pushed 40.dp down, while the
            // card is aligned top-end and shifted 20.dp down and 15.dp right. As a result, the
            // card covers the upper right of step 1 and sticks out slightly past the column's end
            // padding.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp)
                ) {

                // This first numbered step and the two below all render showStreakFreezeExample as
                // their content.
                showNumberedStep(
                        number = 1,
                        content = { showStreakFreezeExample() }
                    )
                }

                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .width(170.dp)
                        .offset(x = 15.dp, y = 20.dp)
                        .graphicsLayer { }
                ) {
                    showWeeklyStreakCard()
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            showNumberedStep(
                number = 2,
                content = { showStreakFreezeExample() }
            )

            Spacer(modifier = Modifier.height(24.dp))

            showNumberedStep(
                number = 3,
                content = { showStreakFreezeExample() }
            )

            Spacer(modifier = Modifier.height(28.dp))
            // The count of 5 is fixed text and is not read from any parameter.
            Text(
                text = "You get 5 streak freezes in a month! Use them carefully",
                color = LevelTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                style = InfoTextStyle
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // Placed outside the scrolling column so it stays pinned at the bottom of the sheet. Its
        // click is the callback that closes the sheet and continues.
        LevelButton(
            text = "Let's Go",
            onClick = onClick,
            color = LevelBrand.Primary,
            textColor = Color.White,
            border = BorderStroke(0.dp, Color.Transparent),
            elevation = 8.dp,
            textStyle = LabelTextStyle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 12.dp, bottom = 16.dp)
        )
    }
}

/**
 * Fixed four-day sample: two completed days, one day saved by a freeze, then an empty day. days
 * and states are paired by index, so states must have at least as many entries as days or the
 * lookup throws.
 */
@Composable
private fun showStreakFreezeExample() {
    val days = listOf(
        "Mo", "Tu", "We", "Th"
    )
    val states = listOf(
        DayState.COMPLETED,
        DayState.COMPLETED,
        DayState.FREEZE,
        DayState.EMPTY
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // forEachIndexed supplies the index used to fetch the matching state, keeping label and
        // state aligned.
        days.forEachIndexed { index, label ->
            StreakDayItem(
                label,
                states[index],
                24.dp,
                13f,
                13.dp,
                5.dp,
                LevelTheme.colors.surface
            )
        }
    }
}

/**
 * Fixed weekly summary card showing two completed days out of seven. The "2" below is literal text
 * that matches the two COMPLETED entries. Changing one without the other makes them disagree.
 */
@Composable
private fun showWeeklyStreakCard() {
    val days = listOf("Mo", "Tu", "We", "Th", "Fr", "Sa", "Su")
    val completedDays = listOf(
        DayState.COMPLETED,
        DayState.COMPLETED,
        DayState.EMPTY,
        DayState.EMPTY,
        DayState.EMPTY,
        DayState.EMPTY,
        DayState.EMPTY
    )

    Column(
        horizontalAlignment = Alignment.End,
        modifier = Modifier
            .background(
                color = LevelTheme.colors.cardBackground,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 10.dp, vertical = 8.dp)
    ) {
        // The "This week" label sits on the left and is nudged down 8.dp. The weighted spacer
        // pushes the streak count to the right end.
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = "This week",
                style = LabelTextStyle.copy(fontSize = 10.sp),
                color = LevelTheme.colors.textPrimary,
                modifier = Modifier.padding(top = 8.dp)
            )

            Spacer(Modifier.weight(1f))

            Column(
                horizontalAlignment = Alignment.End,
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
            ) {
                Text(
                    text = "2",
                    color = LevelBrand.Accent,
                    lineHeight = 32.sp,
                    style = HeadingTextStyle.copy(fontSize = 32.sp)
                )

                Text(
                    text = "Day Streak",
                    style = LabelTextStyle.copy(fontSize = 9.sp),
                    color = LevelTheme.colors.textPrimary
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Pairs each label with completedDays at the same index. Both lists hold seven
            // entries, Monday through Sunday.
            days.forEachIndexed { index, label ->
                StreakDayItem(
                    label,
                    completedDays[index],
                    14.dp,
                    8f,
                    8.dp,
                    3.dp,
                    LevelTheme.colors.surface
                )
            }
        }
    }
}

/**
 * Card announcing leagues, with an image anchored bottom-end behind the text. The description is
 * limited to 55 percent of the card width so it wraps before reaching the 140.dp image. The button
 * sends the tap to the caller's onClick.
 */
@Composable
private fun showLeaguesCard(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(
                color = Color.White.copy(alpha = 0.1f)
            )
    ) {
        Image(
            painter = painterResource(id = 2131232133),
            contentDescription = "Leagues",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(140.dp)
                .padding(end = 10.dp, bottom = 20.dp)
                .align(Alignment.BottomEnd)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(20.dp)
        ) {

            // Only "Leagues" gets HighlightColor. The prefix stays white from the Text's color.
            val annotated = buildAnnotatedString {
                append("You've unlocked ")
                withStyle(SpanStyle(color = HighlightColor)) {
                    append("Leagues")
                }
            }

            Text(
                text = annotated,
                color = Color.White,
                lineHeight = 26.sp,
                style = HeadingTextStyle.copy(fontSize = 20.sp)
            )

            Text(
                text = "Compete with users across the globe and elevate yourself to the next level!",
                color = Color.White.copy(alpha = 0.7f),
                lineHeight = 18.sp,
                style = BodyTextStyle.copy(fontSize = 13.sp),
                modifier = Modifier.fillMaxWidth(0.55f)
            )

            Spacer(Modifier.height(4.dp))

            LevelButton(
                text = "Go to Leaderboard",
                onClick = onClick,
                color = CardButtonColor,
                textColor = Color.White,
                border = BorderStroke(1.dp, CardButtonBorderColor),
                elevation = 4.dp,
                textStyle = TextStyle(fontSize = 12.sp, fontFamily = FontFamily(Font(2131296272))),
                modifier = Modifier
            )
        }
    }
}

/**
 * Banner announcing astrology recommendations. Unlike the other cards, it is a Row that splits
 * width 60/40 between the text column and the image, so the two sit side by side without
 * overlapping.
 */
@Composable
private fun showUnlockBanner(onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White.copy(alpha = 0.1f))
            .padding(20.dp)
    ) {

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.weight(0.6f)
        ) {

            // Two separate spans, "Astrology" and "unlocked", get HighlightColor. The plain text
            // between and after them stays white.
            val annotated = buildAnnotatedString {

                withStyle(SpanStyle(color = HighlightColor)) {
                    append("Astrology")
                }
                append(" based recommendations ")

                withStyle(SpanStyle(color = HighlightColor)) {
                    append("unlocked")
                }
                append("!")
            }

            Text(
                text = annotated,
                color = Color.White,
                lineHeight = 24.sp,
                style = HeadingTextStyle.copy(fontSize = 18.sp)
            )

            Text(
                text = "Know what to do based on your Vedic chart",
                color = Color.White.copy(alpha = 0.7f),
                style = BodyTextStyle.copy(fontSize = 13.sp)
            )

            Spacer(Modifier.height(4.dp))

            LevelButton(
                text = "Try Now \u2192",
                onClick = onClick,
                color = CardButtonColor,
                textColor = Color.White,
                border = BorderStroke(1.dp, CardButtonBorderColor),
                elevation = 4.dp,
                textStyle = TextStyle(fontSize = 12.sp, fontFamily = FontFamily(Font(2131296272))),
                modifier = Modifier
            )
        }


        // The 0.4 weight gives the image the remaining 40 percent of the row. ContentScale.Fit
        // keeps the whole image visible within that width.
        Image(
            painter = painterResource(id = 2131232118),
            contentDescription = "Astrology",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .weight(0.4f)
                .padding(start = 8.dp)
        )
    }
}
