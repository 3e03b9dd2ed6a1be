/*
 * Packs the arguments for one of four composables into a single object whose invoke forwards them,
 * with [kind] choosing the target. Each public constructor fixes kind and stores its parameters in
 * the shared fields in its own order, and invoke casts them back in that same order. Kinds 0, 1
 * and 3 treat p1 as the Composer and call a composable again with the saved flags. Kind 2 treats
 * p1 as a LazyListScope and adds one item. p2 is never read.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import level.game.feature_performance.events.PerformanceState
import level.game.feature_performance.presentation.showInsights
import level.game.feature_self_meditation.presentation.MeditationPickerPanel
import level.game.feature_self_meditation.presentation.selfMeditationOptions
import level.game.level_core.components.BlogCard
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelColors

// Shared two-argument lambda; [kind] selects which composable it forwards to.
class PlaylistScreenLambda private constructor(
    val kind: Int,
    val dimension: Float,
    val first: Any?,
    val second: Any?,
    val callback: Function<*>,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val flags: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Sets kind 3, which is handled by the else branch. title goes to first, typography to second,
     * onClick to callback, subtitle to third, label to fourth and onSecondaryClick to fifth.
     */
    constructor(
        dimension: Float,
        title: String?,
        typography: Typography,
        onClick: Function0<*>,
        subtitle: String?,
        label: String?,
        onSecondaryClick: Function0<*>,
        flags: Int,
    ) : this(3, dimension, title, typography, onClick, subtitle, label, onSecondaryClick, flags)

    /**
     * Sets kind 2: items goes to first, typography to second, onItemSelected to callback,
     * selectedIndex to third, onItemClick to fourth and colors to fifth. The parameter order
     * differs from the field order, so this mapping and the kind 2 branch must change together.
     */
    constructor(
        flags: Int,
        items: List<*>,
        typography: Typography,
        onItemClick: Function1<*, *>,
        onItemSelected: Function1<*, *>,
        colors: LevelColors,
        dimension: Float,
        selectedIndex: MutableIntState,
    ) : this(2, dimension, items, typography, onItemSelected, selectedIndex, onItemClick, colors, flags)

    /**
     * Sets kind 1: value goes to first, typography to second, onClick to callback, text to third,
     * onSelect to fourth and state to fifth.
     */
    constructor(
        value: Long?,
        typography: Typography,
        state: PerformanceState,
        text: String?,
        onSelect: Function1<*, *>,
        onClick: Function0<*>,
        dimension: Float,
        flags: Int,
    ) : this(1, dimension, value, typography, onClick, text, onSelect, state, flags)

    /**
     * Sets kind 0 and keeps the parameters in field order: eventHelper, state, onBack as callback,
     * onPlaylistAction, onSelect, onCreate.
     */
    constructor(
        eventHelper: EventHelper,
        state: CreatePlaylistState,
        dimension: Float,
        onBack: Function0<*>,
        onPlaylistAction: Function3<*, *, *, *>,
        onSelect: Function1<*, *>,
        onCreate: Function0<*>,
        flags: Int,
    ) : this(0, dimension, eventHelper, state, onBack, onPlaylistAction, onSelect, onCreate, flags)

    /**
     * Each branch casts the fields in the layout set by the constructor that chose its kind. If a
     * field holds a type other than the one cast to, a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val eventHelper = first as EventHelper
                val state = second as CreatePlaylistState
                val onBack = callback as Function0<*>
                val onPlaylistAction = third as Function3<*, *, *, *>
                val onSelect = fourth as Function1<*, *>
                val onCreate = fifth as Function0<*>
                val composer = p1 as Composer
                // The stored flags, with bit 0 forced on, go through updateChangedFlags before
                // being passed on. Kinds 1 and 3 do the same.
                AllPlaylists(
                    eventHelper, state, dimension, onBack, onPlaylistAction, onSelect, onCreate,
                    composer, updateChangedFlags(flags or 1)
                )
                return Unit
            }
            1 -> {
                val value = first as Long?
                val typography = second as Typography
                val state = fifth as PerformanceState
                val text = third as String?
                val onSelect = fourth as Function1<*, *>
                val onClick = callback as Function0<*>
                val composer = p1 as Composer
                showInsights(
                    value, typography, state, text, onSelect, onClick, dimension,
                    composer, updateChangedFlags(flags or 1)
                )
                return Unit
            }
            2 -> {
                val items = first as List<*>
                val typography = second as Typography
                val onItemClick = fourth as Function1<*, *>
                val onItemSelected = callback as Function1<*, *>
                val colors = fifth as LevelColors
                val selectedIndex = third as MutableIntState
                val scope = p1 as LazyListScope
                val options = selfMeditationOptions
                // The stored values are handed to a MeditationPickerPanel, which is wrapped in a
                // ComposableLambdaImpl with a fixed key and tracking on, then added as one
                // lazy-list item. The panel is composed only when the list shows that item.
                val panel = MeditationPickerPanel(
                    flags, items, typography, onItemClick, onItemSelected, colors, dimension, selectedIndex
                )
                scope.item(content = ComposableLambdaImpl(panel, -1384584490, true))
                return Unit
            }
            else -> {
                val title = first as String?
                val typography = second as Typography
                val onClick = callback as Function0<*>
                val subtitle = third as String?
                val label = fourth as String?
                val onSecondaryClick = fifth as Function0<*>
                val composer = p1 as Composer
                BlogCard(
                    dimension, title, typography, onClick, subtitle, label, onSecondaryClick,
                    composer, updateChangedFlags(flags or 1)
                )
                return Unit
            }
        }
    }
}
