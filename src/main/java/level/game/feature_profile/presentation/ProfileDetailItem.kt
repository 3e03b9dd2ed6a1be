/*
 * Adapts a fixed set of profile values into one composable call. It reads the selected tab and the
 * current page, builds a tab-change handler once per set of its dependencies, and passes
 * everything through to ProfileDetailContent. Every field comes from the constructor, and none of
 * them is changed here.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

import kotlinx.coroutines.CoroutineScope

import level.game.feature_profile.events.ProfileState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.ProfileAnalyticsResponse

// Content of the profile detail list item.
class ProfileDetailItem(
    private val state: ProfileState,
    private val eventHelper: EventHelper,
    private val selectedTabState: MutableIntState,
    private val onEvent: (Any) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val onNavigate: (Screens) -> Unit,
    private val onBack: () -> Unit,
    private val topInset: Float,
    private val bottomInset: Float,
    private val analytics: ProfileAnalyticsResponse,
    private val typography: Typography,
    private val onItemClick: (Any) -> Unit,
    private val isLoading: Boolean,
    private val index: Int,
    private val onActivityClick: (ActivityResponse) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Reading intValue during composition ties this item to the state, so changing the
        // selected tab recomposes it with the new value.
        val selectedTab = selectedTabState.intValue
        val currentPage = state.currentPage
        // The handler is kept across recompositions and rebuilt only when one of these five keys
        // changes, so ProfileDetailContent receives the same instance while the keys stay equal.
        val onTabChange = remember(selectedTabState, onEvent, coroutineScope, listState, onNavigate) {
            ListScrollAction(onEvent, coroutineScope, onNavigate, selectedTabState, listState)
        }

        // Arguments are passed by position, so their order must match ProfileDetailContent's
        // parameter list whenever either side changes.
        ProfileDetailContent(
            eventHelper,
            selectedTab,
            onTabChange,
            onBack,
            state,
            topInset,
            bottomInset,
            analytics,
            typography,
            onEvent,
            onNavigate,
            currentPage,
            onItemClick,
            isLoading,
            index,
            onActivityClick
        )
    }
}
