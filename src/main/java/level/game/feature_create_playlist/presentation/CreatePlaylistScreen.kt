/*
 * Lets the user pick activities for one playlist, and each pick is saved right away through
 * CreatePlaylistEvents. The screen keeps no selection of its own. It reads categories, search
 * results, the language filter, the selected ids and the count from CreatePlaylistState, and each
 * tap goes out as an event carrying snackbar callbacks that the view model calls after saving. One
 * language filter applies to both the search results and the category lists. Each category shows a
 * short preview until "See all" opens it. The outer Box stacks a snackbar over the bottom of the
 * list.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import level.game.feature_create_playlist.presentation.components.PlaylistActivityCard
import level.game.level_core.components.LevelLazyScaffold
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleTextStyle

/** Rows a category shows before "See all". */
private const val CATEGORY_PREVIEW_SIZE = 5

/**
 * Adds activities to the playlist [activityId] (its id; empty until the first save creates it):
 * search, a language filter, and the offered activities by category, each row toggling the
 * activity in the playlist (saved at once by the view model). "Done" calls [onSaveChanges].
 * [onAddActivity] is the destination's own add flow; this screen does not call it.
 */
@Composable
fun CreatePlaylistScreen(
    activityId: String,
    activityType: String,
    uiState: CreatePlaylistState,
    onEvent: (CreatePlaylistEvents) -> Unit,
    searchQuery: String,
    onAddActivity: () -> Unit,
    onBack: () -> Unit,
    playlistName: String,
    onSaveChanges: () -> Unit,
    eventHelper: EventHelper,
) {
    val typography = MaterialTheme.typography
    // Remembered so that messages queue on one host across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // The view model calls the snackbar lambdas from its own coroutine. Because showSnackbar
    // suspends, each message is launched in this composition's scope.
    val scope = rememberCoroutineScope()
    // The view model calls this only after a successful add, never for a removal. An empty name
    // reads "Added to playlist".
    val showAdded: () -> Unit = {
        scope.launch { snackbarHostState.showSnackbar("Added to ${playlistName.ifEmpty { "playlist" }}") }
    }
    // Receives the view model's failure text, which is "Could not update" followed by the playlist
    // name.
    val showError: (String) -> Unit = { message -> scope.launch { snackbarHostState.showSnackbar(message) } }
    // Each single-row toggle logs the click with its category, then asks the view model to flip
    // that id. The category is "Search" for rows from search results.
    val toggle: (String, ActivityResponse) -> Unit = { category, activity ->
        eventHelper.buttonClickedEvent("Add To Playlist", "Create Playlist Screen", category)
        onEvent(
            CreatePlaylistEvents.AlterPlaylist(
                activity.id, category, showAdded, activityType, activityId, showError, playlistName
            )
        )
    }
    // Language ids are numeric; anything else means no filter.
    val language = uiState.selectedLanguageId.takeIf { it.toIntOrNull() != null }.orEmpty()
    // Compares the activity's language field, as text, with the numeric id. So id "2" matches
    // language 2, and an empty id returns the list unchanged.
    val byLanguage: (List<ActivityResponse>) -> List<ActivityResponse> = { list ->
        if (language.isEmpty()) list else list.filter { "${it.language}" == language }
    }

    // The Box lets the snackbar host float over the list instead of taking up a list row.
    Box(modifier = Modifier.fillMaxSize()) {
        // The header count comes from the last load or the last successful save. It only changes
        // after the server accepts a change.
        LevelLazyScaffold(
            headerTitle = { Text(text = playlistName.ifEmpty { "Create playlist" }, style = titleTextStyle) },
            onBack = onBack,
            actions = {
                Text(
                    text = "Done (${uiState.activityCount})",
                    style = bodySmall,
                    color = LevelBrand.primary,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .bounceClick { onSaveChanges() }
                )
            },
        ) {
            item {
                // Each keystroke only stores the query. Searching starts from the keyboard's
                // search action, which sends the activity type along.
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = { onEvent(CreatePlaylistEvents.OnSearchQueryChanged(it)) },
                    placeholder = { Text("Search", style = bodySmall) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onEvent(CreatePlaylistEvents.OnSearch(activityType)) }),
                    trailingIcon = {
                        if (uiState.isSearchMode) {
                            // The clear icon appears only in search mode. Tapping it leaves search
                            // mode and clears the query and the results.
                            IconButton(onClick = { onEvent(CreatePlaylistEvents.DisableSearchMode) }) {
                                Icon(Icons.Default.Close, contentDescription = "clear")
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 8.dp)
                )
            }
            // The language row is skipped when the loaded data has no languages.
            if (uiState.distinctLanguages.isNotEmpty()) {
                item {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                            .padding(horizontal = 20.dp, vertical = 6.dp)
                    ) {
                        // The empty id fails the numeric check above, so "All" removes the filter.
                        // The "All" chip is marked whenever no numeric id is set.
                        LanguageChip("All", language.isEmpty()) { onEvent(CreatePlaylistEvents.OnLanguageChanged("")) }
                        // Null language entries are dropped. A chip is marked when its id equals
                        // the active filter.
                        uiState.distinctLanguages.filterNotNull().forEach { lang ->
                            LanguageChip(lang.name, lang.id == language) {
                                onEvent(CreatePlaylistEvents.OnLanguageChanged(lang.id))
                            }
                        }
                    }
                }
            }
            // Search mode replaces the category lists entirely, whether results are still pending
            // or already shown.
            if (uiState.isSearchMode) {
                if (uiState.isSearching) {
                    item {
                        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                            CircularProgressIndicator(color = LevelBrand.primary)
                        }
                    }
                } else {
                    // Results arrive in groups. They are flattened and de-duplicated by id, so an
                    // activity found in two groups shows once, and then the language filter is
                    // applied.
                    val results = byLanguage(uiState.searchResults.flatMap { it.data }.distinctBy { it.id })
                    results.forEach { activity ->
                        item {
                            // A row is marked only when its id maps to true in the selection.
                            ActivityRow(activity, typography, uiState.selectedActivities[activity.id] == true) {
                                toggle("Search", it)
                            }
                        }
                    }
                }
            } else {
                // Categories appear in the order the view model inserted them into its
                // LinkedHashMap.
                uiState.categories.forEach { (category, all) ->
                    val activities = byLanguage(all)
                    // A category with no rows left after the language filter is dropped, header
                    // included.
                    if (activities.isEmpty()) return@forEach
                    // If every filtered row is selected, the header offers removal; otherwise it
                    // adds them all. Rows hidden behind "See all" still count here.
                    val allSelected = activities.all { uiState.selectedActivities[it.id] == true }
                    item {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 4.dp)
                        ) {
                            Text(
                                text = category,
                                style = typography.titleMedium,
                                color = LevelTheme.colors.onSurface,
                                modifier = Modifier.weight(1f)
                            )
                            Text(
                                text = if (allSelected) "Remove all" else "Select all",
                                style = bodySmall,
                                color = LevelBrand.primary,
                                modifier = Modifier.bounceClick {
                                    // activitiesToFilterOut lists the category's rows hidden by
                                    // the language filter, and the view model skips them so only
                                    // filtered rows change. For example, 6 rows with 4 in the
                                    // chosen language give 2 filtered out and 4 toggled.
                                    onEvent(
                                        CreatePlaylistEvents.ToggleAllActivities(
                                            category = category,
                                            isSelected = !allSelected,
                                            isFromCategory = true,
                                            activityType = activityType,
                                            playlistId = activityId,
                                            showErrorSnackbar = showError,
                                            showSnackbar = showAdded,
                                            playlistName = playlistName,
                                            activitiesToFilterOut = all - activities.toSet(),
                                        )
                                    )
                                }
                            )
                        }
                    }
                    // A category opened with "See all" shows every row.
                    val expanded = uiState.seeAllList.containsKey(category)
                    // OnSeeAllClicked replaces seeAllList with this category alone. Opening
                    // another category therefore returns this one to its preview.
                    val shown = if (expanded) activities else activities.take(CATEGORY_PREVIEW_SIZE)
                    shown.forEach { activity ->
                        item {
                            ActivityRow(activity, typography, uiState.selectedActivities[activity.id] == true) {
                                toggle(category, it)
                            }
                        }
                    }
                    // For example, 7 rows show the first 5 plus "See all". Exactly 5 rows show all
                    // five and no link.
                    if (!expanded && activities.size > CATEGORY_PREVIEW_SIZE) {
                        item {
                            Text(
                                text = "See all",
                                style = bodySmall,
                                color = LevelBrand.primary,
                                modifier = Modifier
                                    .padding(horizontal = 20.dp, vertical = 8.dp)
                                    .bounceClick { onEvent(CreatePlaylistEvents.OnSeeAllClicked(category)) }
                            )
                        }
                    }
                }
            }
            // Blank space after the last row. The snackbar is drawn over the bottom of the same
            // Box.
            item { Spacer(modifier = Modifier.height(80.dp)) }
        }
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Wraps PlaylistActivityCard in the screen's row padding, so search rows and category rows look
 * the same.
 */
@Composable
private fun ActivityRow(
    activity: ActivityResponse,
    typography: androidx.compose.material3.Typography,
    selected: Boolean,
    onSelected: (ActivityResponse) -> Unit,
) {
    PlaylistActivityCard(
        activity = activity,
        typography = typography,
        selected = selected,
        onSelected = onSelected,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp),
    )
}

/**
 * Language chip: brand fill with white text when selected, surface fill with theme text otherwise.
 */
@Composable
private fun LanguageChip(label: String, selected: Boolean, onClick: () -> Unit) {
    // Modifier order matters here. Clipping before the background rounds the fill, and padding
    // last sits inside both the fill and the tap area.
    Text(
        text = label,
        style = bodySmall,
        color = if (selected) Color.White else LevelTheme.colors.onSurface,
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (selected) LevelBrand.primary else LevelTheme.colors.surface, RectangleShape)
            .bounceClick { onClick() }
            .padding(horizontal = 14.dp, vertical = 8.dp)
    )
}
