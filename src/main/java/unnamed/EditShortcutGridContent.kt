package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items

import level.game.feature_today.presentation.states.TodayScreenState

// Grid of the shortcuts currently selected for editing.
internal fun editShortcutSelectedGrid(
    state: TodayScreenState,
    onEditShortcuts: (String) -> Unit,
): LazyGridScope.() -> Unit = {
    val list = state.todayDynamicUserPrefExploreItemsEdit
    items(list) { item ->
        EditShortcutItem(item = item, onEditShortcuts = onEditShortcuts, state = state)
    }
}

// Grid of the items that are not selected as shortcuts.
internal fun editShortcutUnselectedGrid(
    state: TodayScreenState,
    onEditShortcuts: (String) -> Unit,
): LazyGridScope.() -> Unit = {
    val list = state.todayExploreItemsEditUnselected.toList()
    items(list) { item ->
        EditShortcutItem(item = item, onEditShortcuts = onEditShortcuts, state = state)
    }
}

// Passes the selected shortcut names on as a comma-separated string.
internal fun saveShortcutsAction(
    state: TodayScreenState,
    onEditShortcuts: (String) -> Unit,
): (String) -> Unit = {
    onEditShortcuts(state.todayDynamicUserPrefExploreItemsEdit.map { data -> data.name }.joinToString(","))
}
