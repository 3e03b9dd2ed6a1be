/*
 * Fills a LazyColumn with four single items in fixed order: header, top section, footer and bottom
 * spacer.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.ui.unit.Dp

internal class HallOfFameListContent(
    private val state: HallOfFameState,
    private val itemHeight: Dp,
    private val itemWidth1: Dp,
    private val itemSpacing: Dp,
    private val onEntryClick: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    private val itemWidth: Dp,
    private val onEntryAction: (Any?, Any?) -> Unit,
    private val onEntrySelect: (Any?) -> Unit,
    private val typography: Typography,
    private val currentUserId: String,
) {
    /**
     * Each item call adds one entry, so the list always holds exactly four.
     */
    operator fun invoke(scope: LazyListScope, paddingValues: PaddingValues) {
        scope.item {
            HallOfFameHeader(itemWidth, typography, state)
        }
        // The top section is built as an object before the items are declared, and its item lambda
        // only invokes it. itemWidth goes only to the header; the other sizes go to this object.
        val itemContent = HallOfFameItemContent(
            state,
            itemHeight,
            itemWidth1,
            itemSpacing,
            onEntryClick,
            onEntryAction,
            onEntrySelect,
            typography,
            currentUserId
        )
        scope.item {
            itemContent(this)
        }
        scope.item {
            HallOfFameFooter(typography)
        }
        scope.item {
            HallOfFameBottomSpacer()
        }
    }
}
