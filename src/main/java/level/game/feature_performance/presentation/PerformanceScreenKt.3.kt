/*
 * Builds one composable intro screen for a league. A 20-page horizontal pager's current page
 * drives an animated row of indicator dots. Below it come a gradient title with a help icon that
 * calls leagueIntroFromIcon, a sentence giving how many activities are required, and one or two
 * check icons coloured by progress. The screen ends with a countdown passed to FlipClock, shown
 * only while remainingMillis is non-zero. All values come in as parameters, and the pager state is
 * the only state the screen holds.
 */
@file:JvmMultifileClass
@file:JvmName("PerformanceScreenKt")

package level.game.feature_performance.presentation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_performance.R
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.FlipClock
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.CheckColor
import level.game.level_core.ui.CheckLowCountColor
import level.game.level_core.ui.LeagueTitleGradientEnd
import level.game.level_core.ui.LeagueTitleGradientStart
import level.game.level_resources.theme.BodyBoldStyle
import level.game.level_resources.theme.BodyStyle
import level.game.level_resources.theme.LeagueTitleStyle
import kotlin.collections.listOf


    /**
     * Each parameter is read directly on every recomposition, so a new activityCount, progress or
     * remainingMillis from the caller redraws the text, icons and countdown.
     */
    @Composable
    fun LeagueIntroScreen(
        remainingMillis: Long,
        activityCount: Int,
        progress: Int,
        leagueIntroFromIcon: () -> Unit,
        eventHelper: EventHelper,
    ) {
        // The page count lambda always returns 20, so the indicator below always draws exactly 20
        // dots. rememberPagerState keeps the current page across recompositions.
        val pagerState = rememberPagerState(
            pageCount = {
                20
            }
        )
        Column(modifier = Modifier.fillMaxSize()) {
            // PageSize.Fill makes each page as wide as the pager. Swiping updates
            // pagerState.currentPage, which the dot loop reads to choose the widened dot.
            HorizontalPager(
                state = pagerState,
                pageSize = PageSize.Fill,
                verticalAlignment = Alignment.CenterVertically
            ) {
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Page indicator: the current page's dot is stretched wider
            Box {
                // The row of dots is centred horizontally and vertically inside a strip that the
                // later height modifier fixes at 20dp.
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .height(20.dp)
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each iteration animates its own width. Moving from page 0 to page 1 shrinks
                    // dot 0 from 15dp to 5dp and grows dot 1 from 5dp to 15dp. The animations stay
                    // matched to their dots because the fixed count keeps the call order stable.
                    repeat(pagerState.pageCount) { iteration ->
                        val indicatorWidth by animateDpAsState(if (pagerState.currentPage == iteration) 15.dp else 5.dp,
                            label = ""
                        )
                        // Padding comes before the clip, so the 2dp gap between dots stays outside
                        // the rounded shape. Clipping to CircleShape before the background gives
                        // the 5dp-tall bar rounded ends at either width.
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .clip(CircleShape)
                                .background(Color.White, RectangleShape)
                                .height(5.dp)
                                .width(indicatorWidth)
                        )
                    }
                }
            }
            SmallSpacer()
            SmallSpacer2()
            // remember builds the vertical gradient once and reuses it across recompositions. The
            // gradient runs from the start colour through white to the end colour and is applied
            // as the title text's brush.
            val remembered = remember { Brush.verticalGradient(listOf(LeagueTitleGradientStart, Color.White, LeagueTitleGradientEnd)) }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "League of SuperMinds",
                    modifier = Modifier,
                    style = LeagueTitleStyle.copy(
                        brush = remembered,
                        fontSize = 26.sp
                    ),
                    textAlign = TextAlign.Center,
                )
                // bounceClick comes before the padding, so the tappable area covers the full 35dp
                // including the 10dp start inset. The drawable itself gets 25dp by 35dp, and the
                // offset lifts it 1dp.
                Image(modifier = Modifier
                    .size(35.dp)
                    .bounceClick(onClick = {
                        leagueIntroFromIcon()
                    })
                    .padding(start = 10.dp)
                    .offset(y = (-1).dp),  contentDescription = "What is Performance", painter = painterResource(R.drawable.ic_question_2))
            }

            SmallSpacer3()
            Row (modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically){
                Text("Complete any ", color = Color.White, style = BodyStyle)
                // The noun follows the count: 1 gives "1 activity " and 0 or 3 give "0 activities
                // " or "3 activities ". Only this middle part is bold.
                Text("$activityCount ${if (activityCount == 1) "activity" else "activities"} ", color = Color.White, style = BodyBoldStyle)
                Text(" to enter the league", color = Color.White, style = BodyStyle)
            }

            SmallSpacer2()
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center){
                // At most two check icons are drawn, 10dp apart. An activityCount of 5 still shows
                // only two.
                Row (modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(10.dp),verticalAlignment = Alignment.CenterVertically){
                    // The second check icon only appears when activityCount is above 1. It uses the
                    // low-count colour while progress is 0 or 1. For example, activityCount 2
                    // and progress 1 give two icons: this one in the low-count colour and the next
                    // in CheckColor.
                    if (activityCount > 1) {
                        // Modifier order matters: the clip shapes the background into a 30dp
                        // circle, and the 5dp padding insets the glyph to 20dp inside it.
                        Icon(
                            imageVector = Icons.Filled.Done, contentDescription = "Done", modifier = Modifier
                                .clip(CircleShape)
                                .background(if (progress <= 1) CheckLowCountColor else CheckColor, RectangleShape)
                                .size(30.dp)
                                .padding(5.dp), tint = Color.White
                        )

                    }
                    // This check icon is always drawn. It uses the low-count colour only when
                    // progress is 0.
                    Icon(
                        imageVector = Icons.Filled.Done, contentDescription = "Done", modifier = Modifier
                            .clip(CircleShape)
                            .background(if (progress == 0) CheckLowCountColor else CheckColor, RectangleShape)
                            .size(30.dp)
                            .padding(5.dp), tint = Color.White
                    )
                }
            }
            SmallSpacer2()
            SmallSpacer3()
            // The heading and clock are skipped only when the value is exactly zero, and any other
            // value, negative included, is passed unchanged to FlipClock.
            if (remainingMillis != 0L) {
                Text(
                    text = "Current league ends in:",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = BodyStyle
                )
                SmallSpacer2()
                FlipClock(remainingMillis)

            }
            // The final spacer adds the same bottom gap whether or not the countdown was shown.
            SmallSpacer3()

        }

    }
