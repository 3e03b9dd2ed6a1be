/*
 * Builds the lazy-list items of a filter row from a FilterState, choosing one of two layouts by
 * variant. The variant also decides how the loosely typed eventSource and onEvent are cast: a
 * ScreenEventEmitter and FilterCallbackHandler for variant 0, an EventHelper and EventDispatcher
 * otherwise. The constructor arguments must therefore match the variant. Each item composable
 * receives the whole FilterState along with its own entry.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import level.game.feature_mantra_meditation.presentation.EventDispatcher
import level.game.feature_media_player.audio.presentation.AudioPlayerCallbacks
import level.game.feature_media_player.audio.presentation.ScreenEventEmitter
import level.game.feature_mind.presentation.states.FilterState
import level.game.level_core.data.EventHelper

/**
 * Content of a filter row.
 * [variant] 0 lists the sorted filter options, any other value lists the techniques keyed by item.
 */
class FilterRowContent(
    @JvmField val filterState: FilterState,
    @JvmField val eventSource: Any?,
    @JvmField val onEvent: Function1<*, *>,
    @JvmField val variant: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                val emitter = eventSource as ScreenEventEmitter
                val handler = onEvent as FilterCallbackHandler
                // sortedBy on a Boolean key puts false first, so selected options come before
                // unselected ones, and the stable sort keeps each group in its original order. For
                // example, options [A, B, C] with C selected give keys [true, true, false] and the
                // result [C, A, B].
                val sortedItems = filterState.filterOptions.sortedBy { !filterState.selectedOptions.contains(it) }
                scope.items(sortedItems) { filterItem ->
                    FilterItem(filterItem, filterState, emitter, handler)
                }
            }
            else -> {
                val eventHelper = eventSource as EventHelper
                val dispatcher = onEvent as EventDispatcher
                val techniques = filterState.techniques
                // Techniques keep their order from filterState.techniques, and the function passed
                // as key gives each item its identity across recompositions.
                scope.items(techniques, key = AudioPlayerCallbacks(27)) { technique ->
                    TechniqueItem(technique, filterState, eventHelper, dispatcher)
                }
            }
        }
    }
}
