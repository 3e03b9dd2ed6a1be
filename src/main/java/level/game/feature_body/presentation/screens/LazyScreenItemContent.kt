/*
 * Builds composable content lambdas for lazy-list items and flow rows. Each factory captures its
 * arguments and returns a lambda that Compose runs later inside the matching scope. The coach and
 * technique grids split their lists with chunked() and lay each chunk out as a Row. Coach cards
 * turn the Int flags isTrending and isFollowed into booleans by comparing them with 1.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.feature_hall_of_fame.presentation.HallOfFameState
import level.game.feature_hall_of_fame.presentation.streakHeader
import level.game.feature_mind.data.MeditationTechniques
import level.game.feature_music.presentation.BackButtonWithBorder
import level.game.level_core.components.ActivityThumbnailCard
import level.game.level_core.components.CoachCard
import level.game.level_core.components.ImageTitleCard
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.CoachListItem
import level.game.level_core.data.ExploreItemsResponse
import level.game.level_core.ui.LevelTheme

// Coaches of the body screen, without duplicates, laid out three per row
fun bodyCoachesItem(
    state: BodyMainScreenState,
    onCoachClick: (Int, String) -> Unit,
    cardWidth: Dp
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LevelTheme.colors.backgroundColor, RectangleShape)
    ) {
        // An empty coach list draws nothing inside the background column, not even the trailing
        // TallSpacer, so the item collapses to zero height.
        if (state.coaches.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                // distinctBy keeps the first coach seen for each id. For example, 7 coaches with
                // one repeated id become 6, which chunk into two full rows of 3.
                state.coaches.distinctBy { it.id }.chunked(3).forEach { row ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(15.dp)
                    ) {
                        // Each card sits in a Box weighted 1f, so the slots share the row width
                        // equally after the two 15dp gaps. cardWidth is passed to the card
                        // separately from that slot width.
                        row.forEach { item ->
                            Box(modifier = Modifier.weight(1f)) {
                                CoachCard(
                                    cardWidth = cardWidth,
                                    imageUrl = item.circleThumbnail,
                                    name = item.name,
                                    onClick = { onCoachClick(item.id, item.name) },
                                    isTrending = item.isTrending == 1,
                                    isFollowed = item.isFollowed == 1
                                )
                            }
                        }
                        // Fill the last row so its cards keep the same width
                        repeat(3 - row.size) {
                            // Each Spacer takes one missing slot's weight. With 5 coaches, the
                            // last row holds 2 cards and gets 1 spacer, so those cards stay a
                            // third wide.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                    // Added after every row, including the last one, so a TallSpacer follows a
                    // SmallSpacer2 at the bottom.
                    SmallSpacer2()
                }
            }
            // Bottom gap shown only when there is at least one coach.
            TallSpacer()
        }
    }
}

/**
 * Puts two SmallSpacer2 gaps above the section title, which gets 20dp of horizontal padding.
 */
fun workoutTitleItem(
    title: String,
    width: Dp,
    typography: Typography
): @Composable LazyItemScope.() -> Unit = {
    SmallSpacer2()
    SmallSpacer2()
    WorkoutSectionTitle(
        title,
        width,
        typography,
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    )
}

/**
 * Unlike bodyCoachesItem, this keeps duplicate ids and does no chunking; the FlowRow decides where
 * lines wrap. A flag value other than 1 shows as false.
 */
@OptIn(ExperimentalLayoutApi::class)
fun coachesFlowRowContent(
    coaches: List<CoachListItem>,
    onCoachClick: (Int, String) -> Unit,
    cardWidth: Dp
): @Composable FlowRowScope.() -> Unit = {
    coaches.forEach { item ->
        CoachCard(
            cardWidth = cardWidth,
            imageUrl = item.circleThumbnail,
            name = item.name,
            onClick = { onCoachClick(item.id, item.name) },
            isTrending = item.isTrending == 1,
            isFollowed = item.isFollowed == 1
        )
    }
}

/**
 * Hands only the streak from the hall-of-fame state to the header.
 */
fun hallOfFameHeaderItem(
    typography: Typography,
    state: HallOfFameState,
    width: Dp
): @Composable LazyItemScope.() -> Unit = {
    streakHeader(width, typography, state.streak)
}

/**
 * The card box is a fifth of the given width, so 400dp gives 80dp. The click passes back the whole
 * response object.
 */
fun exploreItem(
    response: ExploreItemsResponse,
    onItemClick: (ExploreItemsResponse) -> Unit,
    width: Dp
): @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.width(width / 5)) {
        ImageTitleCard(
            response.imageUrl,
            response.name,
            { onItemClick(response) }
        )
    }
}

// Meditation techniques laid out two per row
fun meditationTechniquesItem(
    techniques: List<MeditationTechniques>,
    onTechniqueClick: (Int, String, String) -> Unit,
    cardWidth: Dp
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // An odd count leaves one card in the last row, and SpaceBetween places a single child at
        // the row's start. Rows are 20dp apart.
        techniques.chunked(2).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Each click reports the technique's id, name and thumbnail URL, in that order.
                row.forEach { technique ->
                    ActivityThumbnailCard(
                        { onTechniqueClick(technique.id, technique.name, technique.thumbnailUrl) },
                        cardWidth,
                        technique.thumbnailUrl,
                        technique.name
                    )
                }
            }
        }
    }
}

/**
 * Passes a fresh default Material Typography() to the back button rather than a Typography
 * supplied by the caller.
 */
fun categoriesHeaderItem(
    onBack: () -> Unit,
    title: String,
    width: Dp
): @Composable LazyItemScope.() -> Unit = {
    BackButtonWithBorder(width, Typography(), onBack, title)
}
