/*
 * Builds reusable Compose content: each function takes plain values and callbacks and returns a
 * lambda with a scope receiver (lazy list item, flow row, box with constraints, or modifier), so
 * the caller decides where the content is placed. The functions share no state among themselves;
 * they read only their arguments and the theme colours. They cover choosing between a
 * streak-repair section and a weekly streak header, rendering selectable activity-type chips, a
 * title row with burnt calories, a padded list with a darkening overlay, a filtered-list header
 * and a swipe modifier.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import level.game.event.HomeScreenState
import level.game.feature_mind.presentation.states.FilterState
import level.game.level_core.components.buildWeekDayInfos
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.extensions.getActivityNameFromType
import level.game.level_core.extensions.horizontalSwipeComposed
import level.game.level_core.ui.LevelColors
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.gradientEnd
import level.game.level_core.ui.gradientStart
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleMedium

// Streak item at the top of the today list.
internal fun todayTopContentItem(
    state: HomeScreenState,
    lastShownStreak: Int,
    onStartNewStreak: (Int) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val streakCount = state.userStreak.toIntOrNull() ?: 0
    // A one- or two-day streak that is newer than the last shown one
    val isFreezeOrBrokenScenario = remember(streakCount, lastShownStreak) {
        // For example, a streak of 2 with a last shown streak of 1 gives true, while a streak of 3
        // gives false and falls to the header branch; an unparsable userStreak becomes 0, so
        // neither branch renders anything.
        1 <= streakCount && streakCount < 3 && lastShownStreak < streakCount
    }
    val hasStreak = streakCount > 0
    val weekDayInfos = remember(
        state.startDayIndex,
        state.activityCompletedDates,
        state.alreadyFreezeDates,
    ) {
        // This is rebuilt only when one of the three keyed fields changes, and only
        // WeekStreakHeader reads it.
        buildWeekDayInfos(state.startDayIndex, state.activityCompletedDates, state.alreadyFreezeDates)
    }
    if (isFreezeOrBrokenScenario) {
        TallSpacer()
        // The lambda is remembered so that it stays the same instance across recompositions while
        // the callback and count are unchanged; it passes the parsed Int rather than the raw
        // string.
        val repairAction = remember(onStartNewStreak, streakCount) {
            { onStartNewStreak(streakCount) }
        }
        // This section receives the raw userStreak string, while the repair callback uses the
        // parsed count.
        StreakMotivationSection(
            startDate = state.startDayIndex,
            streakCount = state.userStreak,
            activityCompletedDates = state.activityCompletedDates,
            alreadyFreezeDates = state.alreadyFreezeDates,
            onRepairStreak = repairAction,
        )
    } else if (hasStreak) {
        TallSpacer()
        WeekStreakHeader(streakCount, weekDayInfos)
    }
}

// Selectable chips for the activity types; the selected one gets the gradient background.
internal fun exerciseTypeChips(
    types: ArrayList<Pair<Number, String>>,
    selectedType: Int,
    onTypeClick: (Int) -> Unit,
): @Composable FlowRowScope.() -> Unit = {
    for (type in types) {
        // The remember inside the loop is keyed on the pair, so a new click lambda is built when
        // the pair at this loop position changes.
        val clickModifier = Modifier.clickable(
            onClick = remember(onTypeClick, type) {
                { onTypeClick(type.first.toInt()) }
            }
        )
        // Selection compares Number.toInt() of the pair's first value, so a first value of 2.0
        // matches a selectedType of 2.
        val backgroundModifier = if (selectedType == type.first.toInt()) {
            clickModifier.then(
                Modifier.background(
                    Brush.linearGradient(listOf(gradientStart, gradientEnd)),
                    RoundedCornerShape(20.dp),
                )
            )
        } else {
            // Unselected chips get the flat surface colour in the same 20dp rounded shape as the
            // gradient.
            clickModifier.then(Modifier.background(LevelTheme.colors.surfaceColor, RoundedCornerShape(20.dp)))
        }
        // The border is the exact inverse of the gradient case: only unselected chips get the 1dp
        // outline in the text colour.
        val borderModifier = if (selectedType != type.first.toInt()) {
            backgroundModifier.then(
                Modifier.border(BorderStroke(1.dp, LevelTheme.colors.textColor), RoundedCornerShape(20.dp))
            )
        } else {
            // Appending an empty Modifier leaves the chain as it is, so selected chips keep only
            // the click and gradient.
            backgroundModifier.then(Modifier)
        }
        // RoundedCornerShape(50) is a percentage shape, and it is applied after the click,
        // background and border modifiers in the chain.
        Box(
            modifier = borderModifier.clip(RoundedCornerShape(50)),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 7.dp)
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // White text sits on the gradient of the selected chip; otherwise the theme text
                // colour is used on the surface background.
                Text(
                    text = type.second,
                    color = if (selectedType == type.first.toInt()) Color.White else LevelTheme.colors.textColor,
                    textAlign = TextAlign.Center,
                    style = bodySmall,
                )
            }
        }
    }
}

// Title row with the calories burnt below it.
internal fun caloriesBurntItem(
    colors: LevelColors,
    title: String,
    calories: Int,
): @Composable LazyItemScope.() -> Unit = {
    SmallSpacer()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(
                text = title,
                color = colors.textColor,
                style = titleMedium.copy(fontWeight = FontWeight.Bold),
            )
            // A 5dp gap separates the bold title from the calories row.
            Spacer(modifier = Modifier.height(5.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131230889),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = colors.textColor,
                )
                Spacer(modifier = Modifier.width(5.dp))
                // The count is shown unchanged, so 0 yields "0 kcal burnt".
                Text(
                    text = "$calories kcal burnt",
                    color = colors.secondaryTextColor,
                    style = bodySmall,
                )
            }
        }
    }
}

/**
 * Lays out a full-size LazyColumn over the box with asymmetric padding derived from the box width,
 * and darkens the lower part of the list with a gradient drawn over it. The top padding is 40% of
 * maxWidth and the bottom padding is the remaining 60%, so a 360dp wide box gives 144dp on top and
 * 216dp below. The list keeps its scroll position in the supplied lazyListState.
 */
internal fun topContentBox(
    lazyListState: LazyListState,
    items: List<MainTopContentData>,
    selectedIndex: Int,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    // Calculate padding for content positioning
    val topPadding = maxWidth * 0.4f
    val paddingValues = PaddingValues(
        top = topPadding,
        bottom = maxWidth - topPadding,
    )

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .matchParentSize()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                // The content is drawn first so the rectangle drawn next lands on top of it; the
                // offscreen compositing layer renders both into a separate buffer first.
                drawContent()
                // The rectangle covers the lower 60% of the height, starting 40% down, so a 500px
                // tall list is shaded from y 200 over 300px. Its gradient runs from transparent to
                // black at 0.85 alpha, and the whole fill is further scaled by alpha 0.7.
                drawRect(
                    brush = Brush.verticalGradient(
                        0f to Color.Transparent,
                        1f to Color.Black.copy(alpha = 0.85f),
                    ),
                    alpha = 0.7f,
                    topLeft = Offset(0f, size.height * 0.4f),
                    size = Size(size.width, size.height * 0.6f)
                )
            },
        state = lazyListState,
        contentPadding = paddingValues,
    ) {
        // The entries are emitted inside the padded list, so the padding lets the first and last
        // entries scroll to the 40% line.
        topContentItems(items, selectedIndex)
    }
}

// Header above the filtered activities, hidden when there is nothing to list.
internal fun filteredActivitiesHeader(
    state: FilterState,
    items: List<Any>,
    activityType: Int,
): @Composable LazyItemScope.() -> Unit = {
    if (state.filteredActivities.isNotEmpty() || items.isNotEmpty()) {
        // The header shows when either list has entries; with no coachStats the name is empty, and
        // the text ends in "by " followed by nothing.
        Text(
            text = "All ${getActivityNameFromType(activityType)} by ${state.coachStats?.name.orEmpty()}",
            modifier = Modifier.padding(horizontal = 20.dp),
            color = LevelTheme.colors.textColor,
            style = titleMedium,
        )
    }
}

// Factory for a composed modifier that reacts to horizontal swipes.
internal fun swipeModifierFactory(
    threshold: Int,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit,
): @Composable Modifier.() -> Modifier = {
    horizontalSwipeComposed(threshold, onSwipeLeft, onSwipeRight, this)
}
