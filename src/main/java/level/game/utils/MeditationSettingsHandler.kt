/*
 * Single-argument callable that applies a meditation setting chosen in the UI, with which deciding
 * how the untyped argument is cast and used. Codes 0 and 1 expect an Int, and any other code
 * expects a MultiLangItem. An argument of the wrong type throws ClassCastException at the cast.
 */
package level.game.utils

import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.data.MultiLangItem

class MeditationSettingsHandler(private val audioViewModel: AudioViewModel,
                                private val meditationViewModel: MeditationViewModel,
                                private val which: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(which) {
            0 -> {
                val target = p1 as Int
                audioViewModel.targetChantCount = target
                meditationViewModel.onEvent(MeditationScreenEvents.ChangeBead(target))
            }
            1 -> {
                val repeat = p1 as Int
                // The chant target is the repeat count times 108, so a repeat of 3 sets a target
                // of 324.
                audioViewModel.targetChantCount = repeat * 108
                meditationViewModel.onEvent(MeditationScreenEvents.RepeatCount(repeat))
            }
            else -> {
                val item = p1 as MultiLangItem
                audioViewModel.stopAndReset()
                meditationViewModel.onEvent(MeditationScreenEvents.LoadSingleMeditation(item.activityId.toString()))
            }
        }
    }

}
