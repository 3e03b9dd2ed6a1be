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
import androidx.compose.foundation.lazy.rememberLazyListState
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
import level.game.feature_journey.presentation.StateResetAction
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.components.BannerShimmer
import level.game.level_core.components.FullScreenLoader
import level.game.level_core.components.LanguageFilterSheet
import level.game.level_core.components.LevelLazyColumnScaffold
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.data.FilterData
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
 * Header with the name line, a description, an optional monthly figure and two pill toggles. Both
 * pills report `kind` through onSortChange; isActive styles the first pill and enabled styles the
 * second.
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

            // The monthly line and its spacer appear only above 1000. imFrom "2" labels the figure
            // as Listeners, and any other value as Plays.
            if (searchQuery > 1000) {
                Text(
                    "${searchQuery.toKorSame()} Monthly ${if (imFrom == "2") "Listeners" else "Plays"}",
                    color = LevelBrand.accent,
                    style = titleLarge.copy(fontSize = 18.sp)
                )
                SmallSpacer()
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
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
                    // Keyed on the flag, so the pill content animates whenever isActive flips.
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
 * Shows the loader while filterState.isLoading is true, otherwise the list. The language sheet and
 * activity popup sit later in the same Box, so they draw over either one.
 */
@Composable
fun CoachFilterScreen(
    count: Int,
    userName: String,
    navigateController: Modifier = Modifier,
    onBack: () -> Unit,
    filterState: FilterState,
    onEvents: (MeditationScreenEvents) -> Unit,
    onActivityClicked: (Any, Any, Any, Any) -> Unit,
    imFrom: String,
    eventHelper: EventHelper,
    navigateToActivity: (Any, Any) -> Unit,
    navigateToSeeAll: (Int, String) -> Unit
) {
    // Together with isPopupDismissed and selectedActivity, this gates the activity popup. Both
    // flags are handed to CoachActivityPopup.
    val t = remember { mutableStateOf(false) }
    val scrollState = rememberLazyListState()
    val levelContext = LocalLevelContext.current
    val cardWidth = getWidthFor(levelContext.screenWidth, ActivityCardType.VERTICAL_CARD)
    val cardHeight = getHeightFor(levelContext.screenHeight, ActivityCardType.VERTICAL_CARD)
    val showLanguageSheet = remember { mutableStateOf(false) }
    val selectedLanguage = remember { mutableStateOf("") }
    // Starts at 40% of screen height, e.g. 800 gives 320f.
    val headerHeight = remember { mutableStateOf(levelContext.screenHeight * 0.4f) }
    val isPopupDismissed = remember { mutableStateOf(false) }

    // System back goes to onBack, the same as the scaffold's back press.
    BackHandler { onBack() }

    Box(
        navigateController
            .fillMaxWidth()
            .background(LevelTheme.colors.background, RectangleShape)
    ) {
        if (filterState.isLoading) {
            FullScreenLoader()
        } else {
            // Keyed on the activities list, so the remembered copy is replaced whenever
            // filterState supplies a different list. While the list stays the same, whatever is
            // written into it is kept.
            val activities = remember(filterState.activities) { mutableStateOf(filterState.activities) }
            LevelLazyColumnScaffold(
                modifier = Modifier.navigationBarsPadding(),
                backgroundColor = LevelTheme.colors.background,
                contentColor = LevelTheme.colors.onBackground,
                topBarColor = LevelTheme.colors.background,
                onBackPressed = { onBack() },
                topBar = {
                    CoachFilterTopBar(eventHelper, filterState, onEvents)
                },
                content = {
                    coachStatsScreen(
                        filterState,
                        count,
                        eventHelper,
                        cardWidth,
                        cardHeight,
                        navigateToSeeAll,
                        onEvents,
                        selectedLanguage,
                        headerHeight,
                        activities,
                        showLanguageSheet,
                        levelContext,
                        onActivityClicked
                    )
                },
                lazyListState = scrollState,
                horizontalPadding = 0.dp
            )
        }

        // The sheet needs a filter keyed "language". Without one, showLanguageSheet can be true
        // and nothing is shown.
        val languageFilter = filterState.filters.firstOrNull { it.key == "language" }
        // When filteredMeditations or its data is null, the comparison with true fails for every
        // language, so the sheet gets an empty list. The narrowed list is assigned back onto the
        // filter entry held in filterState.
        if (showLanguageSheet.value && languageFilter != null) {
            // Only languages that have at least one of the filtered activities are offered.
            languageFilter.data = languageFilter.data.filter { language ->
                filterState.filteredMeditations?.data?.any { it.language == language.id } == true
            }
            // Keyed on Unit, so the analytics events fire once each time the sheet enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit, block = CoachDetailsPageEffect(eventHelper, languageFilter))
            // Remembered so the dismiss action stays the same instance across recompositions.
            val onDismiss = remember { StateResetAction(showLanguageSheet, 9) }
            LanguageFilterSheet(
                selectedLanguage.value,
                languageFilter,
                onDismiss,
                { language: FilterData ->
                    selectedLanguage.value = language.title ?: ""
                    // The title kept for display falls back to "" when null. The sort request
                    // carries the language id, and the sheet is closed afterwards.
                    onEvents(MeditationScreenEvents.SortCoach(language.id, SortingOption.LANGUAGE))
                    showLanguageSheet.value = false
                },
                false
            )
        }

        // Shown only while all three conditions hold. It fades in and out instead of popping.
        AnimatedVisibility(
            visible = t.value && !isPopupDismissed.value && filterState.selectedActivity != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CoachActivityPopup(
                userName,
                eventHelper,
                filterState,
                navigateToActivity,
                onBack,
                levelContext,
                t,
                isPopupDismissed
            )
        }
    }
}

/**
 * Gradient box of height `size` dp. It shows a shimmer while activeApp is true, otherwise it loads
 * the image from `round`, cropped and bottom-aligned.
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
        when (activeApp) {
            false -> {
                round.loadImageForThisUrl(
                    Modifier
                        .padding(top = 10.dp)
                        .statusBarsPadding()
                        .align(Alignment.BottomCenter),
                    280,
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
