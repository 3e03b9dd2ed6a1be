/*
 * Small composables for the profile's streak and league views: the bonus-XP card, league badges,
 * the rank card with its countdown, the leaderboard, three info sheets and a streak-freeze
 * counter. None keeps state of its own. Visibility and size live in MutableState and SheetState
 * objects owned by the caller. The two info sheets write their measured height into height and
 * clear their show flags on "Got it". LeagueInfoSheet waits for its sheet to finish hiding before
 * it sends ShowLeagueDialog. StreakInfoSheet and LeagueIntroSheet share InfoSheetCard and differ
 * only in their text and in what onClose clears.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.events.ProfileState
import level.game.level_core.components.LevelButton
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.UserData
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.extensions.toKorSame
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.ButtonStyle
import level.game.level_resources.theme.CaptionStyle
import level.game.level_resources.theme.HeadlineStyle
import level.game.level_resources.theme.SectionTitleStyle
import level.game.level_resources.theme.SubtitleStyle

/** The bonus XP popup's card: claim (onContinue) or close (onDismiss). */
@Composable
fun StreakDialogContent(onContinue: () -> Unit, onDismiss: () -> Unit) {
    // Modifier order matters here. The outer 30 dp padding acts as a margin, the background and
    // border are drawn inside it, and the 25 dp padding after them is the card's inner spacing.
    Column(
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()
            .background(LevelTheme.colors.background, RoundedCornerShape(25.dp))
            .border(1.dp, LevelBrand.primary, RoundedCornerShape(25.dp))
            .padding(25.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        Text("Bonus XP", color = LevelBrand.accent, style = HeadlineStyle)
        Text(
            "You've earned bonus XP for keeping your streak. Claim it to climb the league!",
            color = LevelTheme.colors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = CaptionStyle
        )
        // Claim only calls onContinue. Closing the popup is left to the caller.
        LevelButton(modifier = Modifier.fillMaxWidth(), onClick = onContinue, text = "Claim", textStyle = ButtonStyle)
        // clickable comes before padding, so the 10 dp padding is part of the touch target.
        Text(
            "Not now",
            modifier = Modifier.clickable(onClick = onDismiss).padding(10.dp),
            color = LevelTheme.colors.textSecondary,
            style = CaptionStyle
        )
    }
}

/** One league badge of the league pager; leagues other than the current one are dimmed. */
@Composable
fun LeagueComposable(imageUrl: String, title: String, isCurrent: Boolean) {
    // Every badge other than the current league is drawn at 40% opacity.
    Column(
        modifier = Modifier.fillMaxWidth().alpha(if (isCurrent) 1f else 0.4f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The badge image is a fixed 120 × 120 dp, whatever the size of its source.
        loadImageForThisUrl(imageUrl, Modifier, 120.dp, 120.dp)
        Text(title, color = LevelTheme.colors.primaryTextColor, style = CaptionStyle)
    }
}

/** The user's rank and the time left in the league (seconds); a tap scrolls to the user's row. */
@Composable
fun LeagueRankCard(rank: Int, timeLeft: Long, onClick: () -> Unit) {
    // timeLeft is in seconds. Example: 200000 s gives 2 days (172800 s), and the remaining 27200 s
    // give 7 hours, so "2d 7h"; minutes are dropped. Because Kotlin's / and % truncate toward
    // zero, a negative timeLeft gives negative parts.
    val days = timeLeft / 86400
    val hours = (timeLeft % 86400) / 3600
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(LevelTheme.colors.surface, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text("Your rank", color = LevelTheme.colors.textSecondary, style = CaptionStyle)
            // A rank of 0 or below shows as "-", for a user who has no rank yet.
            Text(if (rank > 0) "#$rank" else "-", color = LevelTheme.colors.primaryTextColor, style = HeadlineStyle)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text("Ends in", color = LevelTheme.colors.textSecondary, style = CaptionStyle)
            Text("${days}d ${hours}h", color = LevelBrand.primary, style = SubtitleStyle)
        }
    }
}

/**
 * The league's standings: rank, picture, name and XP of each member. The top `promotions` rows are
 * the promotion zone, the last `demotions` rows the demotion zone; the user's own row is
 * highlighted. A row opens that member's profile; the applause mark applauds them.
 */
@Composable
fun LeaderBoardList(
    userId: String,
    promotions: Int,
    demotions: Int,
    leaderBoard: List<UserData>,
    onUserClicked: (String) -> Unit,
    onAppraiseClicked: (String, String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        leaderBoard.forEachIndexed { index, user ->
            val isMe = user.userId == userId
            // The promotion check runs first. Example: 10 rows, promotions = 3, demotions = 2:
            // indices 0–2 are promotion and 8–9 are demotion. If promotions + demotions is more
            // than the row count, the overlapping rows keep the promotion colour. With demotions =
            // 0 the threshold equals size, which no index reaches.
            val zoneColor = when {
                index < promotions -> LevelBrand.primary
                index >= leaderBoard.size - demotions -> LevelBrand.warning
                else -> Color.Transparent
            }
            // The user's own row gets the tinted background, and its click does nothing. The zone
            // border is transparent outside both zones, so every row has the same size.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (isMe) LevelBrand.primary.copy(alpha = 0.25f) else LevelTheme.colors.surface,
                        RoundedCornerShape(15.dp)
                    )
                    .border(1.dp, zoneColor, RoundedCornerShape(15.dp))
                    .clickable { if (!isMe) onUserClicked(user.userId) }
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The server's currentRank is used when it is positive. Otherwise the list
                // position is shown, so for index 4 that is "5".
                Text(
                    "${user.currentRank.takeIf { it > 0 } ?: (index + 1)}",
                    modifier = Modifier.width(28.dp),
                    color = LevelTheme.colors.primaryTextColor,
                    style = SubtitleStyle
                )
                // The 36 dp circle behind the picture shows while the image loads. Corners of 18
                // dp, half the size, round the image into a circle too.
                Box(Modifier.size(36.dp).background(LevelTheme.colors.background, CircleShape)) {
                    loadImageForThisUrl(user.imageUrl, Modifier, 36.dp, 36.dp, cornersRoundedBy = 18.dp)
                }
                Text(
                    user.name,
                    modifier = Modifier.weight(1f),
                    color = LevelTheme.colors.primaryTextColor,
                    maxLines = 1,
                    style = CaptionStyle
                )
                Text("${user.score.toKorSame()} XP", color = LevelBrand.accent, style = CaptionStyle)
                if (!isMe) {
                    // Before the user applauds, only the mark is shown and it can be tapped.
                    // Afterwards the count appears and the click is disabled, so onAppraiseClicked
                    // fires at most once per shown state. It receives the member's id and a
                    // ready-made message.
                    Text(
                        if (user.isApplauded) "👏 ${user.applause}" else "👏",
                        modifier = Modifier.clickable(enabled = !user.isApplauded) {
                            onAppraiseClicked(user.userId, "You applauded ${user.name}")
                        },
                        color = LevelTheme.colors.primaryTextColor,
                        style = CaptionStyle
                    )
                }
            }
        }
    }
}

/** Streak explanation sheet; its measured height goes to height, Got it closes it. */
@Composable
fun StreakInfoSheet(density: Density, height: MutableState<Dp>, show: MutableState<Boolean>) {
    // Got it clears only show. The measured height goes into the caller's height state.
    InfoSheetCard(
        density, height,
        title = "How streaks work",
        lines = listOf(
            "Complete at least one activity a day to grow your streak.",
            "Miss a day and your streak starts again, unless a streak freeze covers it.",
            "Streak freezes protect your streak on days you can't practise.",
            "Reach a 100+ day streak to enter the Hall of Fame."
        ),
        onClose = { show.value = false }
    )
}

/** League introduction sheet (opened on entry or from the info icon); Got it closes both. */
@Composable
fun LeagueIntroSheet(
    density: Density,
    height: MutableState<Dp>,
    eventHelper: EventHelper,
    showFromIcon: MutableState<Boolean>,
    showIntro: MutableState<Boolean>,
) {
    // The button event is logged first. Then both flags are cleared, so the sheet closes whether
    // it was opened on entry or from the icon.
    InfoSheetCard(
        density, height,
        title = "What are Leagues?",
        lines = listOf(
            "Earn XP from every activity to climb your league's leaderboard.",
            "The top members move up to the next league when the week ends.",
            "The last members move down a league, so keep practising!"
        ),
        onClose = {
            eventHelper.buttonClickedEvent("Got it", "Leagues")
            showFromIcon.value = false
            showIntro.value = false
        }
    )
}

/** The league sheet: every league badge of the user's league path; Close hides it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeagueInfoSheet(
    state: ProfileState,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onEvent: (ProfileEvents) -> Unit,
    eventHelper: EventHelper,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp).navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Leagues", color = LevelTheme.colors.primaryTextColor, style = SectionTitleStyle)
        // A null leagueData or stats list gives no rows, leaving only the title and Close. Leagues
        // that are neither completed nor current are dimmed to 50%.
        state.leagueData?.stats.orEmpty().forEach { league ->
            Row(
                modifier = Modifier.fillMaxWidth().alpha(if (league.completed || league.current) 1f else 0.5f),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                loadImageForThisUrl(league.imageUrl, Modifier, 48.dp, 48.dp)
                Text(
                    league.name + if (league.current) " (current)" else "",
                    color = LevelTheme.colors.primaryTextColor,
                    style = SubtitleStyle
                )
            }
        }
        // hide() runs in the caller's scope. invokeOnCompletion sends ShowLeagueDialog only after
        // the hide job ends, including when that job is cancelled, so the event never arrives
        // while the sheet is still sliding away.
        LevelButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                eventHelper.buttonClickedEvent("Close", "Leagues")
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                    onEvent(ProfileEvents.ShowLeagueDialog())
                }
            },
            text = "Close",
            textStyle = ButtonStyle
        )
    }
}

/** How many streak freezes are left of the total. */
@Composable
fun StreakFreezeCount(count: Int, index: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LevelTheme.colors.surface, RoundedCornerShape(15.dp))
            .padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("Streak freezes", color = LevelTheme.colors.primaryTextColor, style = CaptionStyle)
        // The two numbers are shown as "count/index", so count = 2 and index = 3 read "2/3".
        Text("$count/$index", color = LevelBrand.primary, style = SubtitleStyle)
    }
}

/**
 * Shared body of the info sheets. It reports its height in dp to the caller through height, so the
 * caller can size or offset whatever depends on the sheet.
 */
@Composable
private fun InfoSheetCard(
    density: Density,
    height: MutableState<Dp>,
    title: String,
    lines: List<String>,
    onClose: () -> Unit,
) {
    // onGloballyPositioned sits before the padding and the inset, so the measured height covers
    // the whole card. For example, 900 px at density 3 is stored as 300 dp. It runs again on every
    // layout pass, so height follows changes in the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LevelTheme.colors.background, RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp))
            .onGloballyPositioned { height.value = with(density) { it.size.height.toDp() } }
            .padding(25.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(title, color = LevelTheme.colors.primaryTextColor, style = SectionTitleStyle)
        // Each line becomes its own bulleted Text, in the order given.
        lines.forEach { Text("• $it", color = LevelTheme.colors.textSecondary, style = CaptionStyle) }
        Spacer(Modifier.size(5.dp))
        LevelButton(modifier = Modifier.fillMaxWidth(), onClick = onClose, text = "Got it", textStyle = ButtonStyle)
    }
}
