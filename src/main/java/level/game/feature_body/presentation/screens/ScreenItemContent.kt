/*
 * Composable items for a lazy list: a body "Recents" row, a two-column grid of all body workouts
 * with an optional planner banner, a playlist section picked by tab, and a sleep "Recents" row.
 * Each item reads a state object and draws from it. Taps go back to the caller only through the
 * lambdas passed in. Nothing here holds state except the tab index, which is read from the
 * MutableIntState. Every function is a LazyItemScope extension, so it can only be called from
 * inside a lazy list's item block.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.feature_create_playlist.presentation.AllPlaylists
import level.game.feature_create_playlist.presentation.CreatePlaylistState
import level.game.feature_sleep.presentation.SleepUiState
import level.game.level_core.components.ActivityCards
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.linkTextStyle
import level.game.level_resources.theme.sectionTitleStyle

// "Recents" header with an optional "See All" link, followed by a horizontal list of cards.
@Composable
internal fun LazyItemScope.BodyRecentsItem(
    state: BodyMainScreenState,
    horizontalCardSpacing: Dp,
    verticalCardSpacing: Dp,
    eventHelper: EventHelper,
    onActivityClick: (ActivityResponse, Boolean) -> Unit,
    onEvent: (ActivityResponse) -> Unit,
    onSeeAllClick: (String, List<ActivityResponse>) -> Unit
) {
    // The surface background fills the full width, so the header and the card row share one colour
    // band.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LevelTheme.colors.surface)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                modifier = Modifier
                    .alignByBaseline(),
                text = "Recents",
                color = LevelTheme.colors.primary,
                style = sectionTitleStyle
            )
            // A null list counts as zero, so the link only shows with five or more recents; four
            // recents hide it.
            if ((state.continuePlayingWorkouts?.size ?: 0) > 4) {
                Text(
                    modifier = Modifier
                        .alignByBaseline()
                        .clickable {
                            // The title is fixed as "Recents", and a null list is sent as an empty
                            // list, so the callback never gets null.
                            onSeeAllClick("Recents", state.continuePlayingWorkouts ?: listOf())
                        },
                    text = "See All",
                    color = LevelTheme.colors.primary,
                    style = linkTextStyle
                )
            }
        }

        ItemSpacer()

        // The header is drawn even when the list is null or empty, so this section can show a
        // title with no cards below it.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 15.dp)
        ) {
            // Each card's width is deviceWidth / 1.75 taken as dp; a deviceWidth of 360 gives
            // about 205.7 dp. Card clicks always pass false as the second argument.
            items(
                state.continuePlayingWorkouts ?:
                listOf()
            ) { activity ->
                ActivityCards(
                    { onActivityClick(it, false) },
                    horizontalCardSpacing,
                    verticalCardSpacing,
                    activity,
                    onEvent,
                    modifier = Modifier
                        .width(
                            (eventHelper.deviceWidth / 1.75f)
                                .dp
                        )
                        .wrapContentHeight()
                )
            }
        }
    }
}

// All workouts in a two-column grid; the workout planner banner is shown after the second row.
@Composable
internal fun LazyItemScope.ScreenItemContent(
    state: BodyMainScreenState,
    onActivityClick: (ActivityResponse, Boolean) -> Unit,
    horizontalCardSpacing: Dp,
    verticalCardSpacing: Dp,
    colorStyles: Typography,
    onWorkoutPlannerClick: () -> Unit,
    eventHelper: EventHelper
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LevelTheme.colors.surface)
    ) {
        // The workouts of every group are flattened into one list, in group order. The list is
        // rebuilt on each recomposition.
        val data = mutableListOf<ActivityResponse>()
        state.allWorkouts.forEach {
            data.addAll(it.workouts)
        }

        // With no workouts at all, nothing is drawn: no grid, no banner and no trailing
        // SectionSpacer.
        if (data.isNotEmpty()) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                // The list is split into rows of two. Five workouts give rows [0,1], [2,3] and
                // [4], so the last row holds a single card.
                data.chunked(2).forEachIndexed { index, rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        rowItems.forEach { item ->
                            ActivityCards(
                                { onActivityClick(it, false) },
                                horizontalCardSpacing,
                                verticalCardSpacing,
                                item,
                                modifier = Modifier
                                    .weight(1f),
                                category = "Body",
                                exploreOrSubOrFav = "All"
                            )
                        }
                        // Keeps a lone card at half width
                        if (rowItems.size == 1) Spacer(modifier = Modifier.weight(1f))
                    }
                    // The spacer follows every row, the last one included, before the closing
                    // SectionSpacer.
                    ItemSpacer()

                    // Index 1 is the second row, which exists only with three or more workouts.
                    // With one or two workouts the banner is never shown here, even if it is
                    // enabled. It also needs showWorkoutPlannerBanner true and
                    // showWorkoutPlannerBannerAtTop false.
                    if (index == 1 && (state.showWorkoutPlannerBanner && !state.showWorkoutPlannerBannerAtTop)) {
                        Column {
                            // The wrapping Column gives the banner its own vertical box inside the
                            // grid's padded column.
                            WorkoutPlannerBanner(eventHelper = eventHelper, colorStyles = colorStyles,
                                onEvent = onWorkoutPlannerClick)
                        }
                        SectionSpacer()
                    }
                }

            }

            SectionSpacer()
        }
    }
}

// Playlists of the selected tab: five are shown on the first tab, three on the other.
@Composable
internal fun LazyItemScope.PlaylistsItem(
    state: CreatePlaylistState,
    selectedTab: MutableIntState,
    horizontalCardSpacing: Dp,
    verticalCardSpacing: Dp,
    eventHelper: EventHelper,
    onCardClick: (ActivityResponse, Int, List<ActivityResponse>) -> Unit,
    onSeeAllClick: (Int) -> Unit
) {
    // Tab 0 picks the music playlists; any other tab value picks the sleep playlists.
    val playlists = if (selectedTab.intValue == 0) state.musicPlaylists else state.sleepPlaylists
    // The count follows the same tab rule and is passed to AllPlaylists as its last argument.
    val visibleCount = if (selectedTab.intValue == 0) 5 else 3
    // The "See All" lambda reads selectedTab.intValue when it is tapped, not when the item is
    // composed, so it reports the tab that is current at that moment.
    AllPlaylists(
        playlists,
        horizontalCardSpacing,
        verticalCardSpacing,
        eventHelper,
        onCardClick,
        { onSeeAllClick(selectedTab.intValue) },
        visibleCount
    )
}

// Recently played sleep activities in a card with rounded top corners.
@Composable
internal fun LazyItemScope.SleepRecentsItem(
    state: SleepUiState,
    onSeeAllClick: (String, List<ActivityResponse>) -> Unit,
    horizontalCardSpacing: Dp,
    verticalCardSpacing: Dp,
    eventHelper: EventHelper,
    onCardClick: (ActivityResponse, Int, List<ActivityResponse>) -> Unit,
    onEvent: (ActivityResponse) -> Unit
) {
    // Clipping comes before the background, so the surface colour is drawn with rounded top
    // corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
            .background(LevelTheme.colors.surface)
    ) {
        // A null list is treated as empty, so the checks and the row below work on a non-null
        // list.
        val recents = state.recentActivities ?: emptyList()

        // Only a non-empty list gets the header, the link and the card row. Unlike
        // BodyRecentsItem, an empty list hides the header.
        if (recents.isNotEmpty()) {
            Column {
                ItemSpacer()
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            modifier = Modifier
                                .alignByBaseline(),
                            text = state.recentsTitle.ifEmpty { "Recents" },
                            color = LevelTheme.colors.primary,
                            style = sectionTitleStyle
                        )
                        // This checks the same list as recents, so the link appears with five or
                        // more items.
                        if ((state.recentActivities?.size ?: 0) > 4) {
                            Text(
                                modifier = Modifier
                                    .alignByBaseline()
                                    .clickable {
                                        onSeeAllClick(state.recentsTitle, recents)
                                    },
                                text = "See All",
                                color = LevelTheme.colors.primary,
                                style = linkTextStyle
                            )
                        }
                    }

                    ItemSpacer()

                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(space = 15.dp)
                    ) {
                        // itemsIndexed passes each card's position, so a tap sends the index and
                        // the full list. Tapping the third card passes 2.
                        itemsIndexed(recents) { index, activity ->
                            ActivityCards(
                                { onCardClick(it, index, recents) },
                                horizontalCardSpacing,
                                verticalCardSpacing,
                                activity,
                                onEvent,
                                modifier = Modifier
                                    .width(
                                        (eventHelper.deviceWidth / 1.75f)
                                            .dp
                                    )
                                    .wrapContentHeight()
                            )
                        }
                    }
                }
            }
        } else {
            // When there are no recents, a single spacer is all that appears inside the rounded
            // surface.
            ItemSpacer()
        }
    }
}
