/*
 * Supplies the body of a lazy list as a function of its scope and padding. It adds exactly one
 * item, which renders DiaryComposableLambda with the stored colors, spacing, typography, state,
 * event callback, event helper, item content and search header.
 */
package level.game.feature_diary.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import level.game.feature_diary.events.DiaryState
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelColors

internal class DiaryListScaffoldContent(
    private val colors: LevelColors,
    private val spacing: Float,
    private val typography: Typography,
    private val state: DiaryState,
    private val onEvent: (Any) -> Unit,
    private val eventHelper: EventHelper,
    private val itemContent: Any,
    private val headerContent: Any
) : (LazyListScope, PaddingValues) -> Unit {
    override fun invoke(
        lazyListScope: LazyListScope,
        paddings: PaddingValues
    ) {
        // All of the content goes into a single lazy item, so DiaryComposableLambda is laid out as
        // one unit rather than as separate rows.
        lazyListScope.item {
            DiaryComposableLambda(
                colors = colors,
                spacing = spacing,
                typography = typography,
                state = state,
                onEvent = onEvent,
                eventHelper = eventHelper,
                itemToUse = itemContent, diarySearchHeader = headerContent
            )
        }
    }
}
