/*
 * Runs the action for one dialog button, picked by an integer type. Every branch first logs a
 * button click through EventHelper, then closes a dialog on LevelContext. Types 0 and 1 close the
 * downloads dialog through showNDialog. Type 2 and every other value belong to the Auto DND
 * dialog: they run the secondary or primary callback, if one is set, and close through showDialog.
 */
package level.game.feature_downloads.presentation

import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

class DialogButtonAction(
    private val eventHelper: EventHelper,
    private val levelContext: LevelContext,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // Cancel on the downloads dialog
            0 -> {
                eventHelper.buttonClickedEvent("Cancel", "My Download")
                levelContext.showNDialog(null, false, null)
            }

            1 -> {
                eventHelper.buttonClickedEvent("Cancel", "My Download")
                levelContext.showNDialog(null, false, null)
            }

            // Auto DND dialog: keep DND off
            2 -> {
                // The third argument is read from showShareDialog before the callback runs, so it
                // records the DND state as it was when the button was pressed.
                eventHelper.buttonClickedEvent(
                    "Don't Activate DND",
                    "Auto DND Dialog",
                    if (levelContext.showShareDialog.value) "DND On" else "DND Off"
                )
                levelContext.secondaryCallback?.let {
                    it()
                }
                levelContext.showDialog(null, false, null)
            }

            // Auto DND dialog: activate DND
            else -> {
                eventHelper.buttonClickedEvent(
                    "Activate DND",
                    "Auto DND Dialog",
                    if (levelContext.showShareDialog.value) "DND On" else "DND Off"
                )
                // The callback runs before the dialog closes, so it still sees LevelContext with
                // the dialog open.
                levelContext.primaryCallback?.let {
                    it()
                }
                // This branch closes through showDialog, like type 2.
                levelContext.showDialog(null, false, null)
            }
        }
    }
}
