/*
 * Fills a lazy list with one bead-count item for each beadCount entry greater than sessionSeconds,
 * in list order, and then always appends one custom-count item; the callbacks and state holders
 * are passed through to those item composables.
 */
package level.game.level_core.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

class LazyItemsBuilder(
    val beadCount: List<Int>,
    val sessionSeconds: Int,
    val stepIndex: Int,
    val currentCount: Int,
    val onBeadCountChange: (Int) -> Unit,
    val scope: CoroutineScope,
    val listState: LazyListState,
    val onDismiss: () -> Unit,
    val isSelected: Boolean,
    val minBeads: Int,
    val maxBeads: Int,
    val selectedCount: MutableState<String>,
    val focusManager: FocusManager,
    val onCountSelected: (String) -> Unit,
    val onConfirm: () -> Unit,
    val isLoading: MutableState<Boolean>,
    val onSelect: MutableIntState,
    val selectedComment: Function1<*, *>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // For beadCount [33, 99, 100] and sessionSeconds 50 this emits items for 99 and 100 and
        // then the custom item; an empty list gives only the custom item, and repeated values give
        // repeated items because no keys are set.
        beadCount
            .filter { it > sessionSeconds }
            .forEach { count ->
                scope.item {
                    // Arguments cross names here: the stepIndex property goes in as beadCount, the
                    // filtered count as sessionSeconds, currentCount as stepIndex and isLoading as
                    // showSheet.
                    BeadCountTooltipItem(
                        beadCount = stepIndex,
                        sessionSeconds = count,
                        stepIndex = currentCount,
                        onBeadCountChange = onBeadCountChange,
                        scope = this@LazyItemsBuilder.scope,
                        listState = listState,
                        onDismiss = onDismiss,
                        isSelected = isSelected,
                        minBeads = minBeads,
                        maxBeads = maxBeads,
                        selectedCount = selectedCount,
                        focusManager = focusManager,
                        onCountSelected = onCountSelected,
                        onConfirm = onConfirm,
                        showSheet = isLoading,
                    )
                }
            }
        // Here onBeadCountChange is passed as onConfirm and selectedComment as onSubmit, while
        // stepIndex again goes in as beadCount.
        scope.item {
            CustomBeadCountTooltipItem(
                stepIndex = currentCount,
                onDismiss = onDismiss,
                isSelected = isSelected,
                selectedCount = selectedCount,
                onSelect = onSelect,
                onCountSelected = onCountSelected,
                onConfirm = onBeadCountChange,
                beadCount = stepIndex,
                onSubmit = selectedComment,
                isLoading = isLoading,
            )
        }
    }
}
