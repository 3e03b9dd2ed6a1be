/*
 * Click action that logs an "Edit Digi Mala" button event and then launches the media picker with
 * a default PickVisualMediaRequest. Both branches are identical, so the variant has no effect on
 * the result.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import level.game.level_core.data.EventHelper

class PickImageAction(
    val eventHelper: EventHelper,
    val pickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
    val variant: Int
) : Function0<Unit> {

    override operator fun invoke(): Unit {
        when (variant) {
            0 -> {
                // The event is logged before launch, so it is recorded even if launching throws.
                eventHelper.buttonClickedEvent("Edit Digi Mala", "Digi Mala")
                val launchArgs = PickVisualMediaRequest()
                pickerLauncher.launch(launchArgs)
            }

            else -> {
                eventHelper.buttonClickedEvent("Edit Digi Mala", "Digi Mala")
                val launchArgs = PickVisualMediaRequest()
                pickerLauncher.launch(launchArgs)
            }
        }
    }
}
