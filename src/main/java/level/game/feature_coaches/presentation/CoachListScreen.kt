/*
 * Renders a searchable coach browser in Jetpack Compose. CoachListScreen shows an empty
 * placeholder scaffold while loading with no coaches in state. Otherwise it shows a search
 * scaffold whose content is CoachListContent, given every coach while the search text is empty and
 * the caller's filteredCoaches once text is typed. CoachListContent places one CoachRow in a
 * LazyColumn. CoachRow draws a heading over a horizontal LazyRow of CoachCard items, and CoachGrid
 * lays the same cards out in a wrapping FlowRow. Filtering happens outside: the screen only
 * forwards search text changes, and each card click reports the coach id as a string plus the
 * coach name.
 */
package level.game.feature_coaches.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.game.level_core.components.CoachCard
import level.game.level_core.components.LevelSearchScaffold
import level.game.level_core.components.ScreenScaffoldEmpty
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.data.CoachListItem
import level.game.level_core.extensions.toKorSame
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.titleLarge
import unnamed.LocalLevelContext

/**
 * The placeholder condition checks state.coaches, while the list shown comes from state.allCoaches
 * or filteredCoaches. If state.coaches is non-empty, a reload keeps showing the current list
 * instead of the placeholder.
 */
@Composable
fun CoachListScreen(
    state: CoachScreenState,
    onCoachClicked: (String, String) -> Unit,
    filteredCoaches: List<CoachListItem>,
    onSearchBarTextChanged: (String) -> Unit,
    currentSearchText: String,

    onBack: () -> Unit
) {

    val levelContext = LocalLevelContext.current

    // This is 20.5% of the maximum banner height in dp, so 200 dp gives 41. CoachRow hands it to
    // CoachCard in the same argument slot where CoachGrid passes cardWidth.
    val spacingStart = levelContext.maxBannerHeight.value * 0.205f
    // This is 27.5% of the minimum banner height in dp, so 80 dp gives 22.
    val spacingEnd = levelContext.minBannerHeight.value * 0.275f
    val typography = MaterialTheme.typography
    // Remembered here rather than in CoachListContent, so one scroll state is reused when the
    // content switches between the full and filtered lists.
    val listState = rememberLazyListState()

    // Background is applied before statusBarsPadding, so the color fills the area behind the
    // status bar while the content starts below it.
    Box(
        Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background, RectangleShape)
            .statusBarsPadding()) {

        if (state.isLoading && state.coaches.isEmpty()) {
            ScreenScaffoldEmpty()
        } else {
            // Scaffold with back navigation and a search bar wrapping the coach list
            LevelSearchScaffold(
                backgroundColor = LevelTheme.colors.background,
                title = {},
                textColor = LevelTheme.colors.text,
                topBarColor = LevelTheme.colors.background,
                onBack = onBack,
                content = {
                    CoachListContent(
                        state,
                        spacingStart,
                        spacingEnd,
                        typography,
                        onCoachClicked,
                        if (currentSearchText.isEmpty()) state.allCoaches else filteredCoaches,
                        listState
                    )
                },
                elevation = 0,
                showSearchBar = true,
                onSearchTextChanged = onSearchBarTextChanged,
                searchPlaceholder = "Search by coach name",
                searchText = currentSearchText
            )
        }

    }
}

@Composable
fun CoachListContent(
    state: CoachScreenState,
    spacingStart: Float,
    spacingEnd: Float,
    typography: Typography,
    onCoachClicked: (String, String) -> Unit,
    coaches: List<CoachListItem>,
    listState: LazyListState
) {

    var currentSelectedCoach: MutableState<Any> = remember(coaches) {
        mutableStateOf<Any>(if (coaches.isNotEmpty()) coaches.first() else emptyList<CoachListItem>())
    }

    LazyColumn(
        state = listState,
    ) {
        // The whole horizontal row is a single item, so this vertical list holds only one entry.
        item {
            // An empty title renders a blank heading and matches neither "trending" nor "follow".
            // Cards here therefore get no play-count subtitle and no live banner.
            CoachRow(
                LevelTheme.colors.background,
                coaches,
                "",
                spacingStart,
                spacingEnd,
                typography,
                onCoachClicked,
            )
        }
    }


}

@Composable
@JvmName("CoachRow")
fun CoachRow(
    color: Color,
    coaches: List<CoachListItem>,
    title:String,
    spacingStart: Float,
    spacingEnd: Float,
    typography: Typography,
    onCoachClicked: (String, String) -> Unit
) {

    // Titles are compared ignoring case, so "Trending" or "TRENDING" also turns on the play-count
    // subtitle.
    val showSubtitle = title.equals("trending", ignoreCase = true)
    val showLiveBanner = title.equals("follow", ignoreCase = true)
    Column(
        Modifier.background(color, RectangleShape)
    ) {
        // The 20 dp start padding matches the LazyRow's horizontal content padding, which lines
        // the heading up with the first card.
        Text(
            title,
            Modifier.padding(start = 20.dp).fillMaxWidth(),
            color = LevelTheme.colors.text,
            style = titleLarge,
            textAlign = TextAlign.Start
        )

        SmallSpacer2()
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // The subtitle text is built only for a trending row whose coach has a positive
            // monthlyListeners count; a count of 0 leaves it empty. toKorSame formats the count
            // before " plays" is appended.
            items(coaches) { item ->

                val followerText = if (showSubtitle && (item.monthlyListeners > 0)) {
                    item.monthlyListeners.toKorSame().plus(" plays")
                } else {
                    ""
                }
                // The click lambda captures this item and converts its id to a String before
                // calling onCoachClicked with the id and the name.
                CoachCard(
                    Modifier,
                    1,
                    spacingStart,
                    item.circleThumbnail,
                    item.name,
                    { onCoachClicked(item.id.toString(), item.name) },
                    showSubtitle,
                    showLiveBanner,
                    followerText
                )
            }
        }

        SmallSpacer2()
    }
}

/**
 * Unlike CoachRow, this composes every card at once and wraps them onto new lines, with 10 dp
 * between cards and 30 dp between lines. FlowRow needs the ExperimentalLayoutApi opt-in. Cards
 * here never show a subtitle or a live banner.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("CoachGrid")
fun CoachGrid(
    modifier: Modifier,
    color: Color, items: List<CoachListItem>, heading:String, cardWidth: Float, spacing: Float, typography: Typography, onCoachClicked: (String, String) -> Unit) {

    // Background comes before the vertical padding, so the color also covers the 20 dp bands above
    // and below the content.
    Box(
        Modifier
            .fillMaxWidth()
            .background(color, RectangleShape)
            .padding(vertical = 20.dp)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
        ) {
            Text(
                heading,
                Modifier
                    .padding(start = 20.dp)
                    .fillMaxWidth(),
               color = LevelTheme.colors.text
                ,
                style = titleLarge,
                textAlign = TextAlign.Start
            )

            SmallSpacer2()
            FlowRow(
                Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp)
            ) {
                items.forEach { item ->
                    CoachCard(
                        Modifier,
                        1,
                        cardWidth,
                        item.circleThumbnail,
                        item.name,
                        { onCoachClicked(item.id.toString(), item.name) },
                        false,
                        false,
                        ""
                    )
                }
            }
        }
    }

}
