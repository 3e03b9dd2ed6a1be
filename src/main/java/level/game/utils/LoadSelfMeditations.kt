/*
 * Sends the single load event to the self meditation view model, with no arguments or conditions.
 */
package level.game.utils

import level.game.feature_self_meditation.presentation.SelfMeditationEvents
import level.game.feature_self_meditation.presentation.SelfMeditationViewModel

fun loadSelfMeditations(selfMeditationViewModel: SelfMeditationViewModel) {
    selfMeditationViewModel.onEvents(SelfMeditationEvents.LoadSelfMeditations)
}
