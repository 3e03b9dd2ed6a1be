/*
 * Sends a ShareSheet event to the mantra view model. The event carries the stored context, the
 * picture passed in and the activity.
 */
package level.game.utils

import android.content.Context
import android.graphics.Picture
import kotlin.jvm.functions.Function2
import level.game.feature_mantra_meditation.presentation.MantraEvents
import level.game.feature_mantra_meditation.presentation.MantraViewModel
import level.game.level_core.domain.ActivityResponse

class MantraShareHandler(
    val mantraViewModel: MantraViewModel,
    val context: Context,
    val variant: Int,
) :
    Function2<Picture, ActivityResponse, Unit> {
    override fun invoke(picture: Picture, activity: ActivityResponse) {
        // Both branches build an identical event, so the variant value does not change what is
        // sent or to whom.
        when (variant) {
            0 -> mantraViewModel.onEvents(
                MantraEvents.ShareSheet(
                    context,
                    picture, activity
                )
            )

            else -> mantraViewModel.onEvents(
                MantraEvents.ShareSheet(
                    context,
                    picture, activity
                )
            )
        }
    }
}
