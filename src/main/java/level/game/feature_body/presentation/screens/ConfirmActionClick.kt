/*
 * Click handler usable wherever a plain () -> Unit is expected: it logs a button-click event,
 * hides the dialog through showDialog, then calls onComplete.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import level.game.level_core.data.EventHelper

class ConfirmActionClick(private val variant: Int, private val showDialog: MutableState<Boolean>, private val onComplete: () -> Unit, private val eventHelper: EventHelper) : () -> Unit {
    override fun invoke() {
        // Only the logged labels depend on variant: 0 logs the save action from the
        // unsaved-changes popup, and any other value logs the plan reset. Both branches close the
        // dialog before running onComplete.
        when (variant) {
            0 -> {
                eventHelper.buttonClickedEvent(
                    "Save Changes",
                    "Unsaved Changes Popup"
                )
                showDialog.value = false
                onComplete()
            }

            else -> {
                eventHelper.buttonClickedEvent(
                    "Reset Plan",
                    "Workout Profile"
                )
                showDialog.value = false
                onComplete()
            }
        }
    }
}
