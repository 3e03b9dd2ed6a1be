/*
 * Renders two pieces of the performance screen with Compose: a streak card and a tab row. The
 * streak card stacks a green header, a freeze label that animates in only while streakDays is
 * positive, and a row of week-day items built from rankings and stats. The tab row draws three
 * fixed titles, takes the selected index from the caller and reports clicks through two callbacks.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.WeekDayItem
import level.game.level_core.components.buildWeekDayInfos
import level.game.level_core.components.DayState
import level.game.level_core.ui.WeekDayLabelColor
import level.game.level_resources.theme.labelMedium
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

/**
 * Lays the card out as a full-width column with 20 dp side padding and 5 dp between children; only
 * the day row depends on rankings and stats, and only the freeze label depends on streakFreezes
 * and streakDays.
 */
@Composable
fun StreakSection(

    rankings: List<String> = emptyList(),
    stats: List<DayState> = emptyList(),
    onDayClick: (Int) -> Unit = {},
    typography: Typography = MaterialTheme.typography,
    onStreakClick: () -> Unit = {},
    streakHistory: List<Any> = emptyList(),
    streakFreezes: Int = 0,
    streakDays: Int = 1,
    onInfoClick: () -> Unit = {},
    title: String = ""
) {
    val levelContext = LocalLevelContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "Streak",
                style = titleMedium,
                color = Color.Green
            )
        }
        // Non-scoped overload, not the ColumnScope one
        androidx.compose.animation.AnimatedVisibility(streakDays > 0) {
            // StreakFreezeLabel's result is called with this AnimatedVisibilityScope; when
            // streakDays drops to zero or below, the label animates out instead of being drawn.
            StreakFreezeLabel(streakFreezes, streakDays, 0)(this)
        }
        SmallSpacer2()
        // Keyed on rankings and stats, so the day list is rebuilt only when either list changes by
        // equality, not on recompositions caused by other parameters.
        val weekDays = remember(rankings, stats) { buildWeekDayInfos(0, rankings, stats) }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // With SpaceBetween the first and last days sit at the padded edges and the rest
            // spread evenly; every item gets the same fixed star, icon, font and spacing sizes.
            weekDays.forEach { item ->
                val starSize = 5.dp
                WeekDayItem(
                    dayName = item.dayName ,
                    itemState = item.state,
                    star = starSize,
                    fontSize = 14f,
                    iconSize = 30.dp,
                    spacing = 14.dp,
                    labelColor = WeekDayLabelColor
                    )

            }
        }
        SmallSpacer()
    }
}



/**
 * selectedTabIndex comes from the caller, so the highlight moves only when the caller passes a new
 * index after onTabChange fires.
 */
@Composable
fun PerformanceTabs(

    onTabClick: (Int) -> Unit = {},
    typography: Typography = MaterialTheme.typography,
    selectedTabIndex: Int = 0,
    onTabChange: (Int) -> Unit = {}

    ) {
    val tabTitles = listOf("League", "My activity", "Hall of Fame")
    Box(modifier = Modifier) {
        Column {
            // Indicator and divider are empty, so the selected tab is marked only by green
            // SemiBold text against light gray.
            TabRow(
                modifier = Modifier.padding(horizontal = 15.dp),
                containerColor = Color.White,
                indicator = {}, selectedTabIndex = selectedTabIndex, divider = {},
            ) {
                // The list position is the tab's identity: 0 is League, 1 My activity, 2 Hall of
                // Fame, and that same number goes to onTabChange first, then onTabClick.
                tabTitles.forEachIndexed { index, title ->

                    Tab(index == selectedTabIndex,

                        text = {
                            val selected = index == selectedTabIndex
                            val fontWeight = if (index == selectedTabIndex) FontWeight.SemiBold else null
                            Text(
                                title,
                                color = if (selected) Color.Green else Color.LightGray,
                                style = if (selected) labelMedium else labelMedium,
                                fontWeight = fontWeight
                            )
                        },
                        onClick = {
                            onTabChange(index)
                            onTabClick(index)
                        })
                }
            }
        }

    }
}
