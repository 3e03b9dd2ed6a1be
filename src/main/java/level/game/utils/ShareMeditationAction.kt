/*
 * Logs a Share button click, then asks MeditationViewModel to share the activity held in a Compose
 * state, all as a no-argument callback. The variant only changes the screen name in the click
 * event: 1 logs Digi Mala Player, and every other value logs Meditation Player. The share request
 * always carries true as its second argument.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class ShareMeditationAction : () -> Unit {
    val variant: Int
    val eventHelper: EventHelper
    val state: MutableState<Any?>
    val viewModel: MeditationViewModel

    constructor(eventHelper: EventHelper, state: MutableState<Any?>, viewModel: MeditationViewModel, variant: Int) {
        this.variant = variant
        this.eventHelper = eventHelper
        this.state = state
        this.viewModel = viewModel
    }

    override fun invoke() {
        when (variant) {
            0 -> {
                eventHelper.buttonClickedEvent("Share", "Meditation Player", "Audio Controllers");
                // The state is typed Any?, so its value is cast to ActivityResponse?, and a
                // non-null value of another type makes the cast throw. When the value is null the
                // click is still logged, but nothing is shared.
                var it = state.value as ActivityResponse?;
                if ((it !== null )) {
                    viewModel.onEvent(MeditationScreenEvents.ShareMeditation(it, true));
                }

            }
            1 -> {
                eventHelper.buttonClickedEvent("Share", "Digi Mala Player", "Audio Controllers");
                var it = state.value as ActivityResponse?;
                if ((it !== null )) {
                    viewModel.onEvent(MeditationScreenEvents.ShareMeditation(it, true));
                }

            }
            else -> {
                eventHelper.buttonClickedEvent("Share", "Meditation Player", "Audio Controllers");
                var it = state.value as ActivityResponse?;
                if ((it !== null )) {
                    viewModel.onEvent(MeditationScreenEvents.ShareMeditation(it, true));
                }

            }

        }
    }

}
