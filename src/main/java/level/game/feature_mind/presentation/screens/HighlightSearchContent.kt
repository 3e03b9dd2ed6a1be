/*
 * Draws the optional highlight header at the top of the filter list, or a spacer when there is
 * nothing to highlight. The header is built from the first highlighted entry of the filtered
 * coaches. The caller's kind selects both the background colour and the adapter kind used to wrap
 * the search callback. The header receives a one-item list and a fixed prompt text, with no tab,
 * tooltip, favourite or follow handlers.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.feature_mind.presentation.states.FilterState
import level.game.level_core.components.HighlightSearchHeader
import level.game.level_core.ui.HighlightBackground
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R
import unnamed.CallbackAdapter

class HighlightSearchContent(
    private val state: FilterState,
    private val height: Float,
    private val onSearchChange: (String, String?) -> Unit,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val filtered = state
        val coaches = filtered.filteredCoaches
        val highlightData = coaches?.highlight
        val data = highlightData?.data
        // A highlight is shown only when coaches, highlight and data are all non-null and data is
        // non-empty; an empty list yields null. Only
        // the first entry is used.
        val highLightedItem = if (coaches != null && highlightData != null && data != null) {
            data.firstOrNull()
        } else {
            null
        }
        val height1 = height

        if (highLightedItem != null) {
            val emptyHighLightedItemPlaceholder = listOf(highLightedItem)
            // Kinds 0 and 1 draw on the highlight background, any other kind on the theme's secondary background.
            val onBackground = when (kind) {
                0, 1 -> HighlightBackground
                else -> LevelTheme.colors.backgroundSecondary
            }
            // Kind 0 maps to adapter kind 5, kind 1 to 7, and any other kind to 9.
            val adapterKind = when (kind) {
                0 -> 5
                1 -> 7
                else -> 9
            }
            val typography = MaterialTheme.typography
            // The adapter is keyed only on onSearchChange. A new callback rebuilds it, but a
            // changed kind with the same callback keeps the adapter built for the earlier kind.
            val onEmptySearchTermChange = remember(onSearchChange) {
                CallbackAdapter(adapterKind, onSearchChange)
            }

            HighlightSearchHeader(
                highlightedSearchList = emptyHighLightedItemPlaceholder,
                emptySearchImage = R.drawable.ic_highlight_search,
                emptySearchHeight = height1,
                title = "",
                onBackground = onBackground,
                typography = typography,
                onItemTabClick = null,
                onToolTipClicked = null,
                mentorsNameList = emptyList(),
                emptySearchTermText = "Search for sleep stories",
                onEmptySearchTermChange = onEmptySearchTermChange,
                isTODSelected = false,
                handleTapFavourite = null,
                followCLick = null,
                isFollowing = false,
                followCount = 0f
            )
        } else {
            // The fallback keeps a quarter of the header height as vertical space; for example, a
            // height of 80 gives a 20 dp spacer.
            Spacer(modifier = Modifier.height(height = (height1 * 0.25f).dp))
        }
    }
}
