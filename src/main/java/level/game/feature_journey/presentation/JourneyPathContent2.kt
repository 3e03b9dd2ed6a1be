/*
 * Fills a lazy list with three items in fixed order: the journey path, an invite footer given
 * showFooter, and a final item whose content is journeyPathLambda4. Constructor values are passed
 * straight through to JourneyPathItemContent, several of them under different parameter names.
 */
package level.game.feature_journey.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.components.LevelContext
import level.game.level_core.domain.Day
import level.game.level_core.domain.JourneyResponse

class JourneyPathContent2(
    private val selectedDayState: MutableState<Day?>,
    private val journey: JourneyResponse,
    private val showCompleted: Boolean,
    private val firstItemOffset: Ref.FloatRef,
    private val lastItemOffset: Ref.FloatRef,
    private val pathHeight: Ref.FloatRef,
    private val onActivityClick: (Day) -> Unit,
    private val isFirstVisit: Boolean,
    private val levelContext: LevelContext,
    private val onBack: () -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val dotSpacing: Float,
    private val onScrollDone: () -> Unit,
    private val showFooter: Boolean,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        lazyColumn: LazyListScope,
    ) {
        // selectedDayState.value is read inside the item's composable content, so a change to the
        // selected day is picked up when that item recomposes.
        lazyColumn.item {
            // The names do not line up: showCompleted goes to hasPath, firstItemOffset to
            // originOffset, lastItemOffset to offsetX, pathHeight to offsetY, onBack to
            // onPathClick, dotSpacing to scale and onScrollDone to onClick. The FloatRef holders
            // are passed as the same objects, so any writes made through them are shared with the
            // caller.
            JourneyPathItemContent(
                dpState = selectedDayState.value,
                journey = journey,
                hasPath = showCompleted,
                originOffset = firstItemOffset,
                offsetX = lastItemOffset,
                offsetY = pathHeight,
                onDayClick = onActivityClick,
                isFirstItem = isFirstVisit,
                levelContext = levelContext,
                onPathClick = onBack,
                coroutineScope = scope,
                listState = listState,
                scale = dotSpacing,
                onClick = onScrollDone
            )
        }
        lazyColumn.item {
            InviteFooterItem(showFooter = showFooter)
        }
        lazyColumn.item(content = journeyPathLambda4)
    }
}
