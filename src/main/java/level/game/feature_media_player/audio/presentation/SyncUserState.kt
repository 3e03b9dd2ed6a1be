package level.game.feature_media_player.audio.presentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads the latest user data, then attaches the player. If anything fails, the exception is
 * swallowed and the player is not attached; cancellation is propagated to the caller.
 */
suspend fun syncUserState(viewModel: AudioViewModel) {
    try {
        viewModel.userState.update {
            // Use first() to suspend and get the first value from the flow
            viewModel.userPreferenceRepo.data.first()
        }

        // attachPlayer builds a PlayerView, so it runs on Main.
        withContext(Dispatchers.Main) {
            attachPlayer(viewModel)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
    }
}
