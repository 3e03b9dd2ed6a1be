/*
 * Turns a six-argument favourite toggle from previous sessions into one
 * OnFavouriteToggledForPreviousSessions event and passes every argument, in the same order, to
 * onEvent.
 */
package level.game.feature_mind.presentation.screens

import level.game.feature_mind.presentation.states.MeditationScreenEvents

class FavouriteToggleAdapter(
    private val onEvent: (MeditationScreenEvents) -> Unit,
) : (String, String, Boolean, String, String, Int?) -> Unit{

    override fun invoke(
        id: String,
        name: String,
        isFavourite: Boolean,
        category: String,
        technique: String,
        activityType: Int?
    ) {
        // A null activityType is forwarded unchanged.
        onEvent(
            MeditationScreenEvents.OnFavouriteToggledForPreviousSessions(
                id,
                name,
                isFavourite,
                category,
                technique,
                activityType
            )
        )
    }
}
