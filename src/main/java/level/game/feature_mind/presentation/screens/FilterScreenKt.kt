/*
 * Builds a results screen for meditation activities with a row of filter chips, a row of coaches,
 * then titled sections of activity cards. FilterScreen holds the only local state: which filter
 * key was tapped and whether the bottom sheet is open. filterUI fills the lazy list of
 * LevelScreenLayout from a FilterState and reports taps upward through callbacks. Tapping a chip
 * stores its key and opens FilterBottomSheet. Choosing a value there sends it to onEvents and
 * closes the sheet, so a new filter shows only once the caller passes an updated FilterState. The
 * Free badge sends "Free" to onEvents the same way.
 */
@file:JvmName("FilterScreenKt")

package level.game.feature_mind.presentation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_mind.data.SingleFilteredData
import level.game.feature_mind.presentation.states.FilterState
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.FilterBottomSheet
import level.game.level_core.components.LevelScreenLayout
import level.game.level_core.components.HorizontalGap
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.RowSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.VerticalGap
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getFeaturedHeaderHeight
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.AvatarBackground
import level.game.level_core.ui.CardBackground
import level.game.level_core.ui.CardContentColor
import level.game.level_core.ui.GradientEnd
import level.game.level_core.ui.GradientStart
import level.game.level_core.ui.SurfaceBackground
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.HeadingTextStyle
import level.game.level_resources.theme.TitleTextStyle
import unnamed.LocalLevelContext

/**
 * Card with a coach's avatar, name and description. Only the outlined View Coach Profile strip
 * reacts to taps, calling navigateToCoachDetails.
 */
@Composable
fun CoachDetailsCard(
    coachImage: String?,
    coachName: String,
    coachDescription: String,
    navigateToCoachDetails: () -> Unit
) {
    Box(modifier = Modifier.padding(horizontal = 20.dp)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(CardBackground, RoundedCornerShape(20.dp))
                .padding(20.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The avatar circle gets its size only from the loaded 60dp image. With a null
                // coachImage nothing is loaded, and the box has no content to size it.
                Box(
                    modifier = Modifier
                        .background(AvatarBackground, CircleShape)
                        .shadow(5.dp, CircleShape, spotColor = Color.Black)
                ) {
                    if (coachImage != null) {
                        coachImage.loadImageForThisUrl(width = 60.dp, height = 60.dp)
                    }
                }
                HorizontalGap()
                Text(
                    coachName,
                    color = CardContentColor,
                    style = TitleTextStyle.copy(fontSize = 14.sp)
                )
            }
            VerticalGap()
            // An empty description still leaves this Text and both gaps around it in place.
            Text(
                if (coachDescription.isEmpty()) "" else coachDescription,
                modifier = Modifier.fillMaxWidth(),
                color = CardContentColor,
                style = BodyTextStyle
            )
            VerticalGap()
            // The border is drawn before the padding, so the outline encloses the 10dp vertical
            // inset around the label.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(BorderStroke(1.dp, CardContentColor), RoundedCornerShape(20.dp))
                    .padding(vertical = 10.dp)
                    .clickable { navigateToCoachDetails() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "View Coach Profile",
                    color = CardContentColor,
                    style = BodyTextStyle
                )
            }
        }
    }
}

/**
 * Hosts the list and the filter bottom sheet in one Box, so the sheet draws above the list. System
 * back and the header back button both end in onBack.
 */
@Composable
fun FilterScreen(
    query: String?,
    showFilters: Boolean,
    eventHelper: EventHelper,
    filterState: FilterState,
    onActivityClicked: (activity: ActivityResponse, sectionTitle: String) -> Unit,
    onEvents: (String) -> Unit,
    onBack: () -> Unit,
    navigateToCoachDetails: (coachId: String, coachName: String) -> Unit,
    navigateToSeeAll: (String, List<ActivityResponse>) -> Unit,
    appreciationViewed: (String) -> Unit
) {
    val lContext = LocalLevelContext.current
    val headerHeight = getFeaturedHeaderHeight(lContext.screenHeight)
    val width = lContext.screenWidth
    // Vertical activity cards and category-sized coach cards take their sizes from the screen
    // dimensions in LocalLevelContext, and these are passed down to filterUI.
    val cardWidth = width.getWidthFor(ActivityCardType.VERTICAL_CARD)
    val cardHeight = lContext.screenHeight.getHeightFor(ActivityCardType.VERTICAL_CARD)
    val listState = rememberLazyListState()
    val categoryCardHeight = lContext.screenHeight.getHeightFor(ActivityCardType.CATEGORY_CARD)
    val categoryCardWidth = lContext.screenWidth.getWidthFor(ActivityCardType.CATEGORY_CARD)
    // Both values survive recomposition through remember but are not saved across activity
    // recreation. The chip callback always sets them together, key first, so the sheet opens for
    // the tapped filter.
    var selectedFilterKey by remember { mutableStateOf("") }
    var showFilterSheet by remember { mutableStateOf(false) }
    // Intercepts system back while this screen is composed, so it never falls through to the
    // default handling.
    BackHandler { onBack() }
    Box {
        // The content lambda has LazyListScope as its receiver, which is why the filterUI
        // extension can be called directly inside it. The remembered listState keeps the scroll
        // position across recompositions.
        LevelScreenLayout(
            modifier = Modifier,
            backgroundColor = SurfaceBackground,
            title = { Text(query.orEmpty(), color = Color.White) },
            titleColor = Color.White,
            headerBackgroundColor = SurfaceBackground,
            onBackButtonClicked = { onBack() },
            content = {
                filterUI(
                    state = filterState,
                    featuredHeaderHeight = headerHeight,
                    cardHeight = cardHeight,
                    cardWidth = cardWidth,
                    categoryCardWidth = categoryCardWidth,
                    categoryCardHeight = categoryCardHeight,
                    showFilters = showFilters,
                    onFilterSelected = { key ->
                        selectedFilterKey = key
                        showFilterSheet = true
                    },
                    onFreeSelected = { onEvents("Free") },
                    navigateToCoachDetails = navigateToCoachDetails,
                    onActivityClicked = onActivityClicked,
                    navigateToSeeAll = navigateToSeeAll,
                    appreciationViewed = appreciationViewed
                )
            },
            lazyListState = listState,
            showBackButton = true
        )
        // The sheet shows only when the stored key matches an entry in the current filterOptions.
        // If no option has that key, nothing is drawn even though showFilterSheet stays true.
        if (showFilterSheet) {
            val filterResponse = filterState.filterOptions.find { it.key == selectedFilterKey }
            if (filterResponse != null) {
                // Keyed on Unit, these two events fire once each time the sheet enters
                // composition, not on recomposition. Closing the sheet removes the effect, so
                // reopening fires them again.
                LaunchedEffect(Unit) {
                    eventHelper.buttonClickedEvent("Filter Bottom Sheet", "All Meditation Screen", filterResponse.title)
                    eventHelper.pageVisitEvent("Filter Bottom Sheet", "All Meditation Screen", filterResponse.title)
                }
                // Whatever value is already chosen for this key is passed to the sheet by its
                // name. When the key has no entry, an empty string is passed.
                val filterData = filterState.selectedFilterOption[selectedFilterKey]
                val selectedCriteria = filterData?.name ?: ""
                FilterBottomSheet(
                    selectedCriteria,
                    filterResponse,
                    { showFilterSheet = false },
                    { value ->
                        eventHelper.buttonClickedEvent("Filter Bottom Sheet", "All Meditation Screen", filterResponse.title)
                        // Only the chosen value reaches onEvents, not the filter key. The sheet
                        // then closes, and the chip updates once new state arrives.
                        onEvents(value)
                        showFilterSheet = false
                    },
                    false
                )
            }
        }
    }
}

/**
 * Adds items to the caller's LazyListScope: one for the chip row, one for the coach row, then one
 * per section. It keeps no state and reads everything from state.
 */
fun LazyListScope.filterUI(
    state: FilterState,
    featuredHeaderHeight: Dp,
    cardHeight: Dp,
    cardWidth: Dp,
    categoryCardWidth: Dp,
    categoryCardHeight: Dp,
    showFilters: Boolean,
    onFilterSelected: (String) -> Unit,
    onFreeSelected: () -> Unit,
    navigateToCoachDetails: (coachId: String, coachName: String) -> Unit,
    onActivityClicked: (activity: ActivityResponse, sectionTitle: String) -> Unit,
    navigateToSeeAll: (String, List<ActivityResponse>) -> Unit,
    appreciationViewed: (String) -> Unit
) {
    item {
        LazyRow {
            // selected filters first
            val sortedFilters = state.filterOptions.sortedBy { !state.selectedFilterOption.containsKey(it.key) }
            // sortedBy on a Boolean puts false first, so filters whose key is selected (!true is
            // false) lead the row. The sort is stable, so each group keeps its filterOptions
            // order; for example, options A, B, C with only C selected become C, A, B.
            items(sortedFilters.size) { index ->
                FilterResponseItemContent(sortedFilters, state, onFreeSelected, onFilterSelected, index)
            }
        }
    }
    // Coach cards reuse the category card width. The row is still emitted as an empty LazyRow when
    // filteredCoaches is empty.
    item {
        LazyRow {
            items(state.filteredCoaches.size) { index ->
                CoachListItemContent(state.filteredCoaches, categoryCardWidth, navigateToCoachDetails, index)
            }
        }
    }
    // One list item per section. Sections left empty by the free filter still take an item slot
    // but draw nothing.
    // The filtered list's own section (its title and activities) comes first, then its
    // recommendation sections.
    val sections = state.filteredActivities?.let { response ->
        listOf(SingleFilteredData(0, response.title, response.data, response.totalItems, response.data.size)) +
            response.recommendation
    }.orEmpty()
    // When Free is on, only activities with isPaid == 0 remain in each section. For example, a
    // section of 6 with 3 free ones shows 3 cards and no See All.
    items(sections) { data ->
        val activities = if (state.freeSelected) {
            data.data.filter { it.isPaid == 0 }
        } else {
            data.data
        }
        if (activities.isNotEmpty()) {
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                Text(
                    data.title,
                    color = Color.White,
                    style = HeadingTextStyle
                )
                VerticalSpacer()
                // at most four cards, two per row
                activities.take(4).chunked(2).forEach { rowActivities ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // ActivityCard hands the clicked activity back as it, and it is forwarded
                        // together with this section's title.
                        rowActivities.forEach { activity ->
                            ActivityCard(
                                onClick = { onActivityClicked(it, data.title) },
                                cardWidth = cardWidth,
                                cardHeight = cardHeight,
                                activity = activity,
                                screenName = "All Meditation Screen",
                                sectionName = data.title
                            )
                        }
                        // keeps a single card on the left of its row
                        if (rowActivities.size < 2) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                    // Follows every row, including the last one before the button.
                    RowSpacer()
                }
                // Counts the list after the free filter, and See All is passed that same
                // filtered list.
                if (activities.size > 4) {
                    // For example, 7 activities show 4 cards in two rows, and See All then opens
                    // all 7 under this title.
                    LevelButton(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(15.dp),
                        onClick = { navigateToSeeAll(data.title, activities) },
                        color = SurfaceBackground,
                        elevation = 8.dp,
                        text = "See All",
                        textStyle = ButtonTextStyle,
                        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.75f))
                    )
                    // Sections with four or fewer activities have no button and so end without
                    // this spacer.
                    SectionSpacer()
                }
            }
        }
    }
}

/**
 * Pill-shaped toggle labelled Free. When selected it draws a gradient fill with no border;
 * otherwise it draws a surface fill with a 1dp white border. Its minimum width is 35% of the
 * screen width, the same as FilterChip.
 */
@Composable
fun FreeBadge(
    selected: Boolean,
    onOptionSelected: () -> Unit
) {
    // The background comes before clip in the chain, so the 20dp rounded fill gives the visible
    // shape. clip(50%) only affects what is drawn after it.
    Box(
        modifier = Modifier
            .widthIn(min = LocalLevelContext.current.screenWidth * 0.35f)
            .clickable { onOptionSelected() }
            .then(
                if (selected) {
                    Modifier.background(
                        Brush.linearGradient(listOf(GradientStart, GradientEnd)),
                        RoundedCornerShape(20.dp)
                    )
                } else {
                    Modifier.background(SurfaceBackground, RoundedCornerShape(20.dp))
                }
            )
            .then(
                if (!selected) {
                    Modifier.border(BorderStroke(1.dp, Color.White), RoundedCornerShape(20.dp))
                } else {
                    Modifier
                }
            )
            .clip(RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {

        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 7.dp)
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Free",
                color = Color.White,
                textAlign = TextAlign.Center,
                style = HeadingTextStyle.copy(fontSize = 14.sp)
            )
        }

    }

}

/**
 * Chip showing the chosen value of a filter or, when none is chosen, the filter's title, followed
 * by a dropdown arrow. Its styling and minimum width match FreeBadge.
 */
@Composable
fun FilterChip(
    modifier: Modifier,
    selected: Boolean,
    filterValue: String,
    filterOption: String,
    onOptionSelected: () -> Unit
) {
    // Both branches resolve to filterValue when it has text and to filterOption otherwise. For
    // example, an empty value with option "Duration" shows "Duration".
    val innerString = when (filterValue.isNotEmpty()) {
        true -> filterValue.ifEmpty { filterOption }
        false -> filterOption
    }
    Box(
        modifier = modifier
            .widthIn(min = LocalLevelContext.current.screenWidth * 0.35f)
            .clickable { onOptionSelected() }
            .then(
                if (selected) {
                    Modifier.background(
                        Brush.linearGradient(listOf(GradientStart, GradientEnd)),
                        RoundedCornerShape(20.dp)
                    )
                } else {
                    Modifier.background(SurfaceBackground, RoundedCornerShape(20.dp))
                }
            )
            .then(
                if (!selected) {
                    Modifier.border(BorderStroke(1.dp, Color.White), RoundedCornerShape(20.dp))
                } else {
                    Modifier
                }
            )
            .clip(RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 7.dp)
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                innerString,
                modifier = Modifier,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = HeadingTextStyle.copy(fontSize = 14.sp)
            )
            HorizontalSpacer()
            // The arrow has no content description, so accessibility services read only the chip's
            // text.
            Icon(Icons.Filled.ArrowDropDown, null, modifier = Modifier, tint = Color.White)
        }
    }
}
