/*
 * Builds the coach details screen from one FilterState: a full-screen loader during the first
 * load, then a scrolling layout with avatar, header, most-played card, sort chips, a series row
 * and a two-column singles grid. Actions leave the screen only through its callbacks and
 * MeditationScreenEvents. The screen keeps just two local states: whether the language sheet is
 * open, and the picked language name. Opening the sheet narrows the language filter to languages
 * found in the filtered activities, logs a page event and routes picks to FilterSelectionHandler.
 * Private helpers draw the header pills, section titles and avatar band, and CoachStatsHeader is a
 * standalone header built from plain values.
 */
package level.game.feature_mind.presentation.screens

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.components.BannerShimmer
import level.game.level_core.components.FullScreenLoader
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.FilterBottomSheet
import level.game.level_core.components.LevelScreenLayout
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.extensions.toKorSame
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.selectedBackground
import level.game.level_core.use_cases.SortingOption
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.titleLarge
import unnamed.LocalLevelContext

/**
 * Header built from plain values: kind fills the greeting, style fills the description and
 * searchQuery is the monthly count. Both pills send kind to onSortChange. isActive styles the
 * first pill and enabled styles the second, switching its border and fill between the accent look
 * and the plain look.
 */
@Composable
fun CoachStatsHeader(
    kind: String,
    style: String,
    isActive: Boolean,
    enabled: Boolean,
    searchQuery: Int,
    onSortChange: (Any) -> Unit,
    imFrom: String
) {
    val context: Context = LocalContext.current
    Box(
        Modifier
            .fillMaxWidth()
            .background(LevelTheme.colors.background, RectangleShape)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .background(LevelTheme.colors.background, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "I'm $kind,",
                color = LevelTheme.colors.onBackground,
                style = headlineMedium.copy(fontSize = 22.sp)
            )
            SmallSpacer2()
            Text(
                style,
                color = LevelTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = bodyLarge
            )
            SmallSpacer2()

            // The count appears only above 1000 and is formatted by toKorSame, so 1500 shows and
            // 1000 does not. An imFrom of "2" labels it Listeners, and any other value labels it
            // Plays.
            if (searchQuery > 1000) {
                Text(
                    "${searchQuery.toKorSame()} Monthly ${if (imFrom == "2") "Listeners" else "Plays"}",
                    color = LevelBrand.accent,
                    style = titleLarge.copy(fontSize = 18.sp)
                )
                // The spacer is added only with the count, so the pills sit closer to the
                // description when the count is hidden.
                SmallSpacer()
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both pills pass the same kind value, so the two differ only in which flag styles
                // them.
                Box(
                    Modifier
                        .weight(1f)
                        .clickable {
                            onSortChange(kind)
                        }
                        .then(
                            if (isActive) {
                                Modifier
                                    .border(1.dp, Color(0xFF51B7B3), RoundedCornerShape(50.dp))
                                    .background(selectedBackground, RoundedCornerShape(50.dp))
                            } else {
                                Modifier
                                    .border(1.dp, LevelTheme.colors.onBackground, RoundedCornerShape(50.dp))
                                    .background(LevelTheme.colors.background, RoundedCornerShape(50.dp))
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The content is keyed on isActive, so flipping the flag plays
                    // AnimatedContent's default transition.
                    AnimatedContent(targetState = isActive) {
                        Text(
                            "",
                            maxLines = 2,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                Box(
                    Modifier
                        .weight(1f)
                        .clickable {
                            onSortChange(kind)
                        }
                        .then(
                            if (enabled) {
                                Modifier
                                    .border(1.dp, Color(0xFF51B7B3), RoundedCornerShape(50.dp))
                                    .background(selectedBackground, RoundedCornerShape(50.dp))
                            } else {
                                Modifier
                                    .border(1.dp, LevelTheme.colors.onBackground, RoundedCornerShape(50.dp))
                                    .background(LevelTheme.colors.background, RoundedCornerShape(50.dp))
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    AnimatedContent(targetState = enabled) {
                        Text(
                            "",
                            maxLines = 2,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Screen entry point. count picks the Listeners or Plays label, imFrom serves as the title and
 * name while no coach is loaded, and the navigateController modifier is applied to the outer box.
 * Everything drawn comes from filterState, so the caller changes the screen only by passing new
 * state.
 */
@Composable
fun CoachFilterScreen(
    count: Int,
    userName: String,
    navigateController: Modifier = Modifier,
    onBack: () -> Unit,
    filterState: FilterState,
    onEvents: (MeditationScreenEvents) -> Unit,
    onActivityClicked: (ActivityResponse, String) -> Unit,
    imFrom: String,
    eventHelper: EventHelper,
    navigateToActivity: (Any, Any) -> Unit,
    navigateToSeeAll: (String, List<ActivityResponse>) -> Unit
) {
    // Handed to LevelScreenLayout, so the layout and its list share one scroll position.
    val scrollState = rememberLazyListState()
    val levelContext = LocalLevelContext.current
    // Both sizes are computed each composition from the screen size for vertical cards, and every
    // card on the screen shares them.
    val cardWidth = getWidthFor(levelContext.screenWidth, ActivityCardType.VERTICAL_CARD)
    val cardHeight = getHeightFor(levelContext.screenHeight, ActivityCardType.VERTICAL_CARD)
    // Both states are local to this composable, so they reset if it leaves composition. The flag
    // opens the language sheet. The name is empty until a language is picked; it marks the
    // language chip as selected and is matched by name to find the language id.
    val showLanguageSheet = remember { mutableStateOf(false) }
    val selectedLanguage = remember { mutableStateOf("") }
    // 40% of screen height, e.g. 800 gives 320f.
    val headerHeight = (levelContext.screenHeight * 0.4f).value
    val coach = filterState.coachStats
    // Share sends id 0 when no coach is loaded.
    val coachId = coach?.id ?: 0

    // A system back press calls onBack, the same as the toolbar back button.
    BackHandler { onBack() }

    // The language sheet is added after the content in this box, so it is drawn above the list.
    Box(
        navigateController
            .fillMaxWidth()
            .background(LevelTheme.colors.background, RectangleShape)
    ) {
        // The loader replaces the content only while loading with no coach yet, so reloading a
        // coach that is already shown keeps the content visible.
        if (filterState.isLoading && coach == null) {
            FullScreenLoader()
        } else {
            // When loading ends with no coach, the layout still draws, using imFrom as the title
            // and name, a shimmer for the avatar and empty or zero header values.
            LevelScreenLayout(
                modifier = Modifier.navigationBarsPadding(),
                backgroundColor = LevelTheme.colors.background,
                title = { Text(text = coach?.name ?: imFrom) },
                onBackButtonClicked = { onBack() },
                lazyListState = scrollState,
                content = {
                    item { CoachAvatar(coach == null, coach?.coachImage ?: "", headerHeight) }
                    item {
                        // Follow and like are active only when the value is 1; any other value, or
                        // no coach, shows the inactive pill. The toggle events carry empty
                        // completion lambdas.
                        CoachDetailsHeader(
                            name = coach?.name ?: imFrom,
                            description = coach?.description ?: "",
                            monthlyPlays = coach?.monthlyListeners ?: 0,
                            activityType = count,
                            isFollowed = coach?.isFollowed == 1,
                            isLiked = coach?.likedCoach == 1,
                            onFollow = { onEvents(MeditationScreenEvents.ToggleFollowingCoach("Coach Details") { }) },
                            onLike = { onEvents(MeditationScreenEvents.ToggleLikingCoach { }) },
                            onShare = { onEvents(MeditationScreenEvents.ShareCoach(coachId)) }
                        )
                    }
                    filterState.mostPerformedCoachActivity?.let { top ->
                        item {
                            // Passing null hides See All, since this section holds a single card.
                            CoachSectionTitle("Most Played", null)
                            Box(Modifier.padding(horizontal = 20.dp)) {
                                ActivityCard(
                                    onClick = { onActivityClicked(it, "Most Played") },
                                    cardWidth = cardWidth,
                                    cardHeight = cardHeight,
                                    activity = top,
                                    title = "Coach Details",
                                    subtitle = "Most Played"
                                )
                            }
                        }
                    }
                    if (filterState.availableSortingOption.isNotEmpty()) {
                        item {
                            LazyRow(
                                modifier = Modifier.padding(vertical = 16.dp),
                                contentPadding = PaddingValues(horizontal = 20.dp),
                                horizontalArrangement = Arrangement.spacedBy(15.dp)
                            ) {
                                // Every chip is labelled with the picked language name. The
                                // language chip also counts as selected once a language is picked,
                                // even while another option is the selected sort, so two chips can
                                // show as selected at once.
                                items(filterState.availableSortingOption) { option ->
                                    SortOptionChip(
                                        selectedLanguage.value,
                                        option == filterState.selectedSortingOption ||
                                            (option == SortingOption.LANGUAGE && selectedLanguage.value.isNotEmpty()),
                                        option
                                    ) {
                                        // The language chip only opens the sheet. Other options
                                        // log the click, then look up the picked name in the
                                        // language filter's data. No pick, no matching name or no
                                        // language filter all give id 0.
                                        if (option == SortingOption.LANGUAGE) {
                                            showLanguageSheet.value = true
                                        } else {
                                            eventHelper.buttonClickedEvent("Sorting Option", "Coach Details", option.label)
                                            val languageId = filterState.filterOptions.find { it.key == "language" }
                                                ?.data?.find { it.name == selectedLanguage.value }?.id ?: 0
                                            // The event carries both the language id and the
                                            // option, so a sort change still sends the picked
                                            // language along.
                                            onEvents(MeditationScreenEvents.SortCoach(languageId, option))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (filterState.seriesData.isNotEmpty()) {
                        item {
                            // See All passes the whole series list to navigateToSeeAll.
                            CoachSectionTitle("Series") { navigateToSeeAll("Series", filterState.seriesData) }
                            LazyRow(
                                contentPadding = PaddingValues(horizontal = 20.dp),
                                horizontalArrangement = Arrangement.spacedBy(15.dp)
                            ) {
                                // Series cards scroll sideways in their own row, apart from the
                                // vertical scroll of the page.
                                items(filterState.seriesData) { activity ->
                                    ActivityCard(
                                        onClick = { onActivityClicked(it, "Series") },
                                        cardWidth = cardWidth,
                                        cardHeight = cardHeight,
                                        activity = activity,
                                        title = "Coach Details",
                                        subtitle = "Series"
                                    )
                                }
                            }
                        }
                    }
                    if (filterState.individualData.isNotEmpty()) {
                        item { CoachSectionTitle("Singles") { navigateToSeeAll("Singles", filterState.individualData) } }
                        // Singles go two per row. For example, 5 singles give rows of 2, 2 and 1,
                        // and the last row then holds one card at the start.
                        items(filterState.individualData.chunked(2)) { rowItems ->
                            Row(
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(15.dp)
                            ) {
                                // Each card reports "Single" as its source, while the section
                                // title reads Singles.
                                rowItems.forEach { activity ->
                                    ActivityCard(
                                        onClick = { onActivityClicked(it, "Single") },
                                        cardWidth = cardWidth,
                                        cardHeight = cardHeight,
                                        activity = activity,
                                        title = "Coach Details",
                                        subtitle = "Single"
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }

        // Read on every composition, so the sheet condition and the narrowing below both see the
        // current language entry.
        val languageFilter = filterState.filterOptions.firstOrNull { it.key == "language" }
        // Holds the language list as first read for this filter entry. The narrowing below starts
        // from this list when it is present, and otherwise from the entry's current data.
        val allLanguages = remember(languageFilter) { languageFilter?.data }
        // When filteredActivities or its data is null, the comparison with true fails for every
        // language, so the sheet gets an empty list. The narrowed list is assigned back onto the
        // filter entry held in filterState.
        if (showLanguageSheet.value && languageFilter != null) {
            // Only languages that have at least one of the filtered activities are offered.
            languageFilter.data = (allLanguages ?: languageFilter.data).filter { language ->
                filterState.filteredActivities?.data?.any { it.language == language.id } == true
            }
            // Keyed on Unit and placed inside the condition, so the logging runs once each time
            // the sheet opens, not on every recomposition.
            LaunchedEffect(Unit, block = CoachDetailsPageEffect(eventHelper, languageFilter))
            // A pick sorts by that language (an empty pick resets), then closes the sheet.
            FilterBottomSheet(
                selectedLanguage.value,
                languageFilter,
                { showLanguageSheet.value = false },
                FilterSelectionHandler(eventHelper, languageFilter, onEvents, filterState, selectedLanguage, showLanguageSheet, 0),
                false
            )
        }
    }
}

/** The coach's name, description, monthly plays (above 1000) and the Follow / Like / Share pills. */
@Composable
private fun CoachDetailsHeader(
    name: String,
    description: String,
    monthlyPlays: Int,
    activityType: Int,
    isFollowed: Boolean,
    isLiked: Boolean,
    onFollow: () -> Unit,
    onLike: () -> Unit,
    onShare: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("I'm $name,", color = LevelTheme.colors.onBackground, style = headlineMedium.copy(fontSize = 22.sp))
        SmallSpacer2()
        Text(description, color = LevelTheme.colors.onBackground, textAlign = TextAlign.Center, style = bodyLarge)
        SmallSpacer2()
        // Activity type 2 labels the figure as Listeners, any other as Plays.
        if (monthlyPlays > 1000) {
            Text(
                "${monthlyPlays.toKorSame()} Monthly ${if (activityType == 2) "Listeners" else "Plays"}",
                color = LevelBrand.accent,
                style = titleLarge.copy(fontSize = 18.sp)
            )
            SmallSpacer()
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Follow and Like swap their labels with their state, while Share is never shown
            // active. Equal weights split the row into thirds.
            CoachPill(if (isFollowed) "Following" else "Follow", isFollowed, Modifier.weight(1f), onFollow)
            CoachPill(if (isLiked) "Liked" else "Like", isLiked, Modifier.weight(1f), onLike)
            CoachPill("Share", false, Modifier.weight(1f), onShare)
        }
    }
}

/**
 * Pill with an accent border and the selected fill when active. clickable comes before padding in
 * the chain, so the padded area also takes clicks.
 */
@Composable
private fun CoachPill(text: String, active: Boolean, modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier
            .then(
                if (active) {
                    Modifier
                        .border(1.dp, Color(0xFF51B7B3), RoundedCornerShape(50.dp))
                        .background(selectedBackground, RoundedCornerShape(50.dp))
                } else {
                    Modifier
                        .border(1.dp, LevelTheme.colors.onBackground, RoundedCornerShape(50.dp))
                        .background(LevelTheme.colors.background, RoundedCornerShape(50.dp))
                }
            )
            .clickable { onClick() }
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = LevelTheme.colors.onBackground, maxLines = 1)
    }
}

/**
 * Section heading. The title takes the free width so See All sits at the end, and the link appears
 * only when a handler is given.
 */
@Composable
private fun CoachSectionTitle(text: String, onSeeAll: (() -> Unit)?) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text, color = LevelTheme.colors.onBackground, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        if (onSeeAll != null) {
            Text("See All", color = LevelBrand.accent, modifier = Modifier.clickable { onSeeAll() })
        }
    }
}

/**
 * Full-width band of the given height in dp over a vertical brand gradient. CoachFilterScreen
 * passes activeApp as true while no coach is loaded, which shows a shimmer instead of the image.
 */
@Composable
fun CoachAvatar(
    activeApp: Boolean,
    round: String,
    size: Float
) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(size.dp)
            .background(Brush.verticalGradient(listOf(LevelBrand.secondary, LevelBrand.primary)))
    ) {
        // The when covers both Boolean values, so it needs no else branch.
        when (activeApp) {
            false -> {
                // Loads the image at the URL held in round, cropped, aligned to the band's bottom
                // below the status bar inset, passing 280 dp and the band height as the sizes.
                round.loadImageForThisUrl(
                    Modifier
                        .padding(top = 10.dp)
                        .statusBarsPadding()
                        .align(Alignment.BottomCenter),
                    280.dp,
                    size.dp,
                    contentScale = ContentScale.Crop
                )
            }

            true -> {
                BannerShimmer()
            }
        }
    }
}
