/*
 * Lists the downloaded activities by category, with a mode for deleting several at once.
 * DownloadsScreen reads all state from the view model (the category map, selectedCategory,
 * isInDeleteState, deleteList) and only sends DownloadScreenEvents back, so the selection and the
 * delete mode live in the view model, not in these composables. Every card tap takes one path: in
 * delete mode it becomes AddItemToDeleteList, otherwise OnActivityPlayed followed by navigation to
 * the offline player. ActivityCategorySection joins CategoryRow and DownloadedItemsList and turns
 * their callbacks into events. The two comparators order downloads by their row id, highest first.
 */
package level.game.feature_downloads.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.LevelLazyScaffold
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.room.entities.DownloadAndActivity
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext

/**
 * Downloads: the downloaded activities by category, newest first. A tap plays the activity in its
 * offline player; the delete mode selects activities and deletes them together.
 */
@Composable
fun DownloadsScreen(
    navController: NavHostController,
    eventHelper: EventHelper,
    viewModel: DownloadsViewModel = hiltViewModel(),
) {
    // Delegating to collectAsState recomposes the screen on each new state, so each read of state
    // below sees the latest snapshot.
    val state by viewModel.stateFlow.collectAsState()
    // Read here, in composition, because a CompositionLocal cannot be read from inside the click
    // lambda that later passes it to navigateToActivityDetails.
    val levelContext = LocalLevelContext.current
    // Collects the downloads for as long as the view model lives.
    LaunchedEffect(Unit) {
        // With the key Unit this block runs once each time the screen enters composition, so
        // leaving and coming back logs the page visit again.
        eventHelper.pageVisitEvent("Downloads", "Drawer")
        viewModel.getDownloadedItems()
    }
    // "All" always comes first, then the map's keys in the map's own order, and a category with an
    // empty name gets no chip; for example, keys "", "Sleep" and "Focus" give ["All", "Sleep",
    // "Focus"].
    val categories = listOf("All") + state.downloadedItemCategorised.keys.filter { it.isNotEmpty() }
    // The header actions appear only while something is downloaded, so an empty screen never shows
    // Select or Delete.
    LevelLazyScaffold(
        headerTitle = { Text("Downloads") },
        onBack = { navController.safePopBackStack() },
        actions = {
            if (state.downloadedItemCategorised.isNotEmpty()) {
                // Delete mode shows Delete and Cancel; otherwise a single Select button enters the
                // mode.
                if (state.isInDeleteState) {
                    // The count counts only the non-null slots of deleteList, so a list of [a,
                    // null, b] shows "Delete (2)".
                    TextButton(onClick = {
                        eventHelper.buttonClickedEvent("Delete", "Downloads")
                        // The view model clears the selection once every delete is done; DeleteStateOff would
                        // clear it at once, under the running deletes, so the mode ends with Cancel.
                        viewModel.onEvent(DownloadScreenEvents.DeleteTheItems)
                    }) { Text("Delete (${viewModel.deleteList.count { it != null }})") }
                    // Cancel leaves delete mode through DeleteStateOff; what becomes of the
                    // selection is up to the view model's handling of that event.
                    TextButton(onClick = { viewModel.onEvent(DownloadScreenEvents.DeleteStateOff) }) { Text("Cancel") }
                } else {
                    // Select only switches the mode on; no activity is selected until a card is
                    // tapped.
                    TextButton(onClick = { viewModel.onEvent(DownloadScreenEvents.DeleteStateOn) }) { Text("Select") }
                }
            }
        },
    ) { _ ->
        if (state.downloadedItemCategorised.isEmpty()) {
            // The scaffold content is a lazy list scope, so even the empty message has to be added
            // as an item.
            item { EmptyDownloadsMessage(MaterialTheme.typography) }
        } else {
            // The whole list is a single lazy item, so all of its cards are composed together
            // rather than one by one as they scroll into view.
            item {
                // The function's result is run with this item scope as its receiver, which places
                // the content inside this lazy item.
                DownloadsListContent(
                    state,
                    20f,
                    20f,
                    10f,
                    20f,
                    MaterialTheme.typography,
                    onItemClick = { activity ->
                        if (state.isInDeleteState) {
                            // In delete mode a tap only sends the activity to the view model; it
                            // neither plays it nor navigates.
                            viewModel.onEvent(DownloadScreenEvents.AddItemToDeleteList(activity))
                        } else {
                            // The play is reported before the navigation, so the view model hears
                            // of it even though this screen is left straight away.
                            viewModel.onEvent(DownloadScreenEvents.OnActivityPlayed(activity))
                            // fromDownloads = true tells the details navigation that the activity
                            // comes from the downloads, and the current category is passed as its
                            // subSection.
                            navigateToActivityDetails(
                                eventHelper = eventHelper,
                                imFrom = "Downloads",
                                subSection = state.selectedCategory,
                                navController = navController,
                                activityResponse = activity,
                                fromDownloads = true,
                                levelContext = levelContext,
                            )
                        }
                    },
                    categories,
                    viewModel::onEvent,
                    eventHelper,
                ).invoke(this)
            }
        }
    }
}

/** Newest download first (the download row ids grow with each download). */
fun newestFirst(): Comparator<DownloadAndActivity> = compareByDescending { it.downloadedItem.itemId }

/** Newest first within one category: the same order as [newestFirst]. */
fun newestFirstCategory(): Comparator<DownloadAndActivity> = newestFirst()

/**
 * The category chips over the downloads of the [selectedFilter] category. In delete mode a tap
 * selects, otherwise it plays; each card's delete option deletes that download.
 */
@Composable
fun ActivityCategorySection(
    downloads: List<ActivityResponse>,
    horizontalContentPadding: Float,
    endPadding: Float,
    topSpacing: Float,
    bottomSpacing: Float,
    typography: Typography,
    onItemClick: (ActivityResponse) -> Unit,
    selectedFilter: String,
    isInDeleteState: Boolean,
    categories: List<String>,
    onActionClick: (DownloadScreenEvents) -> Unit,
    eventHelper: EventHelper,
    onDownloadAction: (DownloadScreenEvents) -> Unit,
) {
    // Padding comes from the four float arguments, read as dp, and the chips and the card list are
    // kept 12dp apart.
    Column(
        Modifier.padding(start = horizontalContentPadding.dp, end = endPadding.dp, top = topSpacing.dp, bottom = bottomSpacing.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A chip tap logs the click with the category's name before SelectCategory is sent;
        // deselecting sends its event without logging.
        CategoryRow(
            selectedCategory = selectedFilter,
            onSelectCategory = { category ->
                eventHelper.buttonClickedEvent(category, "Downloads", "Category")
                onActionClick(DownloadScreenEvents.SelectCategory(category))
            },
            onDeselectCategory = { onActionClick(DownloadScreenEvents.DeselectCategory) },
            categories = categories,
        )
        // The card's own delete option sends DeleteItem for just that activity, apart from the
        // batch DeleteTheItems sent by the header button.
        DownloadedItemsList(
            items = downloads,
            modifier = Modifier.fillMaxWidth(),
            onPlayActivity = onItemClick,
            onStartDelete = { onDownloadAction(DownloadScreenEvents.DeleteStateOn) },
            onAddItemToDelete = { onDownloadAction(DownloadScreenEvents.AddItemToDeleteList(it)) },
            onDeleteClosed = { onDownloadAction(DownloadScreenEvents.DeleteStateOff) },
            onRemoveItemFromList = { onDownloadAction(DownloadScreenEvents.DeleteItem(it)) },
            isInDeleteState = isInDeleteState,
            typography = typography,
        )
    }
}

/** The downloaded activities as cards; in delete mode a tap adds the card to the deletion. */
@Composable
fun DownloadedItemsList(
    items: List<ActivityResponse>,
    modifier: Modifier,
    onPlayActivity: (ActivityResponse) -> Unit,
    onStartDelete: () -> Unit,
    onAddItemToDelete: (ActivityResponse) -> Unit,
    onDeleteClosed: () -> Unit,
    onRemoveItemFromList: (ActivityResponse) -> Unit,
    isInDeleteState: Boolean = false,
    typography: Typography = MaterialTheme.typography,
) {
    // The card size is worked out once per composition from the screen size, and every card in the
    // list uses the same size.
    val levelContext = LocalLevelContext.current
    val cardWidth = getWidthFor(levelContext.screenWidth, ActivityCardType.RECTANGLE_CARD)
    val cardHeight = getHeightFor(levelContext.screenHeight, ActivityCardType.RECTANGLE_CARD)
    // A plain Column, not a lazy list, so every downloaded card is composed even when it is off
    // screen.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // onClick works on the activity that ActivityCard hands back, while onSelect and onDelete
        // capture this loop's activity; onSelect is passed only in delete mode and is null
        // otherwise.
        items.forEach { activity ->
            ActivityCard(
                onClick = { if (isInDeleteState) onAddItemToDelete(it) else onPlayActivity(it) },
                cardWidth = cardWidth,
                cardHeight = cardHeight,
                activity = activity,
                onSelect = if (isInDeleteState) ({ onAddItemToDelete(activity) }) else null,
                onDelete = { onRemoveItemFromList(activity) },
                typography = typography,
                screenName = "Downloads",
                sectionName = activity.category ?: "",
            )
        }
        // Nothing left to select: leave the delete mode.
        if (isInDeleteState && items.isEmpty()) LaunchedEffect(Unit) { onDeleteClosed() }
    }
}

/** Category chips: tapping the selected one goes back to "All". */
@Composable
fun CategoryRow(
    selectedCategory: String,
    onSelectCategory: (String) -> Unit,
    onDeselectCategory: () -> Unit,
    categories: List<String> = listOf("All"),
) {
    // Chips sit 8dp apart and have 4dp of vertical padding, so their borders are not cut off.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(vertical = 4.dp)) {
        items(categories) { category ->
            val isSelected = category == selectedCategory
            // Tapping the selected chip or "All" sends a deselect, so SelectCategory("All") is
            // never sent; with "Sleep" selected, tapping "Sleep" deselects it and tapping "Focus"
            // sends SelectCategory("Focus").
            Surface(
                onClick = { if (isSelected || category == "All") onDeselectCategory() else onSelectCategory(category) },
                shape = RoundedCornerShape(20.dp),
                color = if (isSelected) LevelTheme.colors.onSurface else LevelTheme.colors.surface,
                contentColor = if (isSelected) LevelTheme.colors.surface else LevelTheme.colors.onSurface,
                border = BorderStroke(1.dp, LevelTheme.colors.onSurfaceVariant),
            ) {
                Text(category, modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp), style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}

/** Shown when nothing is downloaded. */
@Composable
fun EmptyDownloadsMessage(typography: Typography) {
    // The 80dp vertical padding places the message well below the header, within the scaffold's
    // lazy content.
    Box(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 80.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("No downloads yet", style = typography.titleMedium, color = LevelTheme.colors.onSurface)
            Text(
                "Download an activity to play it without internet.",
                style = typography.bodyMedium,
                color = LevelTheme.colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}
