/*
 * Shows the rating popup when levelContext asks for it, then clears that flag so later runs skip
 * it until the flag is set again.
 */
package level.game

import kotlinx.coroutines.CoroutineScope
import level.game.level_core.extensions.showRatingPopUp

internal class RatingPopupCheck(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.levelContext.shouldShowRatingPopup.value) {
            showRatingPopUp(activity)
            activity.levelContext.shouldShowRatingPopup.value = false
        }
    }
}
