/*
 * Switches the yearly wrap's audio between playing and paused, updating the player and the view
 * model's state flag together.
 */
package level.game.utils

import level.game.level_core.yearly_wrap.YearlyWrapState
import level.game.level_core.yearly_wrap.YearlyWrapViewModel

class YearlyWrapAudioToggle(
    private val viewModel: YearlyWrapViewModel
) : () -> Unit {
    /**
     * Toggles play/pause on the wrap's player and mirrors the new state into the view model's state flow.
     */
    override fun invoke() {
        val player = viewModel.player
        val stateFlow = viewModel.mutableState
        // The branch follows the stored flag, not the player's own state, so the two must be kept
        // in sync.
        if (stateFlow.value.isAudioPlaying) {
            player.pause()
            // The compareAndSet loop retries when another writer changed the state between the
            // read and the write, so that writer's other fields are kept.
            while (true) {
                val current = stateFlow.value
                if (stateFlow.compareAndSet(current, current.copy(isAudioPlaying = false))) break
            }
        } else {
            player.play()
            while (true) {
                val current = stateFlow.value
                if (stateFlow.compareAndSet(current, current.copy(isAudioPlaying = true))) break
            }
        }
    }
}
