/*
 * Suspending effect guarded by a shared initialized flag. On the first run it sends
 * LoadAllMeditations when the coach list is empty, or else SelectTag for a non-empty tag that
 * differs from the selected one. It then sets the flag, so later runs do nothing.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.MutableState

import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.feature_mind.presentation.states.MeditationScreenEvents

/**
 * Runs once: loads all meditations when none are present, otherwise selects the given tag if it differs.
 */
internal class MeditationMainScreenLoadEffect(
    private val states: MeditationMainScreenStates,
    private val onEvent: (MeditationScreenEvents) -> Unit,
    private val loadAll: Boolean,
    private val tag: String,
    private val initialized: MutableState<Boolean>
) {
    suspend fun run() {
        if (!initialized.value) {
            // Emptiness is judged from the coach list, not the meditations.
            if (states.coaches.isEmpty()) {
                onEvent(MeditationScreenEvents.LoadAllMeditations(loadAll, tag))
            } else if (tag.length > 0 && tag != states.selectedTag) {
                onEvent(MeditationScreenEvents.SelectTag(tag))
            }
            // Set even when no event was sent, for example an empty tag with coaches present.
            initialized.value = true
        }
    }
}
