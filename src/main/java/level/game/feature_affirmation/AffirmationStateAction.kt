package level.game.feature_affirmation

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.update
import level.game.feature_affirmation.presentation.AffirmationViewModel
import level.game.feature_affirmation.presentation.DictatingState

class AffirmationStateAction(
    @JvmField val viewModel: AffirmationViewModel,
    /**
     * Id 0 reads the affirmation-visited preference, and any other id mutes dictation.
     */
    @JvmField val actionId: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (actionId) {
            // Unlike the default branch, this one returns the wrapped preference value rather
            // than Unit.
            0 -> mutableStateOf(viewModel.dataPreferencesManager.affirmationVisited)
            else -> {
                // Atomically switch the dictating state to MUTE; update retries with a fresh copy
                // if another writer changed the state in the meantime.
                viewModel._state.update { it.copy(dictatingState = DictatingState.MUTE) }
                Unit
            }
        }
    }
}
