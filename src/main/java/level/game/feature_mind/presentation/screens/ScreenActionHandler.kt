/*
 * Packs three unrelated screen actions into one no-argument callable, chosen by kind and fed
 * through four untyped slots whose meaning changes per branch. Kind 0 counts a handled section in
 * a shared MutableIntState and scrolls a list to the top. Kind 1 logs a technique click and opens
 * that technique. Any other kind logs the chosen filter labels and applies sleep-style filters.
 * The secondary constructor fixes kind 0, so the other actions need the primary constructor with
 * arguments in that branch's order.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_mind.data.MeditationTechniques
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.EventHelper

/**
 * Runs the action picked by kind. source, detail, target and callback are cast differently in each
 * branch, so types that don't match throw ClassCastException when invoked.
 */
class ScreenActionHandler(
    private val source: Any?,
    private val callback: Function1<*, *>,
    private val detail: Any?,
    private val target: Any?,
    private val kind: Int,
) : () -> Unit{

    /**
     * This constructor always sets kind to 0, the count-and-scroll branch.
     */
    constructor(
        scope: CoroutineScope,
        callback: Function1<*, *>,
        hasFetchedFilters: MutableIntState,
        lazyListState: LazyListState,
    ) : this(scope, callback, hasFetchedFilters, lazyListState, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when(kind){

            // Counts a handled section and scrolls the list
            0 -> {
                val scope = source as CoroutineScope
                val hasFetchedFilters = detail as MutableIntState
                val lazyListState = target as LazyListState

                // The increment comes before the check below, so the callback fires on the call
                // that moves the count from 1 to 2; a third call makes it 3, and it does not fire
                // again.
                hasFetchedFilters.intValue += 1

                // animateScrollToItem suspends, so it runs in a launched coroutine, and the
                // counter check below does not wait for the scroll.
                scope.launch {
                    lazyListState.animateScrollToItem(0)
                }

                // Once the counter reaches two, report 24 to the callback
                if (hasFetchedFilters.intValue == 2) {
                    (callback as (Int) -> Unit)(24)
                }
            }



            // Explore Technique Click Handler
            1 -> {
                val eventHelperTelemetryManager = source as EventHelper
                val technique = detail as MeditationTechniques
                val onTechniqueClicked = target as (String, String, String) -> Unit
                val onEvent = callback as (MeditationScreenEvents) -> Unit

                eventHelperTelemetryManager.buttonClickedEvent(
                    buttonName = "Explore Techniques",
                    imFrom = "Mind",
                    subSection = technique.name
                )

                // The technique info page is toggled before navigating through onTechniqueClicked.
                onEvent(MeditationScreenEvents.TechniqueInfoPageToggled())

                // The id is passed as text, then the name, then the thumbnail URL, the same order
                // TechniqueListScreen's cards use.
                onTechniqueClicked(technique.id.toString(),technique.name,technique.thumbnailUrl)
            }






            // Apply Sleep Style Filter Button Click
            else -> {
                val state = source as MeditationMainScreenStates
                val eventHelperTelemetryManager = detail as EventHelper
                val firstTime = target as MutableState<Boolean>
                val onEvent = callback as (MeditationScreenEvents) -> Unit

                val categorySelections: MutableMap<String, String> = mutableMapOf()

                // Temporary selections win, and the applied ones are used only when the temporary
                // map is empty.
                val selectedIds = state.tempMainScreenSelectedFilters.ifEmpty { state.mainScreenSelectedFilters }

                state.mainScreenFilters.forEach { filterType ->

                    val selectedId = selectedIds[filterType.id]

                    // The null check keeps a filter type with no selection from matching any item,
                    // so that type adds no entry.
                    val selectedItem =
                        filterType.data.firstOrNull { item ->
                            selectedId != null && item.id == selectedId
                        }

                    val selectedLabel =
                        when (filterType.id) {
                            // Filter type id 1 reports the item's title, and every other type
                            // reports its name.
                            1 -> selectedItem?.title
                            else -> selectedItem?.name
                        }

                    if (selectedLabel != null) {
                        // Keys are lower-cased filter titles; two types whose titles lower-case
                        // alike share a key, and the later one in mainScreenFilters wins.
                        categorySelections[filterType.title.lowercase()] = selectedLabel
                    }

                }

                eventHelperTelemetryManager.buttonClickedEvent(
                    buttonName = "Apply Filter",
                    imFrom = "Mind",
                    subSection = "Mind Filter",
                    extras = categorySelections
                )

                onEvent(MeditationScreenEvents.ApplySleepStyleFilters)

                // firstTime is cleared only after the apply event has been sent.
                firstTime.value = false
            }

        }
    }
}
