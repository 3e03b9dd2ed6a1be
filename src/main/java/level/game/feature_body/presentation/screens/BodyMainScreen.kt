/*
 * Builds the Body tab as one lazy column, where each workout section becomes its own item and
 * shows only when it has data. The screen keeps no state besides the list's scroll position. Every
 * tap is handed to a callback or to onEvent, so navigation and favourite toggling are handled by
 * the caller. The planner card sits in one of two places, chosen by the state's at-top flag. What
 * tapping it does depends on access, which is worked out once per composition.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import unnamed.currentLevelContext

/**
 * The Body tab: the toolbar (downloads, favourites), the workout planner card, and the workout
 * sections of [state] (continue, recommended, categories, beginner, intermediate, coaches, all
 * workouts by category). Cards open through [onItemClick] with the section's name; the section titles
 * open the see-all list through [onSeeAll].
 */
@Composable
fun BodyMainScreen(
    eventHelper: EventHelper,
    onItemClick: (ActivityResponse, String) -> Unit,
    onTextAction: (Any) -> Unit,
    onSeeAll: (Any?, Any?) -> Unit,
    onCategoryClick: (Any?) -> Unit,
    onBack: () -> Any?,
    onDownloadsClick: () -> Any?,
    onFavouritesClick: () -> Any?,
    state: BodyMainScreenState,
    onEvent: (BodySectionEvents) -> Unit,
    onBlogClick: (Any?, Any?) -> Unit,
    favouriteStates: SnapshotStateMap<Int, Boolean>,
    bottomPadding: Float,
    onCoachClick: (Any?, Any?) -> Unit,
    onUpgradeClick: () -> Unit,
    onWeightSelected: (Any) -> Unit,
    appreciationViewed: (String) -> Any?,
    newMentorAvailable: Boolean,
    onOpenPlanner: () -> Any?,
    onWeekChanged: () -> Unit,
    onPlannerDietClick: () -> Unit,
    onPlannerDateSelect: () -> Unit,
) {
    // Supplies the user type used for the access check below.
    val levelContext = currentLevelContext()
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors
    // Only PREMIUM and FREE_TRIAL_SUBSCRIBED count as access, the same rule ScreenStateAction
    // uses. For any other type, tapping the planner card calls onUpgradeClick instead of
    // onOpenPlanner.
    val isPremium = levelContext.userType.value == LevelUserType.PREMIUM ||
        levelContext.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED
    // Remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()

    // A section row: its title (opening the see-all list when it has more than fits) and its cards.
    @Composable
    fun WorkoutRow(title: String, section: String, activities: List<ActivityResponse>) {
        // An empty list returns before the header is drawn, so an empty section shows neither a
        // title nor a "See All" link.
        if (activities.isEmpty()) return
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, style = typography.titleMedium, color = colors.textPrimary)
            // Shown for every non-empty row, whatever its length. It passes the displayed title,
            // not the section name, together with the whole list.
            Text(
                text = "See All",
                style = typography.labelMedium,
                color = LevelBrand.primary,
                modifier = Modifier.clickable { onSeeAll(title, activities) }
            )
        }
        // Items are spaced 12 dp apart, and the edge spacers below add to this spacing.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // An 8 dp spacer plus the 12 dp spacing gives a 20 dp leading inset (8 + 12 = 20),
            // which lines the first card up with the title's 20 dp padding.
            item { Spacer(Modifier.width(8.dp)) }
            // The favourite flag is taken from favouriteStates first, then from
            // state.favouriteMap, then defaults to false. So a value recorded in the snapshot map
            // overrides the loaded one: if favouriteStates has no entry for id 5 and
            // favouriteMap[5] is true, the card shows a filled heart. The click reports the
            // section name, so the "Recommended For You" row reports "Recommended".
            items(activities) { activity ->
                WorkoutCard(
                    activity = activity,
                    isFavourite = favouriteStates[activity.id] ?: (state.favouriteMap[activity.id] ?: false),
                    onClick = { onItemClick(activity, section) },
                    onFavouriteClick = { onEvent(BodySectionEvents.OnFavoriteToggle(activity)) }
                )
            }
            // Matches the leading spacer, giving the same 20 dp after the last card.
            item { Spacer(Modifier.width(8.dp)) }
        }
    }

    // The top-level items are composed lazily as they scroll into view, in the order they are
    // declared here.
    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        // The toolbar is always the first item, whatever the state holds.
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 8.dp, top = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 pushes the two icon buttons to the end of the row.
                Text(
                    text = "Body",
                    style = typography.headlineSmall,
                    color = colors.textPrimary,
                    modifier = Modifier.weight(1f)
                )
                // Any value returned by onDownloadsClick is ignored.
                IconButton(onClick = { onDownloadsClick() }) {
                    Icon(Icons.Filled.Download, contentDescription = "My Download", tint = colors.textPrimary)
                }
                // Any value returned by onFavouritesClick is ignored.
                IconButton(onClick = { onFavouritesClick() }) {
                    Icon(Icons.Filled.Favorite, contentDescription = "My Favorite", tint = colors.textPrimary)
                }
            }
        }

        // This condition and the one below cannot both hold, so the planner card appears at most
        // once, and only while showWorkoutPlannerBanner is true.
        if (state.showWorkoutPlannerBanner && state.showWorkoutPlannerBannerAtTop) {
            item { PlannerCard(state, isPremium, onOpenPlanner, onUpgradeClick, onPlannerDietClick) }
        }

        // The first string is the visible title and the second is the section name sent to
        // onItemClick.
        item { WorkoutRow("Continue Workouts", "Continue Workouts", state.continuePlayingWorkouts) }
        item { WorkoutRow("Recommended For You", "Recommended", state.recommendedWorkouts) }

        // The "Explore" heading and its row are both skipped when there are no categories.
        if (state.workoutCategories.isNotEmpty()) {
            item {
                Text(
                    text = "Explore",
                    style = typography.titleMedium,
                    color = colors.textPrimary,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)
                )
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    item { Spacer(Modifier.width(8.dp)) }
                    // Both the column and its image call onCategoryClick with the category name,
                    // so tapping the picture or the label leads to the same result.
                    items(state.workoutCategories) { category ->
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .width(90.dp)
                                .clickable { onCategoryClick(category.category) }
                        ) {
                            loadImageForThisUrl(
                                category.categoryUrl,
                                Modifier.clip(RoundedCornerShape(16.dp)),
                                width = 90.dp,
                                height = 90.dp,
                                onImageClicked = { onCategoryClick(category.category) }
                            )
                            // Long category names are cut to one line with an ellipsis, so they
                            // fit the 90 dp tile.
                            Text(
                                text = category.category,
                                style = typography.labelMedium,
                                color = colors.textPrimary,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                    item { Spacer(Modifier.width(8.dp)) }
                }
            }
        }

        item { WorkoutRow("Beginner Workouts", "Beginner", state.beginnerWorkouts) }
        item { WorkoutRow("Intermediate Workouts", "Intermediate", state.intermediateWorkouts) }

        // This is the lower position, used when the banner is not placed at the top.
        if (state.showWorkoutPlannerBanner && !state.showWorkoutPlannerBannerAtTop) {
            item { PlannerCard(state, isPremium, onOpenPlanner, onUpgradeClick, onPlannerDietClick) }
        }

        // Null coaches are dropped before the emptiness check, so a list that holds only nulls
        // hides the whole section.
        val coaches = state.coaches.filterNotNull()
        if (coaches.isNotEmpty()) {
            item {
                Text(
                    text = "Browse By Coaches",
                    style = typography.titleMedium,
                    color = colors.textPrimary,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)
                )
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    item { Spacer(Modifier.width(8.dp)) }
                    // The coach id is turned into a string before being passed, together with the
                    // name, to onCoachClick.
                    items(coaches) { coach ->
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .width(90.dp)
                                .clickable { onCoachClick(coach.id.toString(), coach.name) }
                        ) {
                            // A 45 dp corner radius on a 90 dp square draws the thumbnail as a
                            // circle.
                            loadImageForThisUrl(
                                coach.thumbnailLg,
                                Modifier.clip(RoundedCornerShape(45.dp)),
                                width = 90.dp,
                                height = 90.dp,
                                onImageClicked = { onCoachClick(coach.id.toString(), coach.name) }
                            )
                            Text(
                                text = coach.name,
                                style = typography.labelMedium,
                                color = colors.textPrimary,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                    item { Spacer(Modifier.width(8.dp)) }
                }
            }
        }

        // Adds one row per category group, using the category as both title and section. A group
        // with no workouts still adds an item, but WorkoutRow draws nothing for it.
        state.allWorkouts.forEach { group ->
            item { WorkoutRow(group.category, group.category, group.workouts) }
        }

        // Adds bottomPadding dp of empty space after the last section.
        item { Spacer(Modifier.height(bottomPadding.dp)) }
    }
}

/** A workout card: thumbnail, name, coach, and the favourite toggle. */
@Composable
private fun WorkoutCard(
    activity: ActivityResponse,
    isFavourite: Boolean,
    onClick: () -> Unit,
    onFavouriteClick: () -> Unit,
) {
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors
    // Each card is a fixed 160 dp wide. A tap on the card, or on its image through onImageClicked,
    // runs the same onClick.
    Column(
        modifier = Modifier
            .width(160.dp)
            .clickable { onClick() }
    ) {
        Box {
            loadImageForThisUrl(
                activity.thumbnailMdUrl,
                Modifier.clip(RoundedCornerShape(16.dp)),
                width = 160.dp,
                height = 100.dp,
                onImageClicked = onClick
            )
            // Placed at the top-end corner over the thumbnail. Its icon switches between filled
            // and outlined according to isFavourite.
            IconButton(onClick = onFavouriteClick, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(
                    if (isFavourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = "Favourite",
                    tint = colors.textPrimary
                )
            }
        }
        // A missing workout name shows as empty text, so the card's layout stays the same.
        Text(
            text = activity.name.orEmpty(),
            style = typography.bodyMedium,
            color = colors.textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // A missing coach name also shows as empty text, in the secondary colour.
        Text(
            text = activity.coachName.orEmpty(),
            style = typography.bodySmall,
            color = colors.textSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * The workout planner card: opens the planner for users with access (else payment), and shows the
 * day's diet action when the planner has a day to show.
 */
@Composable
private fun PlannerCard(
    state: BodyMainScreenState,
    isPremium: Boolean,
    onOpenPlanner: () -> Any?,
    onUpgradeClick: () -> Unit,
    onPlannerDietClick: () -> Unit,
) {
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors
    val day = state.workoutPlannerDayData
    // The modifier order is outer padding, then clip, background and clickable, then inner
    // padding. So the tap area and the rounded background cover the card and its inner padding,
    // but not the 20 dp outer margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(colors.cardBackground)
            .clickable { if (isPremium) onOpenPlanner() else onUpgradeClick() }
            .padding(16.dp)
    ) {
        Text(text = "Workout Planner", style = typography.titleMedium, color = colors.textPrimary)
        // A day's figures and diet action show only when day data exists. Otherwise a prompt
        // appears whose wording depends on access.
        if (day != null) {
            Text(text = day.remainingText, style = typography.bodyMedium, color = colors.textSecondary)
            Text(text = day.caloriesText, style = typography.bodySmall, color = colors.textSecondary)
            // This text has its own clickable, so tapping it runs onPlannerDietClick rather than
            // the card's open-or-upgrade action.
            Text(
                text = day.dietText,
                style = typography.labelLarge,
                color = LevelBrand.primary,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable { onPlannerDietClick() }
            )
        } else {
            Text(
                text = if (isPremium) "Get a weekly plan made for your goal" else "Upgrade to Unlock",
                style = typography.bodyMedium,
                color = colors.textSecondary
            )
        }
        // When an error is set, it appears below whichever branch was drawn.
        state.workoutPlannerError?.let {
            Text(text = it, style = typography.bodySmall, color = colors.textSecondary)
        }
    }
}
