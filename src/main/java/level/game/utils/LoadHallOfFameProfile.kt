/*
 * Asks the hall of fame view model to load profile data for an id, passing the context along; an
 * empty id sends nothing.
 */
package level.game.utils

import android.content.Context
import level.game.feature_hall_of_fame.presentation.HallOfFameEvents
import level.game.feature_hall_of_fame.presentation.HallOfFameViewModel

fun loadHallOfFameProfile(
    profileId: String,
    hallOfFameViewModel: HallOfFameViewModel,
    context: Context,
) {
    if (profileId.isNotEmpty()) {
        hallOfFameViewModel.onEvents(HallOfFameEvents.LoadProfileData(profileId, context))
    }
}
