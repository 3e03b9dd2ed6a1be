/*
 * Builds the two-tab Streak & League profile screen. StreakAndLeague is the root: it owns the list
 * scroll state, the tooltip step counter `tier` and the flags for the overlay sheets, and it hosts
 * StreakAndLeagueTabs as the single item of a LevelScaffold list. The tabs switch between
 * StreakPage (streak summary, reminder button, week row, calendar, Hall of Fame card) and
 * LeagueSection (league intro or XP card plus leaderboard). Data flows down from ProfileState, and
 * every user action goes back up as a ProfileEvents value through `onEvent`. The tooltip
 * walkthrough runs in order: tier 1 marks the streak summary, tier 2 the rank card and tier 3 the
 * leaderboard, and each dismissal moves the counter up by one.
 */
package level.game.feature_profile.presentation

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import android.widget.Toast
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.events.ProfileState
import level.game.level_core.components.CustomTooltip
import level.game.level_core.components.ExtraSmallSpacer
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.LeagueCountdown
import level.game.level_core.components.LeagueProgress
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.LevelLoader
import level.game.level_core.components.MonthCalendar
import level.game.level_core.components.TinySpacer
import level.game.level_core.components.WeekDayItem
import level.game.level_core.components.getCurrentWeekDates
import level.game.level_core.components.getWeekDayInfoList
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.InsightData
import level.game.level_core.domain.LeagueResponse
import level.game.level_core.domain.Stats
import level.game.level_core.domain.UserData
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getSetOfDatesFromString
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.extensions.toKorSame
import level.game.level_core.ui.CircleBackground
import level.game.level_core.ui.GradientTextEnd
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.StreakCardBorder
import level.game.level_core.ui.StreakGradientEnd
import level.game.level_core.ui.StreakGradientStart
import level.game.level_resources.theme.ButtonStyle
import level.game.level_resources.theme.CaptionStyle
import level.game.level_resources.theme.DisplayStyle
import level.game.level_resources.theme.EmphasisStyle
import level.game.level_resources.theme.HeadlineStyle
import level.game.level_resources.theme.SectionTitleStyle
import level.game.level_resources.theme.SubtitleStyle
import unnamed.LocalLevelContext

/**
 * Full-screen dialog wrapper around StreakDialogContent. StreakAndLeague shows it while
 * `state.showBonusXpPopup` is true, with `onContinue` claiming the bonus XP and `onDismiss`
 * clearing the popup flag.
 */
@Composable
fun StreakDialog(onContinue: () -> Unit, onDismiss: () -> Unit){
    // A back press or a tap outside the dialog goes through `onDismiss`, the same callback the
    // content receives, so every way of closing the dialog ends in the same event.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ){
        StreakDialogContent(onContinue = onContinue, onDismiss = onDismiss)
    }
}

/**
 * Chooses between two card layouts using the 100 threshold on `streak`. Up to 100 it shows a short
 * teaser whose height is `screenWidth / 2.5`; above 100 it shows the full Hall of Fame card, whose
 * height is `screenWidth` itself. StreakPage passes 60% of the screen height as `screenWidth`. For
 * an 800dp screen that is 480, giving a 192dp teaser or a 480dp full card. The whole card is one
 * click target that calls `navigateToHallOfFame`.
 */
@Composable
fun HallOfFameCard(
    badgeUrl: String,
    badgeName: String,
    userName: String,
    streak: Int,
    screenWidth: Float,
    navigateToHallOfFame: () -> Unit
) {
    // The boundary is inclusive: a streak of exactly 100 still gets the teaser, and 101 is the
    // first value that gets the full card.
    if (streak <= 100) {
        Box (
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .height((screenWidth / 2.5f).dp)
                .clickable { navigateToHallOfFame() }
        ){
            Image(
                painterResource(2131231288),
                "hall of fame header",
                Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)),
                contentScale = ContentScale.Crop
            )
            Column(
                Modifier.padding(top = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("Streak", color = LevelBrand.Accent, style = SectionTitleStyle)
                Spacer(Modifier.height(10.dp))
                Image(
                    painterResource(2131231289),
                    "hall of fame text",
                    Modifier.fillMaxWidth().padding(horizontal = 30.dp)
                )
            }
            // Pins the "View Now" label to the bottom centre of the card, 20dp up from the bottom
            // edge, on top of the cropped header image.
            Box(Modifier.align(Alignment.BottomCenter).padding(bottom = 20.dp)) {
                Text(
                    "View Now",
                    Modifier
                        .border(BorderStroke(1.dp, LevelBrand.Primary), RoundedCornerShape(20.dp))
                        .padding(horizontal = 40.dp, vertical = 15.dp),
                    color = Color.White,
                    style = EmphasisStyle.copy(fontSize = 14.sp)
                )
            }
        }
    } else {
        // Full card for streaks above 100. It is taller and stacks a title block, a badge and
        // greeting block, and a bottom label in one Column over the background image.
        Box (
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .height(screenWidth.dp)
                .clickable { navigateToHallOfFame() }
        ){
            Image(
                painterResource(2131231286),
                "hall of fame header",
                Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)),
                contentScale = ContentScale.Crop
            )
            Column {
                Column(
                    Modifier.padding(top = 30.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("Streak", color = LevelBrand.Accent, style = SectionTitleStyle)
                    Spacer(Modifier.height(10.dp))
                    Image(
                        painterResource(2131231289),
                        "hall of fame text",
                        Modifier.fillMaxWidth().padding(horizontal = 30.dp)
                    )
                }
                MediumSpacer()
                // `weight(1f)` lets this middle block take all the height left between the title
                // block and the bottom label, and its content is centred vertically within that
                // space.
                Column(
                    Modifier.weight(1f).fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("You are a", color = Color.White, style = SectionTitleStyle.copy(fontSize = 16.sp))
                    SmallSpacer()
                    // Badge name colour steps up every 100 streak days
                    val badgeColors = listOf(
                        Color(0xFF9D77EE),
                        Color(0xFFF068AA),
                        Color(0xFF6A6CFA),
                        Color(0xFF8FCECD),
                        Color(0xFFF7D766)
                    )
                    // Picks the badge-name colour in steps of 100. Here `streak` is always above
                    // 100, so 101–200 uses index 0, 201–300 index 1, 301–400 index 2, 401–500
                    // index 3, and anything above 500 index 4. For example, 350 gives
                    // `badgeColors[2]`.
                    Text(
                        badgeName,
                        color = when {
                            streak <= 200 -> badgeColors[0]
                            streak <= 300 -> badgeColors[1]
                            streak <= 400 -> badgeColors[2]
                            streak <= 500 -> badgeColors[3]
                            else -> badgeColors[4]
                        },
                        style = ButtonStyle.copy(fontSize = 34.sp)
                    )
                    SmallSpacer()
                    // This weighted box takes the remaining vertical space. The trophy image fills
                    // its height, and the remote badge image is drawn on top of it at 60×60dp in
                    // the bottom-start corner.
                    Box(Modifier.weight(1f)) {
                        Image(
                            painterResource(2131232157),
                            "Trophy",
                            Modifier.fillMaxHeight(),
                            contentScale = ContentScale.Crop
                        )
                        loadImageForThisUrl(badgeUrl, Modifier.align(Alignment.BottomStart), 60.dp, 60.dp)
                    }
                    MediumSpacer()
                    // Keeps only the text before the first single space, so "A B" greets "A". A
                    // name with no space is used whole. For an empty name, `split` returns one
                    // empty element and the greeting ends after "Congratulations ".
                    val firstName = userName.split(" ").firstOrNull()
                    Text(
                        "Congratulations " + (firstName ?: ""),
                        Modifier.padding(horizontal = 20.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = EmphasisStyle.copy(fontSize = 22.sp)
                    )
                    MediumSpacer()
                    // The sentence is built from three spans with the same size. The middle span
                    // shows the streak number in the accent colour and uses a different font
                    // resource from the white text around it.
                    Text(
                        buildAnnotatedString {
                            withStyle(SpanStyle(color = Color.White, fontSize = 14.sp, fontFamily = FontFamily(Font(2131296272)))) {
                                append("You've entered the Hall of Fame with ")
                            }
                            withStyle(SpanStyle(color = LevelBrand.Accent, fontSize = 14.sp, fontFamily = FontFamily(Font(2131296257)))) {
                                append(streak.toString())
                            }
                            withStyle(SpanStyle(color = Color.White, fontSize = 14.sp, fontFamily = FontFamily(Font(2131296272)))) {
                                append(" completed activities. You're an inspiration!")
                            }
                        },
                        Modifier.padding(horizontal = 20.dp),
                        textAlign = TextAlign.Center,
                        style = CaptionStyle
                    )
                }
                MediumSpacer()
                // This label looks like a full-width button but has no click handler. Taps on it
                // reach the `clickable` on the outer card Box.
                Box(Modifier.padding(20.dp)) {
                    Text(
                        "View Hall of Fame",
                        Modifier
                            .fillMaxWidth()
                            .border(BorderStroke(1.dp, LevelBrand.Primary), RoundedCornerShape(20.dp))
                            .padding(horizontal = 40.dp, vertical = 15.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = EmphasisStyle.copy(fontSize = 14.sp)
                    )
                }
            }
        }
    }
}

/**
 * Streak card with two rings that overlap its top edge. The left ring shows the current streak and
 * the right ring shows the larger of current and highest. A bottom row sends a share event. Both
 * rings play the same looping flame animation behind the number.
 */
@Composable
fun StreakSummary(
    highestStreak: Int,
    currentStreak: Int,
    dates: List<String>,
    onEvent: (ProfileEvents) -> Unit
) {
    val context = LocalContext.current
    // The composition and its animated progress are created once and used by both LottieAnimation
    // calls. Both flames therefore run in step, and `IterateForever` keeps them looping for as
    // long as the card is shown.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("fire_animation.json"))
    val circleSize = 70f
    val lottieProgress = animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    // The current-streak number gets the gradient style only when the week helper returns exactly
    // seven dates from `dates`. Any other count shows plain white digits.
    val isFullWeek = getCurrentWeekDates("yyyy-MM-dd", dates).size == 7
    // `circleSize` is the ring diameter in dp (70). Half of it, 35dp, is added as top padding here
    // so that the rings, pulled upward later, stay inside this Box's bounds.
    val halfCircle = circleSize / 2
    Box(Modifier.fillMaxWidth().padding(top = halfCircle.dp)) {
        Box(
            Modifier
                .fillMaxWidth()
                .height((130 - halfCircle + 10 + 30).dp)
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(
                    Brush.linearGradient(listOf(StreakGradientStart, StreakGradientEnd)),
                    RoundedCornerShape(20.dp)
                )
                .border(BorderStroke(2.dp, StreakCardBorder), RoundedCornerShape(20.dp)),
            contentAlignment = Alignment.Center
        ) {
            // A 40%-black layer over the gradient darkens the card behind the rings and the
            // labels.
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)))
            // Vertical 2dp divider between the two rings. Its 40dp bottom padding stops it above
            // the share row, while XpComposable's divider runs almost to the bottom.
            Box(
                Modifier
                    .fillMaxHeight()
                    .width(2.dp)
                    .padding(top = 10.dp, bottom = 40.dp)
                    .background(LevelBrand.Primary)
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.7f))
                    .clickable { onEvent(ProfileEvents.ShareStreak(context, currentStreak.toString())) }
                    .align(Alignment.BottomCenter)
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Share", color = Color.White, lineHeight = 14.sp, style = CaptionStyle)
                HorizontalSpacer()
                Image(
                    painterResource(2131231589),
                    "Share",
                    Modifier.size(16.dp).offset(y = (-2).dp)
                )
            }
        }
        Row(
            Modifier.fillMaxWidth().offset(y = (-halfCircle + 10).dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box {
                    // Progress is fixed at 1f, so the indicator always draws a complete ring as a
                    // decoration, not as a measure of progress.
                    CircularProgressIndicator(
                        progress = { 1f },
                        modifier = Modifier.size(circleSize.dp).align(Alignment.Center),
                        color = LevelBrand.Primary,
                        strokeWidth = 6.dp,
                        trackColor = LevelBrand.secondary,
                        strokeCap = StrokeCap.Round
                    )
                    // Inner disc of 70 − 20 = 50dp clipped to a circle. The flame inside is 70 −
                    // 40 = 30dp and shifted 5dp up so the number can sit over its lower part.
                    Box(
                        Modifier
                            .clip(CircleShape)
                            .size((circleSize - 20).dp)
                            .background(StreakGradientStart)
                            .align(Alignment.Center)
                    ) {
                        LottieAnimation(
                            composition = composition,
                            progress = { lottieProgress.progress },
                            modifier = Modifier
                                .alpha(0.8f)
                                .align(Alignment.Center)
                                .size((circleSize - 40).dp)
                                .offset(y = (-5).dp)
                        )
                        // A value of -1 hides the current-streak number and leaves only the flame.
                        // Any other value, including 0, is shown.
                        if (currentStreak != -1) {
                            if (isFullWeek) {
                                // `%02d` pads to at least two digits: 7 shows as "07" and 123
                                // stays "123". Only the gradient, chosen by `isFullWeek`, differs
                                // between the two branches.
                                Text(
                                    String.format("%02d", currentStreak),
                                    Modifier.align(Alignment.Center),
                                    style = DisplayStyle.copy(
                                        brush = Brush.verticalGradient(listOf(LevelBrand.Accent, GradientTextEnd)),
                                        fontSize = 20.sp
                                    )
                                )
                            } else {
                                Text(
                                    String.format("%02d", currentStreak),
                                    Modifier.align(Alignment.Center),
                                    color = Color.White,
                                    style = DisplayStyle.copy(fontSize = 20.sp)
                                )
                            }
                        }
                    }
                }
                Text("Current streak", color = Color.White, style = CaptionStyle)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box {
                    CircularProgressIndicator(
                        progress = { 1f },
                        modifier = Modifier.size(circleSize.dp).align(Alignment.Center),
                        color = LevelBrand.Primary,
                        strokeWidth = 6.dp,
                        trackColor = StreakGradientEnd,
                        strokeCap = StrokeCap.Round
                    )
                    Box(
                        Modifier
                            .clip(CircleShape)
                            .size((circleSize - 20).dp)
                            .background(CircleBackground)
                            .align(Alignment.Center)
                    ) {
                        LottieAnimation(
                            composition = composition,
                            progress = { lottieProgress.progress },
                            modifier = Modifier
                                .alpha(0.8f)
                                .align(Alignment.Center)
                                .size((circleSize - 40).dp)
                                .offset(y = (-5).dp)
                        )
                        // Shows the larger of the two values, so the "highest" ring never reads
                        // lower than the current one. For current 12 and highest 9 it shows "12".
                        // The -1 check used on the left ring is not applied here.
                        Text(
                            String.format("%02d", maxOf(currentStreak, highestStreak)),
                            Modifier.align(Alignment.Center),
                            color = Color.White,
                            style = DisplayStyle.copy(fontSize = 20.sp)
                        )
                    }
                }
                Text("Highest streak", color = Color.White, style = CaptionStyle)
            }
        }
    }
}

/**
 * Wraps MonthCalendar for the streak history. It turns the selected date strings into a set, takes
 * the shown month from `state.calendarMonth`, and sizes the calendar to the screen width minus
 * 45dp. A month change sends CalendarMonthChanged with the new month's first argument and the same
 * selected set. A date tap passes the date's `toString()` up through `onDateClick`.
 */
@Composable
fun StreakCalendar(
    freezeDates: List<String>,
    onEvent: (ProfileEvents) -> Unit,
    typography: Typography,
    state: ProfileState,
    selectedDates: List<String>,
    onDateClick: (String) -> Unit
) {
    val screenWidth = LocalLevelContext.current.screenWidth
    Column (
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        val month = state.calendarMonth
        // The set is rebuilt from the string list on every recomposition. The same set is passed
        // to the calendar and captured in the month-change event.
        val selected = getSetOfDatesFromString(selectedDates)
        MonthCalendar(
            freezeDates,
            Modifier.clip(RoundedCornerShape(20.dp)),
            screenWidth - 45.dp,
            month,
            selected,
            { first, _ -> onEvent(ProfileEvents.CalendarMonthChanged(first, selected)) },
            { date -> onDateClick(date.toString()) }
        )
    }
}

/**
 * Renders nothing while `state.isLoading` is true. When a league response exists with `id == 0`
 * and `visible` is false, it shows the league intro: progress, a "Start Now" button and the
 * countdown. In every other case, including a null response, it shows the XP card and the
 * leaderboard, with zero or empty defaults filling in the missing response fields. A bottom spacer
 * follows in both cases.
 */
@Composable
fun LeagueSection(
    state: ProfileState,
    onEvent: (ProfileEvents) -> Unit,
    response: LeagueResponse?,
    data: InsightData?,
    userId: String,
    eventHelper: EventHelper,
    navigateToProfileScreen: (String) -> Unit,
    onAppraiseClicked : (String, String) -> Unit,
    lazyState: LazyListState,
    leagueIntroFromIcon: () -> Unit,
    tier: Int,
    nextToolTip : () -> Unit,
    navigateToHome: () -> Unit,
    visible: Boolean,
) {
    val levelContext = LocalLevelContext.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // This early return also skips the trailing navigation-bar spacer, so a loading league tab
    // adds no height at all.
    if (state.isLoading) return
    // For example, a response with `id` 0 and `visible` false shows the intro. The same response
    // with `visible` true shows the XP card and leaderboard.
    if (response != null && response.id == 0 && !visible){
        Row (
            Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            Text("Know more about Leagues", color = LevelTheme.colors.primaryTextColor, style = SubtitleStyle)
        }
        MediumSpacer()
        LeagueProgress(response?.remainingActivities ?: 0, response?.totalActivities ?: 0)
        MediumSpacer()
        // The click first sends MarkLeagueIntroShown and then navigates home, so the intro-shown
        // flag is set before this screen is left.
        LevelButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).navigationBarsPadding(),
            shape = RoundedCornerShape(20.dp),
            onClick = {
                onEvent(ProfileEvents.MarkLeagueIntroShown)
                navigateToHome()
            },
            backgroundColor = LevelBrand.Primary,
            text = "Start Now",
            textStyle = ButtonStyle,
            border = BorderStroke(0.dp, Color.Transparent)
        )
        MediumSpacer()
        Text(
            "Current League ends in",
            Modifier.fillMaxWidth(),
            color = LevelTheme.colors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = CaptionStyle
        )
        MediumSpacer()
        LeagueCountdown(response?.remainingTime ?: 0L)
    } else {
        // This week's XP comes from the insights data and defaults to 0. Total XP is stored as a
        // string on the user data; a missing or non-numeric value becomes 0.
        val xpThisWeek = data?.xpThisWeek ?: 0
        val totalXp = state.userDetails?.userData?.xpoints?.toIntOrNull() ?: 0
        XpComposable(totalXp, xpThisWeek)
        LargeSpacer()
        LeagueLeaderboard(
            userId = userId,
            visible = (response?.lastTier ?: 0) <= (response?.leagueTier ?: 0),
            rank = response?.currentRank ?: 0,
            timeLeft = response?.remainingTime ?: 0L,
            promotions = response?.promotionCount ?: 0,
            demotions = response?.demotionCount ?: 0,
            leagueBadges = response?.stats ?: emptyList(),
            leaderBoard = response?.data ?: emptyList(),
            onUserClicked = navigateToProfileScreen,
            onAppraiseClicked = { id, message -> onAppraiseClicked(id, message) },
            scrollToCurrentRank = {
                scope.launch {
                    // Scrolls the outer list to the item whose index equals the current rank, with
                    // an offset of minus half the screen height's dp value. For an 800dp screen
                    // that offset is −400. The scroll runs in this composable's coroutine scope.
                    lazyState.animateScrollToItem(
                        response?.currentRank ?: 0,
                        -(levelContext.screenHeight / 2).value.toInt()
                    )
                }
            },
            leagueIntroFromIcon = { leagueIntroFromIcon() },
            eventHelper = eventHelper,
            shareText = { text ->
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text)
                context.startActivity(Intent.createChooser(intent, null))
            },
            tier = tier,
            nextToolTip = nextToolTip
        )
    }
    // Bottom spacing of navigation-bar inset plus 40dp, placed after both branches so the last
    // content clears the system bar.
    Spacer(Modifier.navigationBarsPadding().padding(bottom = 40.dp))
}


/**
 * League header and leaderboard. A horizontal pager of league badges starts on the current league,
 * followed by the league name, the rank card (tooltip step 2), the promotion note with an info
 * icon, a share row, and the leaderboard list (tooltip step 3). `tier` only decides which of the
 * two tooltips is shown, and both tooltips call `nextToolTip` on dismissal.
 */
@Composable
internal fun LeagueLeaderboard(
    userId: String,
    visible: Boolean,
    rank: Int,
    timeLeft: Long,
    promotions: Int,
    demotions: Int,
    leagueBadges: List<Stats>,
    leaderBoard: List<UserData>,
    onUserClicked: (String) -> Unit,
    onAppraiseClicked: (String, String) -> Unit,
    scrollToCurrentRank: () -> Unit,
    leagueIntroFromIcon : () -> Unit,
    eventHelper: EventHelper,
    shareText: (String) -> Unit,
    tier: Int,
    nextToolTip : () -> Unit
) {
    // The page count lambda reads `leagueBadges.size`, so the pager follows the list length when
    // it changes.
    val pagerState = rememberPagerState { leagueBadges.size }
    // Index of the first badge flagged `current`. When no badge is flagged, `indexOfFirst` returns
    // -1 and `maxOf` clamps it to 0, the first league.
    val currentIndex = maxOf(0, leagueBadges.indexOfFirst { it.current })
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so it runs once when this composable enters composition and animates the
    // pager to the current league. It does not run again if `leagueBadges` changes later.
    LaunchedEffect(Unit) {
        scope.launch { pagerState.animateScrollToPage(currentIndex) }
    }
    Column (Modifier.fillMaxWidth())
    {
        Text(
            "You are in",
            Modifier.fillMaxWidth(),
            color = LevelTheme.colors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = HeadlineStyle.copy(fontSize = 14.sp)
        )
        SmallSpacer()
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 100.dp),
            verticalAlignment = Alignment.CenterVertically,
        ){
            LeagueComposable(
                imageUrl =  leagueBadges[it].imageUrl,
                title = leagueBadges[it].name,
                isCurrent = leagueBadges[it].current
            )
        }
        TinySpacer()
        Text(
            "${leagueBadges.getOrNull(currentIndex)?.name ?: "Oasis"} League",
            Modifier.fillMaxWidth(),
            color = LevelTheme.colors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = HeadlineStyle.copy(fontSize = 22.sp),
        )
        ExtraSmallSpacer()
        CustomTooltip(
            show = tier == 2,
            text = "Your rank in the league",
            content = { LeagueRankCard(rank = rank, timeLeft = timeLeft, onClick = scrollToCurrentRank) },
            onDismiss = { nextToolTip() },
            tooltipOffset = 20.dp,
            alignment = Alignment.TopStart
        )
        ExtraSmallSpacer()
        Row(
            Modifier.fillMaxSize().padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The promotion count goes straight into the text: 10 reads "Only Top 10 Qualify for
            // the next league".
            Text(
                "Only Top $promotions Qualify for the next league",
                Modifier,
                color = LevelTheme.colors.primaryTextColor,
                textAlign = TextAlign.Center,
                style = CaptionStyle
            )
            Image(
                painterResource(2131232135),
                "What is Performance",
                Modifier
                    .size(35.dp)
                    .bounceClick { leagueIntroFromIcon() }
                    .padding(start = 10.dp),
                colorFilter = ColorFilter.tint(LevelTheme.colors.primaryTextColor)
            )
        }
        MediumSpacer()
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(30.dp))
                .background(LevelTheme.colors.surface)
                .clickable { shareText(rank.toString()) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Share", color = LevelTheme.colors.primaryTextColor, style = CaptionStyle)
            Image(
                painterResource(2131231589),
                "Share",
                Modifier.size(46.dp).padding(vertical = 15.dp),
                colorFilter = ColorFilter.tint(LevelTheme.colors.primaryTextColor)
            )
        }
    }
    MediumSpacer()
    // Horizontal offset for the leaderboard tooltip: half the screen width.
    val tooltipOffset = LocalLevelContext.current.screenWidth / 2
    CustomTooltip(
        show = tier == 3,
        text = "Compete with others in the same league and climb the ranks!",
        content = {
            LeaderBoardList(userId, promotions, demotions, leaderBoard, onUserClicked, onAppraiseClicked)
        },
        onDismiss = { nextToolTip() },
        tooltipOffset = tooltipOffset,
        verticalAlignment = Alignment.Bottom,
        alignment = Alignment.Center
    )
}

/**
 * Root of the Streak & League screen. It shows a loader while loading; otherwise it shows the
 * scaffolded list plus at most one overlay, chosen in this priority order: the streak info sheet,
 * then the league info bottom sheet, then the league intro sheet. It also owns the tooltip
 * counter, triggers the bonus XP popup and its page-visit event, and scrolls the list in response
 * to state flags.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StreakAndLeague(
    state: ProfileState,
    onEvent: (ProfileEvents) -> Unit,
    onBack: () -> Unit,
    activityCompletedDates: List<String>,
    alreadyFrozen: List<String>,
    datesToFreeze: List<String>,
    promotions: Int,
    demotions: Int,
    eventHelper: EventHelper,
    navigateToProfileScreen: (String) -> Unit,
    navigateToReminder: () -> Unit,
    navigateToHistory: (String) -> Unit,
    navigateToHallOfFame: () -> Unit,
    startToolTips: Boolean,
    appreciationViewed: () -> Unit,
    navigateToHome: () -> Unit,
    showSheet: Boolean,
    showDialog: Boolean,
) {
    val lazyState = rememberLazyListState()
    // Tooltip step counter: 0 means no tooltip and 1–3 select the tooltip in the child
    // composables. `rememberSaveable` keeps the step across configuration changes. It is set to 1
    // when `startToolTips` becomes true, and each `nextToolTip` call adds one.
    val tier = rememberSaveable { mutableIntStateOf(0) }
    LaunchedEffect(startToolTips) {
        if (startToolTips) tier.intValue = 1
    }
    // Overlay flags. `showStreakInfo` opens the streak info sheet. Either league-intro flag opens
    // the league intro sheet, and the icon variant is set from the info icon in the league
    // section. The two height holders are passed into the sheets together with the flags.
    val showStreakInfo = remember { mutableStateOf(false) }
    val showLeagueIntro = remember { mutableStateOf(false) }
    val showLeagueIntroFromIcon = remember { mutableStateOf(false) }
    val leagueIntroHeight = remember { mutableStateOf(0.dp) }
    val streakInfoHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val levelContext = LocalLevelContext.current
    val leagueSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val profileAnalytics = state.userDetails
    val isLoading = state.isLoading
    val leagueResponse = state.leagueData
    // An empty user id disables the scroll-to-rank effect further down.
    val userId = profileAnalytics?.userData?.uuid ?: ""
    // Re-runs whenever `showDialog`, the loading flag or the league data changes. Once the dialog
    // is requested, loading has finished and `state.leagueResponse` is present, it turns the bonus
    // XP popup on and scrolls to the first item with an offset of minus half the screen height's
    // dp value.
    LaunchedEffect(showDialog, isLoading, leagueResponse) {
        if (showDialog && !state.isLoading && state.leagueResponse != null) {
            onEvent(ProfileEvents.ShowBonusXpPopup(true))
            lazyState.animateScrollToItem(0, -(levelContext.screenHeight / 2).value.toInt())
        }
    }
    Box {
        // During loading the loader replaces the whole screen. No overlays, popup or scroll effect
        // are composed until loading ends.
        if (isLoading) {
            LevelLoader()
        } else {
            val headerHeight = levelContext.screenHeight * 0.3f
            LevelScaffold(
                backgroundColor = LevelTheme.colors.background,
                titleColor = LevelTheme.colors.primaryTextColor,
                appBarBackground = LevelTheme.colors.background,
                onBackClick = { onBack() },
                content = { _ ->
                    item {
                        StreakAndLeagueTabs(
                            navigateToHome = navigateToHome,
                            state = state,
                            onEvent = onEvent,
                            activityCompletedDates = activityCompletedDates,
                            alreadyFrozen = alreadyFrozen,
                            datesToFreeze = datesToFreeze,
                            promotions = promotions,
                            demotions = demotions,
                            eventHelper = eventHelper,
                            lazyState = lazyState,
                            navigateToProfileScreen = navigateToProfileScreen,
                            leagueIntroFromIcon = { showLeagueIntroFromIcon.value = true },
                            openStreakInfo = { showStreakInfo.value = true },
                            navigateToReminder = navigateToReminder,
                            navigateToHistory = navigateToHistory,
                            navigateToHallOfFame = navigateToHallOfFame,
                            tier = tier.intValue,
                            nextToolTip = {
                                tier.intValue += 1
                                coroutineScope.launch { lazyState.animateScrollToItem(0) }
                            },
                            appreciationViewed = appreciationViewed,
                            visible = showSheet
                        )
                    }
                },
                lazyListState = lazyState,
                horizontalPadding = 0.dp,
            )
            // The streak info sheet has top priority. It slides up from a full screen height
            // below, taking 500ms with linear easing, and the sheet receives the flag so it can
            // close itself.
            if (showStreakInfo.value) {
                AnimatedVisibility(
                    visible = showStreakInfo.value,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = slideInVertically(tween(durationMillis = 500, easing = LinearEasing)) {
                        with(density) { levelContext.screenHeight.roundToPx() }
                    },
                    exit = slideOutVertically { with(density) { levelContext.screenHeight.roundToPx() } }
                ) {
                    StreakInfoSheet(density, streakInfoHeight, showStreakInfo)
                }
            } else if (!showLeagueIntro.value && !showLeagueIntroFromIcon.value) {
                // The league info bottom sheet is shown only when all three hold: the state
                // requests it, the league response has a non-empty badge list, and the League tab
                // (index 1) is selected.
                if (state.shouldShowLeagueDialog && !leagueResponse?.stats.isNullOrEmpty() && state.selectedStreakLeagueTab == 1) {
                    ModalBottomSheet(
                        onDismissRequest = { onEvent(ProfileEvents.ShowLeagueDialog()) },
                        sheetState = leagueSheetState,
                        containerColor = LevelTheme.colors.background,
                        scrimColor = Color.Black.copy(alpha = 0.5f),
                        dragHandle = {},
                    ) {
                        LeagueInfoSheet(state, coroutineScope, leagueSheetState, onEvent, eventHelper)
                    }
                }
            } else {
                // `visible` is fixed at true, so this block runs its slide-in when the intro flags
                // first make it compose, and it disappears when the flags are cleared and the
                // branch leaves composition.
                AnimatedVisibility(
                    visible = true,
                    modifier = Modifier,
                    enter = slideInVertically(tween(durationMillis = 500, easing = LinearEasing)) {
                        with(density) { levelContext.screenHeight.roundToPx() }
                    },
                    exit = slideOutVertically { with(density) { levelContext.screenHeight.roundToPx() } }
                ) {
                    LeagueIntroSheet(density, leagueIntroHeight, eventHelper, showLeagueIntroFromIcon, showLeagueIntro)
                }
            }
            // While the popup flag is set, the page-visit event is logged once each time the popup
            // enters composition, not on every recomposition.
            if (state.showBonusXpPopup) {
                LaunchedEffect(Unit) {
                    eventHelper.pageVisitEvent("Bonus XP Popup", "Leagues")
                }
                StreakDialog(
                    onContinue = { onEvent(ProfileEvents.ClaimBonusXp) },
                    onDismiss = { onEvent(ProfileEvents.ShowBonusXpPopup(false)) }
                )
            }
            // Keyed on the scroll flag and the league data. When the flag is true and a user id is
            // known, it animates the list to index 1.
            LaunchedEffect(state.scrollToUserRank, leagueResponse) {
                if (state.scrollToUserRank == true && userId.isNotEmpty()) {
                    lazyState.animateScrollToItem(1)
                }
            }
        }
    }
}

/**
 * Streak tab content, from top to bottom: the summary card (tooltip step 1), the reminder button,
 * the week row with the info icon, the history calendar and the Hall of Fame card. It reads the
 * streak values from the user data strings in `state`, where missing or non-numeric values become
 * 0.
 */
@Composable
fun StreakPage(
    eventHelper: EventHelper,
    state: ProfileState,
    onEvent: (ProfileEvents) -> Unit,
    activityCompletedDates: List<String>,
    alreadyFrozen: List<String>,
    datesToFreeze: List<String>,
    promotions: Int,
    demotions: Int,
    navigateToReminder: () -> Unit,
    navigateToHistory: (String) -> Unit,
    navigateToHallOfFame: () -> Unit,
    tier: Int,
    nextToolTip: () -> Unit,
    appreciationViewed: () -> Unit,
    openStreakInfo : () -> Unit,
){
    val levelContext = LocalLevelContext.current
    // 60% of the screen height, passed to HallOfFameCard as its `screenWidth`. That makes the
    // teaser 0.24 of the screen height and the full card 0.6 of it.
    val cardHeight = levelContext.screenHeight * 0.6f
    val context = LocalContext.current
    val profileAnalytics = state.userDetails
    // The parsed streak is used for the Hall of Fame heading and the card. The summary below
    // parses the same field again on its own.
    val streak = profileAnalytics?.userData?.user_streak?.toIntOrNull() ?: 0
    Column(
        Modifier
            .navigationBarsPadding()
            .padding(bottom = 20.dp)
    ) {
        val tooltipOffset = levelContext.screenWidth / 2
        // The summary tooltip is shown at step 1 only. Dismissing it moves the walkthrough on and
        // then calls `appreciationViewed`, in that order.
        CustomTooltip(
            show = tier == 1,
            text = "See your daily streak and aim to beat your record!",
            content = {
                StreakSummary(
                    state.userDetails?.userData?.user_highest_streak?.toIntOrNull() ?: 0,
                    state.userDetails?.userData?.user_streak?.toIntOrNull() ?: 0,
                    activityCompletedDates,
                    onEvent
                )
            },
            onDismiss = {
                nextToolTip()
                appreciationViewed()
            },
            tooltipOffset = tooltipOffset,
            alignment = Alignment.Center
        )
        MediumSpacer()
        LevelButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            onClick = { navigateToReminder() },
            backgroundColor = LevelTheme.colors.background,
            contentPadding = PaddingValues(10.dp),
            text = "Set reminder to maintain streak",
            textColor = LevelTheme.colors.primaryTextColor,
            textStyle = ButtonStyle,
            border = BorderStroke(1.dp, LevelBrand.Primary.copy(alpha = 0.7f))
        )
        LargeSpacer()
        // `promotions` and `demotions` go into StreakFreeze's `count` and `index` parameters by
        // position. A missing creation date is passed as an empty string.
        StreakFreeze(
            activityCompletedDates,
            alreadyFrozen,
            MaterialTheme.typography,
            { openStreakInfo() },
            datesToFreeze,
            promotions,
            demotions,
            profileAnalytics?.userData?.created_at ?: ""
        )
        LargeSpacer()
        Text(
            "My streak history",
            Modifier.padding(horizontal = 20.dp),
            color = LevelTheme.colors.primaryTextColor,
            style = SectionTitleStyle
        )
        Box(Modifier.padding(20.dp)) {
            // Frozen dates are passed as the calendar's freeze dates and completed-activity dates
            // as its selected dates. Tapping a date opens that day's history.
            StreakCalendar(
                alreadyFrozen,
                onEvent,
                MaterialTheme.typography,
                state,
                activityCompletedDates,
                { date -> navigateToHistory(date) }
            )
        }
        LargeSpacer()
        // Uses the same 100 threshold as HallOfFameCard, so the heading and the card layout always
        // change together.
        Text(
            if (streak <= 100) "Build 100+ streak to get in the Hall of fame" else "Maintain 100+ streak to stay in the Hall of fame",
            Modifier.padding(horizontal = 20.dp),
            color = LevelTheme.colors.primaryTextColor,
            style = SectionTitleStyle
        )
        MediumSpacer()
        HallOfFameCard(
            state.hallOfFameBadgeUrl,
            state.hallOfFameBadgeName,
            profileAnalytics?.userData?.name ?: "",
            streak,
            cardHeight.value,
            navigateToHallOfFame
        )
    }
}

/**
 * Streak info block: a heading with an info icon that opens the streak info sheet, a count row
 * shown only when `index` is positive, and a row of week-day items. The items scale in one after
 * another, each 100ms after the previous. `typography`, `datesToFreeze` and `createdAt` are
 * accepted but not read here.
 */
@Composable
fun StreakFreeze(
    activityCompletedDates: List<String>,
    alreadyFrozen: List<String>,
    typography: Typography = MaterialTheme.typography,
    openStreakInfo: () -> Unit,
    datesToFreeze: List<String>,
    count: Int,
    index: Int,
    createdAt: String
) {
    Column (
        Modifier.fillMaxWidth().padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ){
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Know more about streaks", color = LevelTheme.colors.primaryTextColor, style = SectionTitleStyle)
            Image(
                painterResource(2131232135),
                "What is Performance",
                Modifier
                    .size(35.dp)
                    .bounceClick { openStreakInfo() }
                    .padding(start = 10.dp)
                    .offset(0.dp, (-1).dp),
                colorFilter = ColorFilter.tint(LevelTheme.colors.primaryTextColor)
            )
        }
        // The count row slides in and out with AnimatedVisibility as `index` crosses zero. For 0
        // or negative values it is hidden.
        AnimatedVisibility(visible = index > 0) {
            StreakFreezeCount(count, index)
        }
        // The day list is rebuilt only when either input list changes by equality, not on every
        // recomposition. The first argument 0 is passed to the helper unchanged.
        val weekDays = remember(activityCompletedDates, alreadyFrozen) {
            getWeekDayInfoList(0, activityCompletedDates, alreadyFrozen)
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ){
            weekDays.forEachIndexed { dayIndex, info ->
                val scale = remember { Animatable(0f) }
                // Days pop in one after another
                LaunchedEffect(Unit) {
                    // The delay grows with position: day 0 starts at once, day 3 after 300ms, and
                    // each animation lasts 300ms. The effect is keyed on Unit, so it runs only the
                    // first time a day enters composition.
                    scale.animateTo(1f, tween(durationMillis = 300, delayMillis = dayIndex * 100))
                }
                Box(
                    Modifier.graphicsLayer {
                        scaleX = scale.value
                        scaleY = scale.value
                    }
                ) {
                    WeekDayItem(info.dayName, info.state, 30.dp, 14f, 14.dp, 5.dp, LevelTheme.colors.surface)
                }
            }
        }
        SmallSpacer()
    }
}

/**
 * Header with the screen title and a two-tab row, followed by the content of the selected tab.
 * Index 0 shows StreakPage and any other index shows LeagueSection. The appraise callback is
 * wrapped here so a Toast with the given message appears only when the AppraiseClicked event
 * reports success.
 */
@Composable
fun StreakAndLeagueTabs(
    navigateToHome : () -> Unit,
    state : ProfileState,
    onEvent: (ProfileEvents) -> Unit,
    activityCompletedDates: List<String>,
    alreadyFrozen: List<String>,
    datesToFreeze: List<String>,
    promotions: Int,
    demotions: Int,
    eventHelper: EventHelper,
    lazyState: LazyListState,
    navigateToProfileScreen: (String) -> Unit,
    leagueIntroFromIcon: () -> Unit,
    openStreakInfo: () -> Unit,
    navigateToReminder: () -> Unit,
    navigateToHistory: (String) -> Unit,
    navigateToHallOfFame: () -> Unit,
    tier: Int,
    nextToolTip: () -> Unit,
    appreciationViewed: () -> Unit,
    visible: Boolean
){
    val context = LocalContext.current
    // The local tab index is reset from `state.selectedStreakLeagueTab` whenever that value
    // changes. A tap updates it at once and then sends StreakLeagueTabChange so the state follows.
    val selectedTab = remember(state.selectedStreakLeagueTab) { mutableIntStateOf(state.selectedStreakLeagueTab) }
    // Header height is 30% of the screen height. The title is centred in it and the tab row sits
    // at its bottom edge.
    val headerHeight = LocalLevelContext.current.screenHeight * 0.3f
    Column {
        Box(
            Modifier.height(headerHeight),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "Streak & League",
                color = LevelTheme.colors.primaryTextColor,
                style = DisplayStyle.copy(fontSize = 34.sp)
            )
            val tabs = listOf("Streak", "League")
            Box(Modifier.align(Alignment.BottomCenter)) {
                // The indicator looks up `tabPositions` by the selected index, so that index must
                // stay 0 or 1. Any other value would fall outside the two tab positions.
                TabRow(
                    selectedTabIndex = selectedTab.intValue,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = Color.Transparent,
                    indicator = { tabPositions ->
                        TabRowDefaults.SecondaryIndicator(
                            Modifier.tabIndicatorOffset(tabPositions[selectedTab.intValue])
                        )
                    },
                    divider = {},
                ) {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTab.intValue == index,
                            onClick = {
                                selectedTab.intValue = index
                                onEvent(ProfileEvents.StreakLeagueTabChange(index))
                            },
                            text = { Text(title) }
                        )
                    }
                }
            }
        }
        Column(Modifier.background(LevelTheme.colors.background)) {
            LargeSpacer()
            // Only the selected tab's content is composed. Switching tabs disposes the other page
            // along with its remembered animations and effects.
            if (selectedTab.intValue == 0) {
                StreakPage(
                    eventHelper,
                    state,
                    onEvent,
                    activityCompletedDates,
                    alreadyFrozen,
                    datesToFreeze,
                    promotions,
                    demotions,
                    navigateToReminder,
                    navigateToHistory,
                    navigateToHallOfFame,
                    tier,
                    nextToolTip,
                    appreciationViewed,
                    openStreakInfo
                )
            } else {
                val userId = state.userDetails?.userData?.uuid ?: ""
                LeagueSection(
                    state,
                    onEvent,
                    state.leagueData,
                    state.insightsData,
                    userId,
                    eventHelper,
                    navigateToProfileScreen,
                    { id, message ->
                        onEvent(ProfileEvents.AppraiseClicked(id) { success ->
                            if (success) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        })
                    },
                    lazyState,
                    leagueIntroFromIcon,
                    tier,
                    nextToolTip,
                    navigateToHome,
                    visible
                )
            }
        }
    }
}

/**
 * XP card laid out like StreakSummary. It is 105dp tall and has no share row. Two equally weighted
 * columns show this week's XP (hidden when `xp` is -1) and the larger of `xp` and `total`, both
 * formatted with `toKorSame`, each over a static icon inside a full decorative ring.
 */
@Composable
fun XpComposable(
    total : Int,
    xp : Int
){
    val circleSize = 70f
    val halfCircle = circleSize / 2
    Box(Modifier.fillMaxWidth().padding(top = halfCircle.dp)) {
        // Height is 130 − 35 + 10 = 105dp, which is 30dp shorter than the streak card because
        // there is no share row at the bottom.
        Box(
            Modifier
                .fillMaxWidth()
                .height((130 - halfCircle + 10).dp)
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(
                    Brush.linearGradient(listOf(StreakGradientStart, StreakGradientEnd)),
                    RoundedCornerShape(20.dp)
                )
                .border(BorderStroke(2.dp, StreakCardBorder), RoundedCornerShape(20.dp)),
            contentAlignment = Alignment.Center
        ) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)))
            Box(
                Modifier
                    .fillMaxHeight()
                    .width(2.dp)
                    .padding(top = 10.dp, bottom = 10.dp)
                    .background(LevelBrand.Primary)
            )
        }
        Row(
            Modifier.fillMaxWidth().offset(y = (-halfCircle + 10).dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box {
                    CircularProgressIndicator(
                        progress = { 1f },
                        modifier = Modifier.size(circleSize.dp).align(Alignment.Center),
                        color = LevelBrand.Primary,
                        strokeWidth = 6.dp,
                        trackColor = LevelBrand.secondary,
                        strokeCap = StrokeCap.Round
                    )
                    Box(
                        Modifier
                            .clip(CircleShape)
                            .size((circleSize - 20).dp)
                            .background(StreakGradientStart)
                            .align(Alignment.Center)
                    ) {
                        Image(
                            painterResource(2131232134),
                            "",
                            Modifier.align(Alignment.Center).size((circleSize - 40).dp).offset(y = (-5).dp)
                        )
                        // -1 hides this week's XP and leaves only the icon. Zero and every other
                        // value are shown, with the gradient style.
                        if (xp != -1) {
                            Text(
                                xp.toKorSame(),
                                Modifier.align(Alignment.Center),
                                style = DisplayStyle.copy(
                                    brush = Brush.verticalGradient(listOf(LevelBrand.Accent, GradientTextEnd)),
                                    fontSize = 20.sp
                                )
                            )
                        }
                    }
                }
                Text("This week's XP", color = Color.White, style = CaptionStyle)
            }
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box {
                    CircularProgressIndicator(
                        progress = { 1f },
                        modifier = Modifier.size(circleSize.dp).align(Alignment.Center),
                        color = LevelBrand.Primary,
                        strokeWidth = 6.dp,
                        trackColor = StreakGradientEnd,
                        strokeCap = StrokeCap.Round
                    )
                    Box(
                        Modifier
                            .clip(CircleShape)
                            .size((circleSize - 20).dp)
                            .background(CircleBackground)
                            .align(Alignment.Center)
                    ) {
                        Image(
                            painterResource(2131232134),
                            "",
                            Modifier.align(Alignment.Center).size((circleSize - 40).dp).offset(y = (-5).dp)
                        )
                        Text(
                            maxOf(xp, total).toKorSame(),
                            Modifier.align(Alignment.Center),
                            color = Color.White,
                            style = DisplayStyle.copy(fontSize = 20.sp)
                        )
                    }
                }
                Text("Total XP", color = Color.White, style = CaptionStyle)
            }
        }
    }
}
