/*
 * Packs one of five screen actions into a no-argument function. actionIndex picks the branch, and
 * the two Any arguments are cast to whatever that branch needs. Casts are checked only when invoke
 * runs, so a firstArg or secondArg of the wrong class fails there with ClassCastException, not at
 * construction.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.MutableState
import kotlin.text.contains
import level.game.feature_mind.data.MeditationTechniques
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.EventHelper
import level.game.level_core.data.ExploreItemsResponse

class MeditationScreenActions(
    private val actionIndex: Int,
    private val firstArg: Any,
    private val secondArg: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (actionIndex) {
            // Passes the fixed label "Singles" along with the technique list.
            0 -> {
                (firstArg as (String, List<MeditationTechniques>) -> Unit).invoke("Singles", secondArg as List<MeditationTechniques>)
            }
            1 -> {
                val eventHelper = firstArg as EventHelper
                val showMoodSelector = secondArg as MutableState<Boolean>
                eventHelper.buttonClickedEvent("Change My Goal", "Mind")
                eventHelper.pageVisitEvent("Change My Goal", "Mind")
                showMoodSelector.value = true
            }
            2 -> {
                val techExploreItem = firstArg as ExploreItemsResponse
                val navigateTo = secondArg as (String) -> Unit
                // Checks run in this order and match case-sensitively, so a name such as "Mantra
                // Mala" goes to digi_mala. A name containing none of the three words navigates
                // nowhere.
                if (techExploreItem.name.contains("Mala")) {
                    navigateTo("digi_mala")
                } else if (techExploreItem.name.contains("Mantra")) {
                    navigateTo("mantra")
                } else if (techExploreItem.name.contains("Timer")) {
                    navigateTo("meditation_timer")
                }
            }
            3 -> {
                val onEvent = firstArg as (MeditationScreenEvents) -> Unit
                val showTempFiltersSelector = secondArg as MutableState<Boolean>
                showTempFiltersSelector.value = false
                onEvent(MeditationScreenEvents.ClearTempSleepStyleFilters)
            }
            else -> {
                // Catches every index other than 0 to 3, negatives included; the technique id is
                // passed in its string form.
                val onEvent = firstArg as (String, String, String) -> Unit
                val it = secondArg as MeditationTechniques
                onEvent(it.id.toString(), it.name, it.thumbnailUrl)
            }
        }
    }
}
