/*
 * Adapts one untyped callback to one of six MantraViewModel events, picked by the actionType fixed
 * when the handler is built. Each branch casts the argument to the type its event needs, so the
 * caller must pair the actionType with a matching argument or the cast throws ClassCastException.
 */
package level.game.utils

import level.game.feature_mantra_meditation.presentation.MantraEvents
import level.game.feature_mantra_meditation.presentation.MantraViewModel
import level.game.level_core.domain.ActivityResponse

class MantraEventHandler(
    private val mantraViewModel: MantraViewModel,
    private val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                // Branches 0 and 1 need a non-null Int, so a null argument fails the cast.
                val countId = p1 as Int
                mantraViewModel.onEvents(
                    MantraEvents.BeadSelected(countId))
            }
            1 -> {
                val repeatId = p1 as Int
                mantraViewModel.onEvents(
                    MantraEvents.RepeatSelected(repeatId))
            }
            2 -> {
                val categoryName = p1 as String
                mantraViewModel.onEvents(
                    MantraEvents.SelectCategory(categoryName))
            }
            3 -> {
                // Branches 3 and 4 and the default all take an ActivityResponse. Branches 3 and 4
                // forward only its id.
                val activity = p1 as ActivityResponse
                mantraViewModel.onEvents(
                    MantraEvents.DeleteDownloadedMantra(mantraId = activity.id)
                )
            }
            4 -> {
                val activity = p1 as ActivityResponse
                mantraViewModel.onEvents(MantraEvents.CheckFavorite(activity.id))
            }
            else -> {
                // Every actionType other than 0 to 4, including negative values, toggles a
                // favourite. A null activity name is sent as an empty string.
                val activity = p1 as ActivityResponse
                mantraViewModel.onEvents(
                    MantraEvents.ToggleFavorite(
                        mantraId = activity.id, mantraName = activity.name ?: ""
                    )
                )
            }
        }
    }
}
