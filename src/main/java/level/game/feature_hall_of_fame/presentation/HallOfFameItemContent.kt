/*
 * Wraps the top section of the hall of fame list as a lazy item body; invoke forwards every stored
 * value to HallOfFameTopSection unchanged.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Built once each time HallOfFameListContent is invoked, so its values stay fixed until that
 * content runs again.
 */
internal class HallOfFameItemContent(
    private val state: HallOfFameState,
    private val itemHeight: Dp,
    private val itemWidth1: Dp,
    private val itemSpacing: Dp,
    private val onEntryClick: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    private val onEntryAction: (Any?, Any?) -> Unit,
    private val onEntrySelect: (Any?) -> Unit,
    private val typography: Typography,
    private val currentUserId: String,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        HallOfFameTopSection(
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
    }
}
