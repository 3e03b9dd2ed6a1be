/*
 * Builds a no-argument click handler with two modes. Mode 0 logs a filter button press and opens
 * the filter sheet. Mode 1 logs an Apply Filter event carrying the chosen option names. Each
 * public constructor fixes the mode, so payload always holds the type its mode casts to.
 */
package level.game.feature_sleep.presentation

import androidx.compose.runtime.MutableState
import level.game.level_core.data.EventHelper

class SleepFilterCallback private constructor(
    private val mode: Int,
    private val eventHelper: EventHelper,
    private val payload: Any?
) : () -> Unit {

    constructor(eventHelper: EventHelper, setShowFilter: MutableState<Boolean>) : this(
        0,
        eventHelper,
        setShowFilter
    )

    constructor(uiState: SleepUiState, eventHelper: EventHelper) : this(1, eventHelper, uiState)

    override fun invoke() {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val setShowFilter = payload as MutableState<Boolean>
                eventHelper.buttonClickedEvent("Filter", "Sleep")
                setShowFilter.value = true
            }
            else -> {
                val uiState = payload as SleepUiState
                // Filter title -> name of the selected option, for every filter with a selection
                val filterMapTagValue = mutableMapOf<String, Any>()
                uiState.sleepFilters.forEach { i ->
                    val selectedFilterDataId = uiState.filterMap[i.id]
                    // With no stored selection for this filter, the predicate is false for every
                    // option, so nothing is added. A filter whose stored id matches no option id
                    // is skipped the same way.
                    val selectedName = i.data.find { j ->
                        selectedFilterDataId?.let { j.id == it } ?: false
                    }?.name
                    selectedName?.let { filterMapTagValue[i.title] = it }
                }
                eventHelper.buttonClickedEvent("Apply Filter", "Sleep", "Sleep Filter", filterMapTagValue)
            }
        }
    }
}
