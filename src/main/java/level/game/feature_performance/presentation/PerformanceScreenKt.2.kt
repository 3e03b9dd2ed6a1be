/*
 * Builds the league view of the performance screen from parameters alone and reports taps through
 * the callbacks. A pager shows the league badges and scrolls once to the current one. Below it
 * come the badge's name, a card with today's place change and the time left in the league, a
 * qualifier note with an info icon, and a share button. The leaderboard is emitted after the
 * Column as a sibling, so it lands in whatever layout hosts this composable. The only local state
 * is the pager state and a coroutine scope tied to the composition.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlinx.coroutines.launch
import level.game.level_core.components.LeagueRanks
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.Stats
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.toDateTime
import level.game.level_core.ui.Green
import level.game.level_core.ui.Orange
import level.game.level_core.ui.Red
import level.game.level_core.ui.cardBackgroundColor
import level.game.level_core.ui.cardBorderColor
import level.game.level_core.ui.shareButtonColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.labelTextStyle
import level.game.level_resources.theme.titleTextStyle
import level.game.level_resources.theme.valueTextStyle

@Composable
fun LeagueLeaderboard(
    userId : String,
    isScienceDay : Boolean,
    currentDay : Int,
    leagueTargetDay : Int,
    leagueStartTime : Long,
    leagueQualifierCount: Int,
    placeInLeague: Int,
    leagueBadges: List<Stats>,
    leaderBoard: List<Stats>,
    onUserClicked: (String) -> Unit,
    onAppraiseClicked: (String, Int) -> Unit,
    scrollToCurrentRank: () -> Unit,
    leagueIntroFromIcon: () -> Unit,
    eventHelper: EventHelper,
    shareText: (String) -> Unit,
    ) {
    // The page count is read through a lambda, so the pager follows the current size of
    // leagueBadges; an empty list gives zero pages.
    val pagerState = rememberPagerState {
        leagueBadges.size
    }

    // indexOfFirst gives -1 when no badge is marked current, and coerceAtLeast turns that into 0;
    // for badges [a, b(current), c] the result is 1. The title below indexes leagueBadges with
    // this value, so it expects at least one badge.
    val scrollToPage = leagueBadges.indexOfFirst { it.current }.coerceAtLeast(0)
    val coroutineScope = rememberCoroutineScope()
    // With a Unit key the effect starts once on entering composition and is not restarted when
    // leagueBadges changes. The animation runs in the remembered scope, which is cancelled when
    // this composable leaves composition.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            pagerState.animateScrollToPage(scrollToPage)
        }
    }


    Column (
        modifier = Modifier
            .fillMaxWidth()
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // The 100dp horizontal content padding narrows each page so that neighbouring badges show
        // at the sides of the centred one.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 100.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val page = leagueBadges[it]
            // isScienceDay is passed positionally as UserBadge's second argument.
            UserBadge(user = page,isScienceDay)
        }
        SmallSpacer2()
        
        SmallSpacer3()

        // The title uses the badge at scrollToPage, not the page the user has swiped to, so
        // swiping does not change it; a null name falls back to "Oasis".
        Text(text = leagueBadges[scrollToPage].name?: "Oasis", modifier = Modifier
            .fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = titleTextStyle.copy(fontSize = 22.sp)
            )

        MediumSpacer()
        // Clipping comes before the background and the border uses the same 20dp radius, so the
        // fill and the outline share one rounded outline.
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(cardBackgroundColor, shape = RectangleShape)
                .border(
                    border = BorderStroke(1.5.dp, cardBorderColor),
                    shape = RoundedCornerShape(20.dp)
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both halves take weight 1f and split the row evenly; tapping this left half
                // calls scrollToCurrentRank.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clickable {
                            scrollToCurrentRank()
                        }
                        // Divider on the right edge between the two halves
                        .drawBehind {
                            // The line is drawn at x = size.width from top to bottom, which is the
                            // column's right edge and so the seam between the halves.
                            drawLine(
                                color = cardBorderColor,
                                start = Offset(size.width, 0f),
                                end = Offset(size.width, size.height),
                                strokeWidth = 1.dp.toPx()
                            )
                        },
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "Today", color = Color.White, style = labelTextStyle)
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // dayPose is currentDay minus leagueTargetDay; zero or above picks the
                        // growth image and green, below zero picks melt and red.
                        val dayPose = (currentDay - leagueTargetDay)
                        Image(
                            painter = painterResource(
                                id = if (dayPose >= 0)
                                    R.drawable.growth
                                else
                                    R.drawable.melt
                            ),
                            contentDescription = "Fire emoji",
                            modifier = Modifier
                                .size(20.dp)
                        )
                        // For currentDay 5 and leagueTargetDay 8, dayPose is -3 and the text reads
                        // "3 Places" in red. When dayPose is 0 the number shown is 31 -
                        // leagueTargetDay, so target 8 gives "23 Places". The singular "Place"
                        // depends on abs(dayPose) being 1, not on the number shown.
                        Text(
                            text = "${if(dayPose == 0) 31 - leagueTargetDay else abs(dayPose)} ${if(abs(dayPose) == 1) "Place" else "Places"}",
                            color = if (dayPose >= 0) Green else Red,
                            style = valueTextStyle.copy(fontSize = 18.sp)
                        )
                    }
                }
                // 86400000 ms is one day, so leagueEnd is the last millisecond of the day that
                // starts at leagueStartTime. toDateTime turns it into the String that is shown and
                // whose first character drives the colours below.
                val leagueEnd = leagueStartTime + 86400000L - 1
                val date = toDateTime(leagueEnd)
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "League ends in", color = Color.White, style = labelTextStyle)
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Leading digit of the remaining time picks the urgency colour
                        val remaining = date.take(1).toIntOrNull() ?: 0

                        // Leading values 1–3 map to Red and 4–5 to Orange. Anything else maps to
                        // Green, including 0 from a first character that is not a digit.
                        val iconColor : Color = when (remaining) {
                            1, 2, 3 -> Red
                            4, 5 -> Orange
                            else -> Green
                        }
                        Icon(
                            painter = painterResource(id = R.drawable.hour),
                            contentDescription = "Fire emoji",
                            modifier = Modifier
                                .size(20.dp),
                            tint = iconColor
                        )
                        // This uses the same mapping as iconColor, so the hour icon and the time
                        // text always share a colour.
                        val textColor: Color = when (remaining) {
                            1, 2, 3 -> Red
                            4, 5 -> Orange
                            else -> Green
                        }
                        Text(
                            text = date,
                            color = textColor,
                            style = valueTextStyle.copy(fontSize = 18.sp)
                        )
                    }
                }
            }
        }
        MediumSpacer()
        Row (
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // leagueQualifierCount is placed directly into the sentence, so a count of 10 reads
            // "Only Top 10 Qualify for the next league".
            Text(text = "Only Top $leagueQualifierCount Qualify for the next league",
                modifier = Modifier,
                color = Color.White,
                style = bodyTextStyle,
                textAlign = TextAlign.Center
            )

            // size comes before the padding, so the 35dp box is the tap target. The start padding
            // of 10dp is taken from inside it, leaving the icon 25dp wide.
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = "What is Performance",
                modifier = Modifier
                    .size(35.dp)
                    .bounceClick {
                        // The click hands the leagueIntroFromIcon lambda to eventHelper.track
                        // instead of calling it here.
                        eventHelper.track(leagueIntroFromIcon)
                    }
                    .padding(start = 10.dp)
            )
        }


        // SHARE BUTTON
        SmallSpacer2()
        // Clipping before background and clickable keeps both the fill and the press ripple inside
        // the 30dp rounded shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(30.dp))
                .background(shareButtonColor, shape = RectangleShape)
                .clickable {
                    // Only leagueTargetDay is handed to shareText, as a decimal string; the caller
                    // builds the message.
                    shareText(leagueTargetDay.toString())

                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = "Share",
                color = Color.White,
                style = bodyTextStyle,
            )
            // The 15dp vertical padding sits inside the 46dp size, so the arrow image is drawn
            // 16dp tall and sets the button's height.
            Image(painter = painterResource(id = R.drawable.top), contentDescription = "Share", modifier = Modifier
                .size(46.dp)
                .padding(vertical = 15.dp)
            )

        }


    }

    // LEAGUE RANKS
    LeagueRanks(
        currentUserId = userId,
        leagueQualifierCount = leagueQualifierCount,
        leagueRank = placeInLeague,
        onListIconClick = null,
        leagueRankers = leaderBoard,
        audio = null,
        onProfileClick = onUserClicked,
        onAppraiseClicked = onAppraiseClicked

    )
}
