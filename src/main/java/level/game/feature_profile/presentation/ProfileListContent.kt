/*
 * Fills a lazy list with a single item whose content is a StreakLeagueItemContent. That content is
 * built from every value this class captures, passed in the same order. All profile state,
 * callbacks, the list state, the coroutine scope and the mutable UI holders reach that item
 * through this class.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.events.ProfileState
import level.game.level_core.data.EventHelper

/**
 * Stores only what StreakLeagueItemContent needs. The MutableState and MutableIntState holders are
 * shared by reference with that item, so a write made inside the item is visible to whoever
 * created the holders.
 */
class ProfileListContent(
    private val onRefresh: () -> Unit,
    private val profileState: ProfileState,
    private val onEvent: (ProfileEvents) -> Unit,
    private val dates: List<LocalDate>,
    private val entries: List<*>,
    private val tabs: List<*>,
    private val columnCount: Int,
    private val pageCount: Int,
    private val eventHelper: EventHelper,
    private val listState: LazyListState,
    private val onItemClick: (String) -> Unit,
    private val onBack: () -> Unit,
    private val onSelect: (Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val selectedIndex: MutableIntState,
    private val scope: CoroutineScope,
    private val onLoad: () -> Unit,
    private val isLoading: Boolean,
    private val errorMessage: MutableState<String?>,
    private val showDialog: MutableState<Boolean>,
) : (LazyListScope, PaddingValues) -> Unit {
    /**
     * Each call adds exactly one item to the receiving LazyListScope.
     */
    override fun invoke(p1: LazyListScope, p2: PaddingValues) {
        // A new StreakLeagueItemContent is built each time invoke runs. It carries the values
        // captured when this ProfileListContent was created, so updated data needs a new
        // ProfileListContent.
        p1.item(
            content = StreakLeagueItemContent(
                onRefresh,
                profileState,
                onEvent,
                dates,
                entries,
                tabs,
                columnCount,
                pageCount,
                eventHelper,
                listState,
                onItemClick,
                onBack,
                onSelect,
                onDismiss,
                selectedIndex,
                scope,
                onLoad,
                isLoading,
                errorMessage,
                showDialog
            )
        )
    }
}
