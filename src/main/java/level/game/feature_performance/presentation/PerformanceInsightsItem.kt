/*
 * Renders one lazy-list item for a guided walkthrough of the performance screen, driven by the
 * shared selectedTab state. The class holds the tooltip states and callbacks, and invoke lays out
 * the tabs, overview, graph and insight anchors. Many of those sections are drawn at zero alpha,
 * so they keep their space while hidden. Each change of selectedTab restarts an effect that either
 * scrolls the list and opens the tooltip paired with that value, or passes the value to
 * onTabSelected.
 */
package level.game.feature_performance.presentation

import android.content.Context
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import coil.RealImageLoader
import level.game.feature_performance.events.PerformanceState
import level.game.level_core.components.ExtraLargeSpacer
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.ui.DividerColor

/**
 * Five tooltip states are held here, one for each selectedTab value from 0 to 4. Four of them are
 * bound below to TooltipBox anchors, so the effect in invoke can open a box through its state
 * alone.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PerformanceInsightsItem(
    private val onTabSelected: (Int) -> Unit,
    private val tooltipOffset: Float,
    private val listState: LazyListState,
    private val xpTooltipState: TooltipState,
    private val levelTooltipState: TooltipState,
    private val performanceState: PerformanceState,
    private val percentTooltipState: TooltipState,
    private val streakTooltipState: TooltipState,
    private val rankTooltipState: TooltipState,
    private val title: String,
    private val selectedTab: MutableState<Int>,
    private val onShareClick: () -> Unit,
    private val context: Context,
    private val imageLoader: RealImageLoader
) {
    /**
     * The order of the calls below sets the vertical order of the sections inside the lazy item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Alpha 0 keeps the tabs and overview measured and taking their space while invisible, so
        // the anchors below are placed after that space.
        Column(
            modifier = Modifier
                .padding(bottom = 30.dp)
                .alpha(0.0f),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            PerformanceTabs()
            SmallSpacer()
            Column {
                PerformanceOverview()
                InsightsHeader(performanceState, title)
            }
        }
        val insightData = performanceState.insightData

        // Brings the tooltip of the current walkthrough step into view
        LaunchedEffect(selectedTab.value) {
            val tooltipState = when (selectedTab.value) {
                0 -> xpTooltipState
                1 -> levelTooltipState
                2 -> percentTooltipState
                3 -> streakTooltipState
                4 -> rankTooltipState
                else -> null
            }
            if (tooltipState != null) {
                listState.animateScrollBy(tooltipOffset)
                tooltipState.show()
            } else {
                onTabSelected(selectedTab.value)
            }
        }

        // Also drawn at zero alpha, so the graph and the padded divider only reserve height.
        Column(modifier = Modifier.alpha(0.0f)) {
            PerformanceGraph()
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                thickness = 1.dp,
                color = DividerColor
            )
            SmallSpacer()
        }

        // This step-0 anchor is opened through levelTooltipState, and its tooltip carries the
        // share action rather than insight content.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
            tooltip = {
                ShareTooltipContent(
                    onShareClick = onShareClick,
                    context = context,
                    imageLoader = imageLoader
                )
            },
            state = levelTooltipState
        ) {
            InsightTooltipAnchor(selectedTab = selectedTab, performanceState = performanceState, step = 0)
        }
        // Extra space is added only for a positive change; a zero or negative percentChange adds
        // none, which moves the anchors below upward.
        if (insightData.percentChange > 0.0f) {
            LargeSpacer()
        }

        TooltipBox(
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
            tooltip = { InsightTooltipContent(context = context, imageLoader = imageLoader, step = 0) },
            state = percentTooltipState
        ) {
            InsightTooltipAnchor(selectedTab = selectedTab, performanceState = performanceState, step = 1)
        }
        MediumSpacer()

        // The weekly XP comparison is visible only while selectedTab is 3. Otherwise it stays
        // invisible but keeps its height, so the anchors after it stay in place between steps.
        Column(modifier = Modifier.alpha(if (selectedTab.value == 3) 1.0f else 0.0f)) {
            WeeklyXpComparison(insightData.xpLastWeek, insightData.xpThisWeek, insightData.percentChange)
            LargeSpacer()
        }

        // The remaining boxes pair tooltip step n with anchor step n+1, using the states for
        // selectedTab values 2 to 4.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
            tooltip = { InsightTooltipContent(context = context, imageLoader = imageLoader, step = 1) },
            state = streakTooltipState
        ) {
            InsightTooltipAnchor(selectedTab = selectedTab, performanceState = performanceState, step = 2)
        }
        ExtraLargeSpacer()

        TooltipBox(
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
            tooltip = { InsightTooltipContent(context = context, imageLoader = imageLoader, step = 2) },
            state = rankTooltipState
        ) {
            InsightTooltipAnchor(selectedTab = selectedTab, performanceState = performanceState, step = 3)
        }
    }
}
