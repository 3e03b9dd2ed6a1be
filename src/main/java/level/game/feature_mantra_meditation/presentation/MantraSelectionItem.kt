/*
 * Renders one lazy-list item as a column holding a circular mantra picker above a meditation step
 * screen for the mantra chosen there. The three MutableIntState holders link the two: the picker
 * writes listIndex through a callback, and the step screen gets the time, the add flag and the
 * mantra at that index. Both children can ask for scrolling, which launches coroutines on the
 * supplied scope to animate listState.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.feature_mantra_meditation.domain.MantraStats
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

/**
 * Content of the mantra selection list item: the mantra picker followed by
 * the meditation step controls for the selected mantra.
 */
class MantraSelectionItem(
    private val onItemSelected: (Int) -> Unit,
    private val selectedPosition: Int,
    private val mantras: List<MantraData>?,
    private val stats: MantraStats,
    private val onRecordChange: (Int, Int) -> Unit,
    private val onStart: () -> Unit,
    private val onFinish: () -> Unit,
    private val levelContext: LevelContext,
    private val onProgress: (Int) -> Unit,
    private val eventHelper: EventHelper,
    private val visibleCount: Int,
    private val onPlay: (Int) -> Unit,
    private val onPause: (Int) -> Unit,
    private val onReset: () -> Unit,
    private val isActive: Boolean,
    private val onComplete: () -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val stepIndex: Int,
    private val expandedIndex: MutableIntState,
    private val currentIndex: MutableIntState,
    private val listIndex: MutableIntState,
) {
    /**
     * Reading intValue during composition subscribes this item to those states, so a change in
     * expandedIndex, currentIndex or listIndex recomposes it.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The selection lambdas read currentIndex and expandedIndex when they are invoked, not
            // when composed, so they report the latest values.
            CircularMantraList(
                expandedIndex.intValue,
                currentIndex.intValue,
                { onItemSelected(currentIndex.intValue) },
                selectedPosition,
                mantras,
                stats,
                onRecordChange,
                { index: Int -> listIndex.intValue = index },
                { onItemSelected(expandedIndex.intValue) },
                onStart,
                onFinish,
                { position: Int ->
                    onProgress(position)
                    // Progress is reported before onStart, so onStart runs after the new position
                    // has been passed on.
                    onStart()
                }
            )

            Spacer(modifier = Modifier.size(5.dp))

            // Falls back to 0 for a null list, an out-of-range index, or a missing data or time.
            // For example, with 3 mantras and listIndex 5, elementAtOrNull gives null and the time
            // is 0.
            val preSelectedTime = if(mantras != null){
                (mantras.elementAtOrNull(listIndex.intValue)?.data?.timeInSeconds ?: 0)
            }else{
                0
            }

            preSelectedTime.toString()

            // True only when the mantra at listIndex exists and its isAdd is true. A null list or
            // an out-of-range index gives false.
            val addMoreTime = mantras != null && mantras.elementAtOrNull(listIndex.intValue)?.isAdd == true

            MantraMeditationStepScreen(
                eventHelper,
                addMoreTime,
                expandedIndex.intValue,
                preSelectedTime,
                visibleCount,
                { value: Int -> onPlay(value) },
                { value: Int -> onPause(value) },
                onReset,
                isActive,
                onComplete,
                {
                    // animateScrollToItem suspends, so it needs a launched coroutine, and
                    // expandedIndex is read when the callback fires.
                    scope.launch {
                        listState.animateScrollToItem(expandedIndex.intValue)
                    }
                },
                stepIndex,
                { index: Int ->
                    scope.launch {
                        // Scrolls to whatever index the step screen supplies, with no bounds check
                        // here.
                        listState.animateScrollToItem(index)
                    }
                },
                if(mantras != null) mantras.elementAtOrNull(listIndex.intValue) else null
            )
        }
    }
}
