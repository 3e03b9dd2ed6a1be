/*
 * Packs three composable bodies into one Function2<Composer, Int, Unit>, so it can be passed
 * wherever a composable lambda is expected. Each constructor fixes a variant and stores its
 * arguments in the three generic fields. invoke hands the composer to a cached composable lambda
 * built from body. Variant 0 draws the astro bubbles, variant 1 the opportunities and challenges
 * lists, and variant 2 a row of tabs whose selection lives in a shared MutableIntState. The casts
 * in body assume each field holds what the matching constructor put there.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import level.game.feature_astro.domain.Bubble
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.tabContentColor

/**
 * The field names fit variant 2 only, because variants 0 and 1 store callbacks and lists in the
 * same slots. Read each field through the constructor that set it.
 */
@Suppress("UNCHECKED_CAST")
class AstroTabContent private constructor(
    // Selects which composable body invoke() runs.
    @JvmField val variant: Int,
    @JvmField val `$items`: List<*>,
    @JvmField val `$selectedTabIndex`: Any?,
    @JvmField val `$eventHelper`: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Variant 2 takes the tab titles as items and the int state as the selected index.
     */
    constructor(items: List<*>, selectedTabIndex: MutableIntState, eventHelper: EventHelper) :
        this(2, items, selectedTabIndex, eventHelper)

    /**
     * Variant 1 puts onClick into the selectedTabIndex slot and challenges into the eventHelper
     * slot.
     */
    constructor(items: List<*>, challenges: List<*>, onClick: Function1<*, *>, changed: Int) :
        this(1, items, onClick, challenges)

    /**
     * Variant 0 puts onBubbleClick into the second slot and onEvent into the third.
     */
    constructor(items: List<*>, onBubbleClick: Function1<*, *>, onEvent: Function1<*, *>, changed: Int) :
        this(0, items, onBubbleClick, onEvent)

    private val body: @Composable () -> Unit = {
        when (variant) {
            // The list cast is unchecked, so elements of another type fail only where an element
            // is used, not here.
            0 -> showAstroBubbles(
                `$items` as List<Bubble>,
                `$selectedTabIndex` as (Bubble) -> Unit,
                `$eventHelper` as (Bubble) -> Unit
            )
            // The arguments go in this order: items, then the challenges list kept in the
            // eventHelper slot, then the callback. Both lists may be null.
            1 -> showOpportunitiesAndChallenges(
                `$items` as List<String>?,
                `$eventHelper` as List<String>?,
                `$selectedTabIndex` as (String) -> Unit
            )
            else -> {
                val selectedTabIndex = `$selectedTabIndex` as MutableIntState
                val eventHelper = `$eventHelper` as EventHelper
                // Every element of items is cast to String, so a non-String throws
                // ClassCastException. An empty list emits no tabs.
                `$items`.forEachIndexed { index, item ->
                    val title = item as String
                    Row(Modifier.wrapContentSize()) {
                        // Exactly one tab is selected when the state holds an index inside the
                        // list; an index outside 0..size-1 selects none.
                        val selected = index == selectedTabIndex.intValue
                        // Keyed on the index too, so each cached click action belongs to its own
                        // tab position.
                        val onClick = remember(selectedTabIndex, index, eventHelper) {
                            // Receives the shared state, this tab's index and eventHelper;
                            // remember keeps one instance per tab across recompositions.
                            AstroSelectionAction(selectedTabIndex, index, eventHelper)
                        }
                        // Both content colours are the same, so selection shows only through
                        // AstroTabText, which dims unselected titles to 0.4 alpha.
                        Tab(
                            selected = selected,
                            onClick = { onClick() },
                            text = { AstroTabText(index, selectedTabIndex, title).invoke(currentComposer, 0) },
                            selectedContentColor = tabContentColor,
                            unselectedContentColor = tabContentColor
                        )
                    }
                }
            }
        }
    }

    /**
     * The key is offset by variant, so each variant composes as its own group; passing true makes
     * the lambda tracked for recomposition.
     */
    private val content = composableLambdaInstance(-549267900 + variant, true, body)

    override fun invoke(composer: Composer, changed: Int) {
        // The caller's changed mask is passed on as given.
        content.invoke(composer, changed)
    }
}
