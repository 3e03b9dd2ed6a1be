/*
 * Turns one incoming value into an analytics event and a forwarded callback, with the behaviour
 * chosen by the integer kind and the stored callback and context cast to whatever that kind
 * expects. Kinds 0 and 1 store the callback first and the helper or state second. Kind 2 and every
 * other kind store the EventHelper in the callback slot and the target in the context slot. A
 * mismatched kind, slot or value type fails with ClassCastException when invoked.
 */
package level.game.feature_sleep.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class SleepEventCallback(
    private val kind: Int,
    private val callback: Any?,
    private val context: Any?
) : (Any?) -> Unit {

    /**
     * Builds kind 1 by swapping the arguments into callback-then-context order.
     */
    constructor(
        eventHelper: EventHelper,
        onFilterSelected: (String) -> Unit
    ) : this(1, onFilterSelected, eventHelper)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onItemClick = callback as (SleepEvents.CategorySelected) -> Unit
                val categoryIndex = context as MutableIntState
                // The index is read when the click happens, so it reflects the selection at that
                // moment.
                onItemClick(SleepEvents.CategorySelected(value as String, categoryIndex.intValue))
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onFilterSelected = callback as (String) -> Unit
                val eventHelper = context as EventHelper
                eventHelper.buttonClickedEvent("Filter", "Sleep", value as String)
                onFilterSelected(value)
            }
            2 -> {
                val eventHelper = callback as EventHelper
                @Suppress("UNCHECKED_CAST")
                val setShowFilter = context as MutableState<Boolean>
                val show = value as Boolean
                // Only opening the sheet is logged; closing just writes false.
                if (show) {
                    eventHelper.buttonClickedEvent("Filter", "Sleep")
                }
                setShowFilter.value = show
            }
            else -> {
                val eventHelper = callback as EventHelper
                @Suppress("UNCHECKED_CAST")
                val onActivityClick = context as (ActivityResponse, String, String) -> Unit
                val response = value as ActivityResponse
                // A null name or category is logged as an empty string.
                val tagValue = mapOf(
                    "activityId" to response.id,
                    "activityName" to response.name.orEmpty(),
                    "activityCategory" to response.category.orEmpty()
                )
                val location = "Sleep"
                val pageName = "Sleep Top Banner"
                eventHelper.buttonClickedEvent(
                    buttonName = pageName,
                    imFrom = location,
                    extras = tagValue
                )
                onActivityClick(response, location, pageName)
            }
        }
    }
}
