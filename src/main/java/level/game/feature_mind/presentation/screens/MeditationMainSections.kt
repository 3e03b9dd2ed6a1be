/*
 * Builds the Meditate tab's scrolling content from a MeditationMainScreenStates snapshot; user
 * actions travel back up as MeditationScreenEvents through onEvent or as navigation callbacks.
 * MeditationMainContent owns the LazyColumn and one local flag, showTempFiltersSelector. The
 * sticky MeditationFilterBar sets that flag to open MeditationFilterSheet, and the sheet's Apply
 * clears it again. Inside the sheet, picks are pending values kept in the state's temp filter map
 * until Apply promotes them. MindSectionTitle and MindChip are the shared title row and pill used
 * by every section. PreviousSessionsContent and ExploreSectionContent are public so the sections
 * block can place them.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.ActivityThumbnailCard
import level.game.level_core.components.LevelLoadingIndicator
import level.game.level_core.components.PrimaryButton
import level.game.level_core.components.SectionShimmer
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.PageSections
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext

/**
 * The Meditate tab's list under the collapsing top bar, built from the view model's state: item 0
 * leaves room for the bar, item 1 holds the sections (previous sessions and explore with their
 * walkthrough tooltips, recommendations, techniques, coaches, languages), then a sticky filter bar
 * over the selected tag's meditations in pairs, a loading or load-more item (or the empty-filter
 * item), and a footer.
 */
@Composable
fun MeditationMainContent(
    state: MeditationMainScreenStates,
    onEvent: (MeditationScreenEvents) -> Unit,
    typography: Typography,
    featuredHeaderHeight: Dp,
    verticalCardWidth: Dp,
    sessionCardHeight: Dp,
    categoryCardWidth: Dp,
    categoryCardHeight: Dp,
    halfScreenWidth: Dp,
    verticalCardHeight: Dp,
    previousSectionFavoritesMap: Map<String, Boolean>,
    navigateToDetails: (ActivityResponse, String, String) -> Unit,
    navigateToCoachDetails: (String, String) -> Unit,
    navigateToCategoryDetails: (String, String, String) -> Unit,
    navigateToSearch: (EventHelper) -> Unit,
    navigateToLanguageDetails: (String, String) -> Unit,
    navigateToBlogs: (String, String) -> Unit,
    sectionsLoadingMap: Map<PageSections, Boolean>,
    navigateToSeriesDetailsFromPreviousSessions: (ActivityResponse, Int, String) -> Unit,
    eventHelper: EventHelper,
    shareBlog: (String) -> Unit,
    navigateTo: (String) -> Unit,
    navigateToSeeAll: (String, List<ActivityResponse>) -> Unit,
    navigateToMeditationSeeAll: (String, String, String, String) -> Unit,
    discountedProductData: DiscountedProductData?,
    sectionLoadingMap: Map<PageSections, Boolean>,
    onBack: () -> Unit,
    listState: LazyListState,
    tooltipStep: MutableIntState,
    scope: CoroutineScope,
    appreciationViewed: (String) -> Unit,
    isExpanded: MutableState<Boolean>,
    showAppreciation: MutableState<Boolean>,
) {
    // Remembered against onEvent, so the adapter keeps its identity across recompositions as long
    // as the same onEvent is passed.
    val favouriteToggleAdapter = remember(onEvent) { FavouriteToggleAdapter(onEvent) }
    // Starts false, so the sheet is closed on first composition. It is held with remember, not
    // rememberSaveable, so the open sheet is not restored after the activity is recreated.
    val showTempFiltersSelector = remember { mutableStateOf(false) }
    // Not remembered, so it is rebuilt each composition with the current state.
    val onActivityClicked = MindScreenActivitySelection(navigateToDetails, state)
    // The 20dp bottom padding comes on top of the 40dp footer spacer at the end of the list.
    LazyColumn(state = listState, contentPadding = PaddingValues(bottom = 20.dp)) {
        // statusBarsPadding adds the status-bar inset above the 56dp, so the gap grows on devices
        // with a taller status bar.
        item {
            // Room for the top bar that lies over the list.
            Spacer(modifier = Modifier.statusBarsPadding().height(56.dp))
        }
        // All sections sit in one lazy item, so they compose and scroll as a single block instead
        // of being recycled one by one.
        item {
            Column {
                // Arguments are positional, so inserting or reordering one here rebinds every
                // argument after it. In the tooltip callback, step 1 advances to 2, while step 2
                // or any other value becomes 0.
                MeditationSections(
                    // Step 1 (previous sessions) leads to step 2 (explore), which ends the walkthrough.
                    { tooltipStep.intValue = if (tooltipStep.intValue == 1) 2 else 0 },
                    tooltipStep.intValue,
                    typography,
                    verticalCardWidth,
                    sessionCardHeight,
                    categoryCardWidth,
                    categoryCardHeight,
                    halfScreenWidth,
                    verticalCardHeight,
                    state,
                    navigateToDetails,
                    navigateToCoachDetails,
                    navigateToCategoryDetails,
                    previousSectionFavoritesMap,
                    favouriteToggleAdapter,
                    navigateToLanguageDetails,
                    navigateToBlogs,
                    sectionsLoadingMap,
                    navigateToSeriesDetailsFromPreviousSessions,
                    eventHelper,
                    shareBlog,
                    navigateTo,
                    discountedProductData,
                    navigateToSeeAll,
                    navigateToMeditationSeeAll,
                    sectionLoadingMap,
                    { navigateTo("history") },
                    { navigateTo("digi_mala") },
                    { navigateTo("meditation_timer") }
                )
                // The == true check makes a missing map entry count as not loading. While loading,
                // the shimmer replaces the row even if recommendations are already present.
                if (sectionsLoadingMap[PageSections.TopRecommendations] == true) {
                    SectionShimmer()
                } else if (state.recommendedMeditations.isNotEmpty()) {
                    // The fallback title is only what is displayed; See All passes the raw
                    // recommendationTitle, which may be empty.
                    MindSectionTitle(typography, state.recommendationTitle.ifEmpty { "Recommended for you" }) {
                        navigateToSeeAll(state.recommendationTitle, state.recommendedMeditations)
                    }
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // The card's onClick uses the activity it reports (it), not the outer loop
                        // variable.
                        items(state.recommendedMeditations) { activity ->
                            ActivityCard(
                                onClick = { navigateToDetails(it, "Mind", "Recommended") },
                                cardWidth = verticalCardWidth,
                                cardHeight = verticalCardHeight,
                                activity = activity,
                                title = "Mind",
                                subtitle = state.recommendationTitle
                            )
                        }
                    }
                }
                // Techniques have no loading entry, so an empty list simply hides the section with
                // no shimmer.
                if (state.meditationTechniques.isNotEmpty()) {
                    MindSectionTitle(typography, state.techniqueTitle.ifEmpty { "Techniques" }) {
                        navigateTo("technique_list")
                    }
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        items(state.meditationTechniques) { technique ->
                            ActivityThumbnailCard(
                                onCardClicked = MeditationScreenActions(4, navigateToCategoryDetails, technique),
                                width = categoryCardWidth.value,
                                thumbnailUrl = technique.thumbnailUrl,
                                title = technique.name
                            )
                        }
                    }
                }
                // This follows the same pattern as recommendations: a shimmer while the coaches
                // section is flagged as loading, otherwise the row only if coaches exist.
                if (sectionsLoadingMap[PageSections.BrowseByCoachesSection] == true) {
                    SectionShimmer()
                } else if (state.coaches.isNotEmpty()) {
                    MindSectionTitle(typography, state.coachTitle.ifEmpty { "Browse by Coach" }) {
                        navigateTo("coach_list")
                    }
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // The followed and trending flags are integers, and only the value 1
                        // counts as true; 0 or 2 both show as false.
                        items(state.coaches) { coach ->
                            CoachCard(
                                100.dp,
                                coach.thumbnailLg,
                                coach.name,
                                { navigateToCoachDetails(coach.id.toString(), coach.name) },
                                coach.isFollowed == 1,
                                coach.isTrending == 1
                            )
                        }
                    }
                }
                // Passing null hides See All for languages.
                if (state.allLanguages.isNotEmpty()) {
                    MindSectionTitle(typography, state.languageTitle.ifEmpty { "Languages" }, null)
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Language chips are always drawn unselected.
                        items(state.allLanguages) { language ->
                            MindChip(language.name, false) { navigateToLanguageDetails(language.id, language.name) }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        // The whole filter block (sticky bar, meditation rows and the status item) exists only
        // when filters are present. Without filters the sections are followed directly by the
        // footer.
        if (state.mainScreenFilters.isNotEmpty()) {
            // Stays pinned at the top while the meditation rows below it scroll.
            stickyHeader {
                // The header stays pinned at the top of the viewport while the meditation rows
                // beneath it scroll.
                MeditationFilterBar(state, typography, eventHelper, onEvent, showTempFiltersSelector)
            }
            if (state.tagMeditations.isNotEmpty()) {
                // Two meditations per row; seven meditations give four rows, the last with one card.
                items(state.tagMeditations.chunked(2)) { rowItems ->
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Each card is halfScreenWidth minus 22dp. With halfScreenWidth at 180dp,
                        // two cards take 316dp, plus 12dp spacing and 32dp row padding, which
                        // makes exactly 360dp.
                        rowItems.forEach { activity ->
                            ActivityCard(
                                onClick = onActivityClicked,
                                cardWidth = halfScreenWidth - 22.dp,
                                cardHeight = verticalCardHeight,
                                activity = activity,
                                title = "Mind",
                                subtitle = state.selectedTag
                            )
                        }
                    }
                }
            }
            // Loading takes priority: while a page is loading, no Load More button shows even if
            // pages remain. Otherwise, current page 2 of 3 shows the button, and 3 of 3 does not.
            if (state.isTagMeditationsLoading) {
                item { Box(modifier = Modifier.fillMaxWidth().height(80.dp)) { LevelLoadingIndicator() } }
            } else if (state.tagMeditationsCurrentPage < state.tagMeditationsTotalPages) {
                item {
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                        text = "Load More",
                        onClick = { onEvent(MeditationScreenEvents.LoadMoreMeditationsByTag) }
                    )
                }
            } else if (state.tagMeditations.isEmpty() && state.mainScreenSelectedFilters.isNotEmpty()) {
                // This is reached only when nothing is loading, no pages remain, the list is empty
                // and at least one filter is applied. An empty list with no applied filters shows
                // nothing here.
                item {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "No meditations match these filters",
                            style = typography.bodyLarge,
                            color = LevelTheme.colors.textColor
                        )
                        PrimaryButton(
                            modifier = Modifier.padding(top = 12.dp),
                            text = "Reset Filters",
                            onClick = ResetFilterAction(eventHelper, onEvent, 1)
                        )
                    }
                }
            }
        }
        // Always the last item.
        item { Spacer(modifier = Modifier.height(40.dp)) }
    }
    // Drawn outside the LazyColumn and composed only while the flag is true. Each opening
    // therefore re-enters composition and reruns the sheet's opening effect.
    if (showTempFiltersSelector.value) {
        MeditationFilterSheet(state, typography, eventHelper, onEvent, showTempFiltersSelector)
    }
}

/** A section title with an optional "See All" at its end. */
@Composable
private fun MindSectionTitle(typography: Typography, title: String, onSeeAll: (() -> Unit)?) {
    // The title takes weight 1f, so it shrinks and ellipsizes on one line while See All keeps its
    // natural width.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = typography.titleMedium,
            color = LevelTheme.colors.textColor,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // A null callback hides See All entirely.
        if (onSeeAll != null) {
            Text(
                text = "See All",
                style = typography.labelLarge,
                color = LevelBrand.brandColor,
                modifier = Modifier.clickable { onSeeAll() }
            )
        }
    }
}

/**
 * A rounded pill: when selected it gets a filled brand background, a brand border and white text,
 * otherwise a transparent fill and a border in text colour at 30% alpha. clickable comes before
 * padding in the chain, so the padded area is also tappable.
 */
@Composable
private fun MindChip(text: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .background(if (selected) LevelBrand.brandColor else Color.Transparent, RoundedCornerShape(20.dp))
            .border(1.dp, if (selected) LevelBrand.brandColor else LevelTheme.colors.textColor.copy(alpha = 0.3f), RoundedCornerShape(20.dp))
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 8.dp)
    ) {
        Text(text = text, color = if (selected) Color.White else LevelTheme.colors.textColor)
    }
}

/**
 * The sticky bar over the tag's meditations: the tag's name and one chip per applied filter
 * value; a tap on "Filters" opens the filter sheet.
 */
@Composable
private fun MeditationFilterBar(
    state: MeditationMainScreenStates,
    typography: Typography,
    eventHelper: EventHelper,
    onEvent: (MeditationScreenEvents) -> Unit,
    showTempFiltersSelector: MutableState<Boolean>,
) {
    // The opaque background keeps rows scrolling beneath the pinned header from showing through
    // it.
    Column(modifier = Modifier.fillMaxWidth().background(LevelTheme.colors.background).padding(vertical = 8.dp)) {
        Text(
            text = state.selectedTag,
            style = typography.titleMedium,
            color = LevelTheme.colors.textColor,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The Filters chip always comes first and is never shown selected.
            item { MindChip("Filters", false) { showTempFiltersSelector.value = true } }
            items(state.mainScreenFilters) { filter ->
                val selectedId = state.mainScreenSelectedFilters[filter.id]
                val option = filter.data.firstOrNull { it.id == selectedId }
                // The chip shows the applied option's name, or its title when the name is empty,
                // or the filter's own title when no option matches the stored id. It is
                // highlighted only when an option matched.
                MindChip(option?.name?.ifEmpty { option.title } ?: filter.title, option != null) {
                    // Every filter chip opens the same sheet, which lists all filters.
                    showTempFiltersSelector.value = true
                }
            }
        }
    }
}

/**
 * The filter sheet: pending picks per filter (UpdateTempSleepStyleFilter), Apply moves them to the
 * applied filters, Reset sets the pending picks back to the defaults, closing drops them.
 */
@Composable
private fun MeditationFilterSheet(
    state: MeditationMainScreenStates,
    typography: Typography,
    eventHelper: EventHelper,
    onEvent: (MeditationScreenEvents) -> Unit,
    showTempFiltersSelector: MutableState<Boolean>,
) {
    LaunchedEffect(Unit) {
        // Copies the applied filters into the pending picks as the sheet opens. The copy toggles each pick, so
        // it starts from none (the filters' load leaves each filter's first option pending).
        onEvent(MeditationScreenEvents.ClearTempSleepStyleFilters)
        // The effect runs with the state captured when the sheet opened, after the clear event was
        // sent.
        MeditationMainScreenFilterEffect(eventHelper, state, onEvent).run()
    }
    ModalBottomSheet(
        onDismissRequest = MeditationScreenActions(3, onEvent, showTempFiltersSelector),
        containerColor = LevelTheme.colors.background
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp)) {
            // The sheet shows one section per filter, in mainScreenFilters order.
            state.mainScreenFilters.forEach { filter ->
                Text(
                    text = filter.title,
                    style = typography.titleSmall,
                    color = LevelTheme.colors.textColor,
                    modifier = Modifier.padding(top = 12.dp, bottom = 8.dp)
                )
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    filter.data.forEach { option ->
                        MindChip(
                            option.name.ifEmpty { option.title },
                            state.tempMainScreenSelectedFilters[filter.id] == option.id
                        ) {
                            // A tap only changes the pending pick; nothing reaches the applied
                            // filters until Apply.
                            onEvent(MeditationScreenEvents.UpdateTempSleepStyleFilter(filter.id, option.id))
                        }
                    }
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(top = 20.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Reset leaves the sheet open and changes only the pending picks.
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = "Reset",
                    backgroundColor = LevelTheme.colors.surface,
                    textColor = LevelTheme.colors.textColor,
                    onClick = {
                        eventHelper.buttonClickedEvent("Reset Filter", "Mind", "Mind Filter")
                        onEvent(MeditationScreenEvents.ResetTempFiltersToDefault)
                    }
                )
                // Clearing the flag first removes the sheet on the next recomposition; the Apply
                // event is sent right after.
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = "Apply",
                    onClick = {
                        eventHelper.buttonClickedEvent("Apply Filter", "Mind", "Mind Filter")
                        showTempFiltersSelector.value = false
                        onEvent(MeditationScreenEvents.ApplySleepStyleFilters)
                    }
                )
            }
        }
    }
}

/**
 * The previous sessions row: title with "See All" (the history), then the sessions; a series opens
 * at its next session, a single activity opens its details.
 */
@Composable
fun PreviousSessionsContent(
    modifier: Modifier,
    previousSessions: List<ActivityResponse>,
    previousSectionFavoritesMap: Map<String, Boolean>,
    navigateToSeriesDetailsFromPreviousSessions: (ActivityResponse, Int, String) -> Unit,
    navigateToDetails: (ActivityResponse, String, String) -> Unit,
    cardHeight: Dp,
    cardWidth: Dp,
    favouriteToggleAdapter: FavouriteToggleAdapter,
    title: String,
    navigateToMeditationSeeAll: (String, String, String, String) -> Unit,
    previousSessionsCount: Int,
    previousSessionsTotal: Int,
) {
    // Rebuilt each composition. Series items and single activities take different paths through
    // this handler.
    val onSelected = PreviousSessionsSelectionHandler(navigateToSeriesDetailsFromPreviousSessions, navigateToDetails)
    // Typography comes from MaterialTheme here rather than from a parameter as in
    // MeditationMainContent.
    val typography = androidx.compose.material3.MaterialTheme.typography
    Column(modifier = modifier) {
        MindSectionTitle(typography, title.ifEmpty { "Previous Sessions" }, null)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(previousSessions) { activity ->
                val key = if ((activity.seriesId ?: 0) > 0) activity.seriesId.toString() else activity.id.toString()
                // A key missing from the favourites map shows as not favourite. Favourite taps go
                // through PreviousSessionActivityAction with the shared adapter.
                ActivityCard(
                    onClick = onSelected,
                    cardWidth = cardWidth,
                    cardHeight = cardHeight,
                    activity = activity,
                    title = "Mind",
                    subtitle = "Recent",
                    isFavourite = previousSectionFavoritesMap[key] == true,
                    showOptions = true,
                    onFavouriteClicked = { PreviousSessionActivityAction(favouriteToggleAdapter, it)() }
                )
            }
        }
    }
}

/**
 * The explore tiles: the first opens New & Popular, the second all meditations; the others open
 * the practice their name names (Digi Mala, Mantra, Meditation Timer).
 */
@Composable
fun ExploreSectionContent(
    screenWidth: Dp,
    navigateTo: (String) -> Unit,
    state: MeditationMainScreenStates,
) {
    val typography = androidx.compose.material3.MaterialTheme.typography
    // Tiles are square at screen width divided by 2.6; for example, a 390dp screen gives 150dp
    // tiles.
    val tileWidth = screenWidth / 2.6f
    Column {
        MindSectionTitle(typography, state.exploreData.title.ifEmpty { "Explore" }, null)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The click target depends on position, not content: whatever items sit at indexes 0
            // and 1 open newly added and the filter screen.
            itemsIndexed(state.exploreData.message) { index, item ->
                val onClick = when (index) {
                    0 -> { { navigateTo("newly_added") } }
                    1 -> { { navigateTo("filter") } }
                    else -> MeditationScreenActions(2, item, navigateTo)
                }
                Column(
                    modifier = Modifier.width(tileWidth).clickable { onClick() },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The image and the surrounding column run the same click action.
                    loadImageForThisUrl(item.imageUrl, Modifier, width = tileWidth, height = tileWidth, cornersRoundedBy = 15.dp, onImageClicked = onClick)
                    Text(
                        text = item.name,
                        style = typography.bodyMedium,
                        color = if (item.highlighted) LevelBrand.brandColor else LevelTheme.colors.textColor,
                        modifier = Modifier.padding(top = 6.dp),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
