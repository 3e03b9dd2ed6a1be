/*
 * Renders the header of the performance screen as a composable: a tab row, a divider, and then a
 * section chosen by the selected tab in uiState. Every value is passed in through the constructor.
 * The callbacks handed to the child sections either write to the MutableState flags supplied by
 * the caller, log analytics through eventHelper, or send events to the view model. uiState.value
 * is read during composition, so a change to that state recomposes the header. A null league shows
 * up as zeros and empty lists, never as a missing section.
 */
package level.game.feature_performance.presentation

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import level.game.feature_performance.events.PerformanceEvents
import level.game.feature_performance.events.PerformanceState
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelDivider
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.LeagueResponse
import level.game.level_core.ui.ScreenBackground

/**
 * The MutableState parameters belong to whoever builds this item, so writes such as
 * showSheet.value = true are seen there.
 */
class PerformanceHeaderItem(
    private val viewModel: PerformanceViewModel,
    private val typography: Typography,
    private val onTabSelected: (Int) -> Unit,
    private val league: LeagueResponse?,
    private val eventHelper: EventHelper,
    private val title: String,
    private val tier: Int,
    private val onShare: (String) -> Unit,
    private val onItemClick: (Int, Int) -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val levelContext: LevelContext,
    private val context: Context,
    private val tabs: List<String>,
    private val levels: List<String>,
    private val tabIndex: Int,
    private val rank: Int,
    private val history: List<String>,
    private val shareText: String,
    private val subtitle: String,
    private val uiState: MutableState<PerformanceState>,
    private val showSheet: MutableState<Boolean>,
    private val showShareDialog: MutableState<Boolean>,
    private val showCalendar: MutableState<Boolean>
)
{
    @Composable
    fun Content()
    {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = ScreenBackground, RectangleShape)
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {

                // The tab row gets the view model's event handler together with onTabSelected, and
                // it takes the highlighted index from uiState.
                PerformanceTabRow(viewModel::onEvent, typography, uiState.value.selectedTab, onTabSelected)

                LevelDivider()

                // Tab 0 shows the leagues, tab 1 the user's activity; any other tab shows nothing.
                when (uiState.value.selectedTab) {
                    0 -> {
                        // While the league is locked, a qualification card shows the remaining
                        // time and activity counts, each falling back to 0 when league is null.
                        if (uiState.value.isLeagueLocked) {
                            LeagueQualificationCard(
                                league?.remainingTime ?: 0L,
                                league?.remainingActivities ?: 0,
                                league?.totalActivities ?: 0,
                                { showSheet.value = true },
                                eventHelper
                            )
                        } else {
                            // The second argument is true when lastTier is not above leagueTier;
                            // for example, lastTier 2 with leagueTier 3 gives true, and a null
                            // league compares 0 with 0 and also gives true.
                            LeagueSection(
                                title,
                                (league?.lastTier ?: 0) <= (league?.leagueTier ?: 0),
                                tier,
                                league?.currentRank ?: 0,
                                league?.remainingTime ?: 0L,
                                league?.promotionCount ?: 0,
                                league?.demotionCount ?: 0,
                                league?.stats ?: emptyList(),
                                league?.data ?: emptyList(),
                                onShare,
                                { first, second -> onItemClick(first, second) },
                                remember(scope, listState, levelContext, league) {
                                    // Because of remember, this LeagueListAction with index 1 is
                                    // rebuilt only when scope, listState, levelContext or league
                                    // changes, for example when a new league object arrives.
                                    LeagueListAction(scope, listState, levelContext, league, 1)
                                },
                                { showSheet.value = true },
                                eventHelper,
                                { text ->
                                    eventHelper.buttonClickedEvent("Share", "Leagues", "Rank")
                                    // The rank share is logged under Leagues before the text goes
                                    // to the view model together with the context.
                                    viewModel.onEvent(PerformanceEvents.ShareText(context, text))
                                }
                            )
                        }
                    }

                    1 -> {
                        // The My Activity section receives a lambda that scrolls the list back to
                        // item 0 in a coroutine, plus the current uiState snapshot and its
                        // activityTimestamp.
                        MyActivitySection(
                            viewModel::onEvent,
                            typography,
                            uiState.value,
                            { onTabSelected(it) },
                            { showShareDialog.value = true },
                            tabs,
                            levels,
                            tabIndex,
                            rank,
                            history,
                            { scope.launch { listState.animateScrollToItem(0) } },
                            shareText,
                            {
                                // These are the same steps as case 4 of PerformanceActionHandler:
                                // two analytics events, then the calendar is shown.
                                eventHelper.buttonClickedEvent("History", "My Activity")
                                eventHelper.pageVisitEvent("Calendar", "My Activity")
                                showCalendar.value = true
                            },
                            {
                                // These are the same steps as case 5 of PerformanceActionHandler:
                                // two analytics events, then the view model flag is toggled.
                                eventHelper.buttonClickedEvent("Share", "My Activity")
                                eventHelper.pageVisitEvent("Share Progress", "My Activity")
                                viewModel.toggleFlag()
                            },
                            uiState.value.activityTimestamp,
                            subtitle,
                            { text ->
                                eventHelper.buttonClickedEvent("Share", "My Activity", "Streak")
                                // The streak share is logged under My Activity, while the league
                                // share above is logged under Leagues.
                                viewModel.onEvent(PerformanceEvents.ShareText(context, text))
                            }
                        )
                    }
                }
            }
        }

    }
}
