/*
 * Shows a list of newly added activities: an optional highlight row, a row of sorting chips, and
 * the filtered activities laid out two per row, with a language bottom sheet on top. All data
 * comes in through FilterState, and every user action leaves through onEvents, onActivityClicked
 * or onBack. The screen keeps only local UI state: whether the sheet is open, the chosen language
 * name, and whether the first sort was sent. On entry a default sort is requested once sorting
 * options exist, and a non-language chip sends SortNewlyAdded with a language id looked up from
 * the chosen name.
 */
package level.game.feature_mind.presentation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.components.FilterBottomSheet
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.LevelLoadingIndicator
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getFeaturedHeaderHeight
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.BackgroundColor
import level.game.level_core.ui.GradientEnd
import level.game.level_core.ui.GradientStart
import level.game.level_core.use_cases.SortingOption
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

/**
 * Stateless apart from remembered UI flags: lists, loading status and sorting options are read
 * from state, and sorting or language changes are only requested through onEvents, so the list
 * changes once the caller supplies a new FilterState.
 */
@Composable
fun NewlyAddedScreen(
    eventHelper: EventHelper,
    title: String,
    state: FilterState,
    onActivityClicked: (ActivityResponse, String) -> Unit,
    onEvents: (MeditationScreenEvents) -> Unit,
    onBack: () -> Unit
) {
// Handle system back button
  BackHandler {
    onBack()
  }
  val localContext = LocalLevelContext.current
  val featuredHeaderHeight =
    getFeaturedHeaderHeight(localContext.getMaxBannerHeight())
  val minBannerHeight = localContext.getMinBannerHeight()
  // Width comes from the minimum banner height and height from the maximum one, and both are
  // shared by the highlight cards and the grid cards so every card has the same size.
  val templateWidth = getWidthFor(minBannerHeight, ActivityCardType.VERTICAL_CARD)
  val templateHeight =
    getHeightFor(localContext.getMaxBannerHeight(), ActivityCardType.VERTICAL_CARD)
  val scrollState = rememberLazyListState()
  // Drives whether the language sheet is composed; the language chip sets it to true and the
  // sheet's stateReset sets it back to false.
  val openSheet = remember { mutableStateOf(false) }
  // Holds the chosen language name, shown on the language chip and matched against language names
  // to find the id; an empty string means no language is chosen.
  val filterName = remember { mutableStateOf("") }
  // The initial sort (FREE when offered, else NEWEST) is sent once the sorting options arrive.
  val sortRequested = remember { mutableStateOf(false) }
  // The effect restarts whenever the options list changes, so the remembered flag is what limits
  // the default sort to one request; for example, options arriving first as an empty list and
  // later as a full list cause exactly one event.
  LaunchedEffect(state.availableSortingOption) { sortNewlyAddedIfNeeded(state, onEvents, sortRequested) }
  Box(contentAlignment = Alignment.TopStart) {
    LevelScaffold(
      modifier = Modifier,
      backgroundColor = BackgroundColor,
      title = { Text(text = title) },
      titleColor = Color.White,
      topBarColor = BackgroundColor,
      onBack = onBack,
      listState = scrollState,
      topBarElevation = 0.dp,
      showTopBar = true,
      content = { padding ->
        // The newly added list: the highlight row, the sorting chips (the language chip opens the
        // language sheet), then the activities in pairs.
        LazyColumn(
          state = scrollState,
          contentPadding = PaddingValues(top = padding.calculateTopPadding(), bottom = 40.dp)
        ) {
          // The whole highlight section, title included, is left out when there are no highlight
          // activities; a clicked card reports the activity together with the highlight title.
          if (state.highLightData.data.isNotEmpty()) {
            item {
              Text(
                text = state.highLightData.title,
                color = Color.White,
                style = titleMedium,
                modifier = Modifier.padding(start = 20.dp, top = 10.dp, bottom = 10.dp)
              )
              LazyRow(
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp)
              ) {
                items(state.highLightData.data) { activity ->
                  ActivityCard(
                    onClick = { onActivityClicked(it, state.highLightData.title) },
                    cardWidth = templateWidth,
                    cardHeight = templateHeight,
                    activity = activity,
                    title = "Newly Added",
                    subtitle = state.highLightData.title
                  )
                }
              }
            }
          }
          item {
            LazyRow(
              modifier = Modifier.padding(vertical = 20.dp),
              contentPadding = PaddingValues(horizontal = 20.dp),
              horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
              // Iterated by index because SortOptionItem takes the full list and an index rather
              // than a single option.
              items(state.availableSortingOption.size) { index ->
                SortOptionItem(
                  state.availableSortingOption, index, state, filterName.value,
                  { openSheet.value = true }, eventHelper, onEvents
                )
              }
            }
          }
          // The loading box is added above the grid rather than replacing it, so any activities
          // already in the filtered list stay visible while loading.
          if (state.isLoading) {
            item { Box(Modifier.fillMaxWidth().height(200.dp)) { LevelLoadingIndicator() } }
          }
          // Pairs the activities into rows, for example five activities give rows of two, two and
          // one, and the last single card sits at the start of its row.
          items(state.newLyAddedFiltered.chunked(2)) { rowItems ->
            Row(
              modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
              horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
              // Grid cards report the screen title as their source, unlike highlight cards, which
              // report the highlight title.
              rowItems.forEach { activity ->
                ActivityCard(
                  onClick = { onActivityClicked(it, title) },
                  cardWidth = templateWidth,
                  cardHeight = templateHeight,
                  activity = activity,
                  title = "Newly Added",
                  subtitle = title
                )
              }
            }
          }
          item { Spacer(Modifier.height(20.dp)) }
        }
      }
    )

    // Captured each time filterOptions changes, before the sheet writes a narrowed list into the
    // same option's data, so the narrowing below can always start again from the full language
    // list.
    val allLanguages = remember(state.filterOptions) { state.filterOptions.find { it.key == "language" }?.data }
    // The sheet exists in composition only while the flag is true, so closing it removes it along
    // with its effect.
    if (openSheet.value) {
      val languageFilterOptions = state.filterOptions.find { it.key == "language" }
      // The effect starts each time the sheet enters composition, so one page-visit event is
      // logged per opening.
      LaunchedEffect(key1 = openSheet.value) {
        eventHelper.pageVisitEvent(
          pageName = "Filter Bottom Sheet",
          imFrom = "Newly Added",
          subSection = "Language"
        )
      }

      // When filterOptions has no "language" entry, nothing is drawn even though the flag is set.
      languageFilterOptions?.let { languageFilterState ->
        // Only offer languages that occur among the newly added activities
        languageFilterState.data = (allLanguages ?: languageFilterState.data).filter {
          // An option survives only if some newly added activity has a language equal to its id.
          // The full list is filtered each time, so options dropped once come back when they match.
          state.newlyAddedOriginal.any { activity -> activity.language == it.id }
        }

        FilterBottomSheet(
          title = filterName.value,
          filterSetState = languageFilterState,
          stateReset = { openSheet.value = false },
          optionSelectedEvent = remember(eventHelper, languageFilterState, onEvents, state) {
            // Recreated when any of its keyed inputs change; filterName and openSheet are passed
            // as state holders rather than values, so the handler gets them to work with the
            // chosen name and the sheet.
            FilterSelectionHandler(eventHelper, languageFilterState, onEvents, state, filterName, openSheet, 1)
          },
          notRequired = false
        )
      }
    }
  }
}


/**
 * A selected chip gets a gradient fill, while an unselected one gets the background colour and a
 * thin white border; the language chip also shows a drop-down arrow.
 */
@Composable
fun SortOptionChip(selectedLanguage: String, selected: Boolean, sortingOption: SortingOption,
                   onOptionSelected: () -> Unit) {
  val localLevelContext = LocalLevelContext.current
  // The minimum width scales with the minimum banner height, for example 200 dp gives chips at
  // least 70 dp wide.
  Box(modifier = Modifier
    .widthIn(min = localLevelContext.getMinBannerHeight() * 0.35f)
    .bounceClick(onClick = onOptionSelected)
    .then(if (selected) Modifier.background(brush = Brush.linearGradient(colors = listOf(GradientStart, GradientEnd)), shape = RoundedCornerShape(20)) else Modifier.background(color = BackgroundColor, shape = RoundedCornerShape(20)))
    .then(if (!selected) Modifier.border(border = BorderStroke(1.dp, Color.White), shape = RoundedCornerShape(20)) else Modifier)
    .clip(shape = RoundedCornerShape(50)),
    contentAlignment = Alignment.Center) {
    Row(modifier = Modifier
      .padding(horizontal = 8.dp, vertical = 7.dp)
      .align(alignment = Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
      // The selected language chip shows the chosen language name in place of its label, and every
      // other chip always shows its label.
      Text(text = if (sortingOption == SortingOption.LANGUAGE && selected) selectedLanguage else sortingOption.label, color = Color.White, style = titleMedium.copy(fontSize = 14.sp), textAlign = TextAlign.Center)
      if (sortingOption == SortingOption.LANGUAGE) {
        VerticalSpacer()
        Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null, modifier = Modifier, tint = Color.White)
      }
    }
  }
}

/**
 * Renders one chip for items[index] and decides what a click does: it opens the sheet for the
 * language chip and requests a sort for every other chip.
 */
@Composable
private fun LazyItemScope.SortOptionItem(items: List<SortingOption>, index: Int,
                                         filterState: FilterState, searchQuery: String,
                                         onStateReset: () -> Unit,
                                         eventHelper: EventHelper,
                                         onEvents: (MeditationScreenEvents) -> Unit) {
  val option = items[index]
  // Two chips can be highlighted at once, for example the current sort chip and the language chip
  // once a language name is set.
  val selected = option == filterState.selectedSortingOption || (option == SortingOption.LANGUAGE && searchQuery.isNotEmpty())

  SortOptionChip(
    selectedLanguage = searchQuery,
    selected = selected,
    sortingOption = option,
    onOptionSelected = {
      if (option == SortingOption.LANGUAGE) {
        // The lambda passed in here opens the language sheet, and no sort event is sent.
        onStateReset()
      } else {
        // The click is logged before the sort request, with the option label as the sub-section.
        eventHelper.buttonClickedEvent(
          buttonName = "Sorting Option",
          imFrom = "Newly Added",
          subSection = option.label
        )
        // The sort keeps the current language: with no name chosen the id is 0, otherwise it is
        // the id of the first language whose name contains the chosen name, falling back to 0 when
        // none does.
        onEvents(MeditationScreenEvents.SortNewlyAdded(
          languageId = if (searchQuery.isEmpty()) 0 else filterState.filterOptions.find { it.key == "language" }?.data?.find {
            it.name.contains(
              searchQuery
            )
          }?.id ?: 0,
          sortingOption = option
        ))
      }
    }
  )
}

/**
 * Sends the screen's default sort at most once per remembered flag, and only after some sorting
 * options have arrived.
 */
private fun sortNewlyAddedIfNeeded(filterState: FilterState,
                                   onEvents: (MeditationScreenEvents) -> Unit,
                                   sortRequested: MutableState<Boolean>) {
  // Does nothing when the flag is already set or the list is empty; the flag is set before the
  // event is sent.
  if (!sortRequested.value && filterState.availableSortingOption.isNotEmpty()) {
    // FREE wins whenever it is offered, for example [NEWEST, FREE] sends FREE, and otherwise
    // NEWEST is sent even if it is not among the offered options.
    if (filterState.availableSortingOption.contains(SortingOption.FREE)) {
      sortRequested.value = true
      onEvents(MeditationScreenEvents.SortNewlyAdded(languageId = 0, sortingOption = SortingOption.FREE))
    } else {
      sortRequested.value = true
      onEvents(MeditationScreenEvents.SortNewlyAdded(languageId = 0, sortingOption = SortingOption.NEWEST))
    }
  }
}
