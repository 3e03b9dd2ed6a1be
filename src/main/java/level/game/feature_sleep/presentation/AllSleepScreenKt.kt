/*
 * Renders the sleep content screen and routes every user action out as a SleepEvents value or a
 * navigation callback. AllSleepScreen keeps only the tab index, search visibility and filter-sheet
 * flag as local state, and reads lists, tags, filters and favorites from SleepUiState. Changing
 * the tab triggers an effect that asks for that tab's content. The allSleepScreen list extension
 * draws one card per activity plus a trailing item that requests more content when composed. Once
 * the list scrolls past its second item, a FilterBar is drawn, and its filter control opens
 * FilterBottomSheet, whose changes are sent as UpdateFilterMap events.
 */
@file:JvmName("AllSleepScreenKt")

package level.game.feature_sleep.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.R
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.LevelContext
import level.game.level_core.components.CategoryFilterRow
import level.game.level_core.components.ColonSeparator
import level.game.level_core.components.FilterBottomSheet
import level.game.level_core.components.ScreenScaffold
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getFeaturedHeaderHeight
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.BorderColor
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

/**
 * Owns none of the content, so reloading after a tab, category, filter or favorite change is up to
 * whoever handles onEvent and rebuilds state.
 */
@Composable
fun AllSleepScreen(
    visible: Boolean,
    filterViewed: () -> Unit,
    eventHelper: EventHelper,
    state: SleepUiState,
    onBack: () -> Unit,
    navigateToPlayer: (ActivityResponse, String, String) -> Unit,
    navigateToSeeAll: (String, List<ActivityResponse>) -> Unit,
    navigateToSleepSeeAll: (String, List<ActivityResponse>, Int, Int, LevelContext) -> Unit,
    navigateToSearch: (String) -> Unit,
    onEvent: (SleepEvents) -> Unit,
    navigateTo: (String) -> Unit
) {
    // Supplies the screen size used for card dimensions and the shared isBottomSheetVisible flag
    // written further down.
    val context = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val headerHeight = getFeaturedHeaderHeight(context.screenHeight)
    val cardHeight = getHeightFor(context.screenHeight, ActivityCardType.VERTICAL_CARD)
    val halfCardWidth = context.screenWidth / 2.05f
    // Scales the vertical card width up by 5%, so a 160.dp width from getWidthFor becomes 168.dp.
    val cardWidth = getWidthFor(context.screenWidth, ActivityCardType.VERTICAL_CARD) * 1.05f
    val listState = rememberLazyListState()
    val showSearch = rememberSaveable { mutableStateOf(false) }
    // Saved across configuration changes, unlike showFilterSheet below. Index 0 is Stories, 1 is
    // Meditations, and any other value is Music, matching the tab titles passed to FilterBar.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }

    // Requests the tab's content when nothing is loaded yet or another tab was loaded last
    LaunchedEffect(selectedTab.intValue) {
        // On first entry tagSleepData is empty, so tab 0 is requested. When state already holds
        // data for tagCategory 1 and tab 1 is selected, no request is sent and the loaded list is
        // reused.
        if (state.tagSleepData.isEmpty() || selectedTab.intValue != state.tagCategory) {
            onEvent(SleepEvents.SleepTabChanged(selectedTab.intValue))
        }
    }

    val tabIndex = selectedTab.intValue
    val selectedTag = state.tagSubCategory
    val selectedFilters = state.filterMap
    val musicTags = state.musicCategories
    val meditationTags = state.allCategories
    val storyTags = state.sleepTrackCategories

    // The keys recreate the state whenever the tab, the selected tag or any tag list changes, so
    // the contains check is always run against the current tab's tags.
    val isTagAvailable = remember(tabIndex, selectedTag, storyTags, meditationTags, musicTags) {
        val tagsForTab = when (selectedTab.intValue) {
            0 -> storyTags
            1 -> meditationTags
            else -> musicTags
        }
        mutableStateOf(tagsForTab.contains(state.tagSubCategory))
    }

    // Plain remember, so an open filter sheet closes after a configuration change while the
    // selected tab is kept.
    val showFilterSheet = remember { mutableStateOf(false) }
    LaunchedEffect(showFilterSheet.value) {
        // Mirrors the sheet flag into the shared context so other code reading
        // isBottomSheetVisible sees it. This also runs at first composition, writing false.
        context.isBottomSheetVisible.value = showFilterSheet.value
    }

    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll pixel.
    // The header shows once item index 2 or later is the first visible item.
    val showFilterHeader = remember(listState) {
        derivedStateOf { listState.firstVisibleItemIndex > 1 }
    }
    val isToolbarFilled = remember {
        derivedStateOf { listState.firstVisibleItemIndex > 0 }
    }
    // Animates from transparent to the surface color once the first list item has scrolled off,
    // and back when it returns.
    val toolbarColor = animateColorAsState(
        if (isToolbarFilled.value) LevelTheme.colors.surface else Color.Transparent,
        label = "toolbarColor"
    )
    val toolbarContentColor = animateColorAsState(
        if (isToolbarFilled.value) LevelTheme.colors.onSurface else Color.White,
        label = "toolbarContentColor"
    )
    val scope = rememberCoroutineScope()

    ScreenScaffold(
        backgroundColor = LevelTheme.colors.surface,
        title = {
            Text("Sleep")
        },
        contentColor = LevelTheme.colors.onSurface,
        statusBarColor = LevelTheme.colors.surface,
        onBack = onBack,
        actions = {
            Text(
                "Search",
                modifier = Modifier.clickable { navigateToSearch("Sleep") }
            )
        },
        content = {
            LazyColumn(state = listState) {
                // Cards come from tagSleepData, which holds the content for the tab and tag last
                // loaded through onEvent.
                allSleepScreen(
                    activities = state.tagSleepData,
                    state = state,
                    navigateToPlayer = navigateToPlayer,
                    cardWidth = cardWidth,
                    cardHeight = cardHeight,
                    eventHelper = eventHelper,
                    onEvent = onEvent
                )
            }
        },
        headerElevation = 0.dp,
        modifier = Modifier.fillMaxSize(),
    )
    // Filter header pinned below the toolbar once the list is scrolled
    if (showFilterHeader.value) {
        Column {
            // Offsets the filter bar 100.dp down from the top of this column.
            Spacer(Modifier.height(100.dp))
            Box(
                Modifier
                    .background(LevelTheme.colors.surface)
                    .padding(vertical = 20.dp)
            ) {
                // Uses the same tab-to-tag mapping as isTagAvailable. scrollPage only writes
                // selectedTab, which reruns the tab effect above to load the new tab. sleepTags is
                // the number of entries in filterMap, and showToolbarUi is true when the entry
                // under key 1 equals 1.
                FilterBar(
                    eventHelper = eventHelper,
                    categories = when (selectedTab.intValue) {
                        0 -> storyTags
                        1 -> meditationTags
                        else -> musicTags
                    },
                    tabs = listOf("Stories", "Meditations", "Music"),
                    selectedTabIndex = selectedTab.intValue,
                    typography = typography,
                    selectedTag = state.tagSubCategory,
                    showLanguage = {
                        showFilterSheet.value = true
                    },
                    scrollPage = {
                        selectedTab.intValue = it
                    },
                    sleepTags = selectedFilters.size,
                    language = state.currentSleepLanguage,
                    categorySelected = { tag ->
                        onEvent(SleepEvents.CategorySelected(tag, selectedTab.intValue))
                    },
                    showToolbarUi = selectedFilters[1] == 1
                )
            }
        }
    }
    AnimatedVisibility(
        visible = showSearch.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Text(
            "Search",
            modifier = Modifier.clickable {
                // Hides the search prompt before navigating, so it is not still showing on return.
                showSearch.value = false
                navigateToSearch("Sleep")
            },
            style = typography.titleMedium
        )
    }

    if (showFilterSheet.value) {
        // The sheet reads the current filterMap and sleepFilters from state, and each change is
        // forwarded at once as UpdateFilterMap, so selections live in state rather than in the
        // sheet. Dismissing only clears the local flag.
        FilterBottomSheet(
            state.filterMap,
            state.sleepFilters,
            { eventHelper.buttonClickedEvent("Filter", "Sleep", state.tagSubCategory) },
            { showFilterSheet.value = false },
            { filterType: Int, value: Int -> onEvent(SleepEvents.UpdateFilterMap(filterType, value)) },
            {
                // Logs, then closes the sheet: each filter change already reloaded the list.
                eventHelper.buttonClickedEvent("Apply Filters", "Sleep", "Filter")
                showFilterSheet.value = false
            }
        )
    }

}

/**
 * Centered empty-state message. The button only calls resetFilter, so clearing filters and
 * reloading is left to the caller.
 */
@Composable
fun NoResultsContent(
    resetFilter: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 50.dp, start = 20.dp, end = 20.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_no_tag),
            contentDescription = "Journey Switch",
            modifier = Modifier.size(50.dp)
        )
        ColonSeparator()
        Text(
            "No Results Found",
            color = LevelTheme.colors.onSurface,
            style = displayLarge.copy(
                fontSize = 16.sp
            )
        )
        ColonSeparator()
        Text(
            "We couldn't find content that matches your\nselection. Try removing some filters",
            color = LevelTheme.colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
            style = bodyLarge
        )
        ColonSeparator()
        BorderedButton(
            Modifier,
            RoundedCornerShape(20.dp),
            {
                resetFilter()
            },
            LevelTheme.colors.surface,
            2.dp,
            "Reset Filters",
            LevelTheme.colors.onSurface,
            false,
            titleMedium,
            BorderStroke(1.5.dp, BorderColor)
        )
    }
}

/**
 * Stateless: the selected tab and tag come from the caller. Tab clicks are reported through
 * scrollPage and chip taps through categorySelected, so the bar changes only when the caller
 * recomposes it with new values.
 */
@Composable
fun FilterBar(
    eventHelper: EventHelper,
    categories: List<String>,
    tabs: List<String>,
    selectedTabIndex: Int,
    typography: Typography = MaterialTheme.typography,
    selectedTag: String,
    showLanguage: () -> Unit,
    scrollPage: (Int) -> Unit,
    sleepTags: Int,
    language: String,
    categorySelected: (String) -> Unit,
    showToolbarUi: Boolean
) {
    Column {
        // The tab row is skipped for an empty list. Otherwise selectedTabIndex must lie within
        // tabs' indices, because the indicator indexes tabPositions with it.
        tabs.takeIf { it.isNotEmpty() }?.let {
            val scope = rememberCoroutineScope()
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier
                    .background(LevelTheme.colors.surface)
                    .fillMaxSize(),
                containerColor = LevelTheme.colors.surface,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                    )
                },
                divider = {},
                tabs = {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTabIndex == index,
                            onClick = { scrollPage(index) },
                            text = { Text(title) }
                        )
                    }
                }
            )
        }
        ColonSeparator()
        // A single language filter (or two filters including the language) shows the language itself
        val filterText = if (sleepTags > 0) {
            if (sleepTags == 1 && language.isNotEmpty() ||
                sleepTags == 2 && showToolbarUi && language.isNotEmpty()
            ) {
                language
            } else {
                "Filters ($sleepTags)"
            }
        } else {
            "Filter"
        }
        // Of the two tag callbacks, only the second logs a Category click first; both end in
        // categorySelected. The last callback opens the filter sheet through showLanguage.
        CategoryFilterRow(
            0.dp,
            categories,
            selectedTag,
            { tag -> categorySelected(tag) },
            { tag ->
                eventHelper.buttonClickedEvent(tag, "Sleep", "Category")
                categorySelected(tag)
            },
            2,
            filterText,
            { showLanguage() }
        )
    }
}

/**
 * Adds one card per activity and then one trailing load-more item to the enclosing LazyColumn.
 */
private fun LazyListScope.allSleepScreen(
    activities: List<ActivityResponse>,
    state: SleepUiState,
    navigateToPlayer: (ActivityResponse, String, String) -> Unit,
    cardWidth: Dp,
    cardHeight: Dp,
    eventHelper: EventHelper,
    onEvent: (SleepEvents) -> Unit
) {
    // For the favorite lookup below, an activity with id 0 and seriesId 12 is looked up under 12,
    // and one with id 0 and no seriesId under 0. A missing map entry counts as not favorite.
    items(activities) { activity ->
        // Favorites are keyed by the activity id, or by the series id when the id is not set
        val isFavorite = state.favoriteMap[activity.id.takeIf { it > 0 } ?: (activity.seriesId ?: 0)] == true
        // Opening a card sends it to the player tagged "Sleep" and "Sleep Top Banner", while
        // favorite taps are logged with "Recent" as their source.
        ActivityCard(
            { item -> navigateToPlayer(item, "Sleep", "Sleep Top Banner") },
            cardWidth,
            cardHeight,
            activity,
            null,
            true,
            {
                // isFavorite is the value from this composition, so tapping a card that is
                // currently a favorite logs "Remove Favorite" before the toggle event is sent.
                val action = if (isFavorite) {
                    "Remove Favorite"
                } else {
                    "Add Favorite"
                }
                eventHelper.buttonClickedEvent(action, "Sleep", "Recent")
                onEvent(SleepEvents.OnFavoriteToggle(activity))
            },
            isFavorite,
            null,
            null,
            "Sleep",
            "Recent"
        )
    }
    // LazyColumn composes items only as they come into view, so this effect fires when the end of
    // the list is reached. It fires again each time the item leaves composition and returns, and
    // at once when activities is empty.
    item {
        LaunchedEffect(Unit) {
            onEvent(SleepEvents.LoadMoreSleepByTag)
        }
    }
}
