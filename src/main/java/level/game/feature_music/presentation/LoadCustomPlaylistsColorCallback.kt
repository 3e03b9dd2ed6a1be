/*
 * Callback that takes an optional Compose color and saves it as the dominant color in the view
 * model's screen state.
 */
package level.game.feature_music.presentation

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.update

internal class LoadCustomPlaylistsColorCallback(
    private val viewModel: MusicViewModel
) : Function1<Color?, Unit> {
    override fun invoke(color: Color?) {
        // A null color leaves dominantColor unchanged; otherwise it is stored.
        color?.let {
            // update applies the copy atomically, so fields changed concurrently by other
            // coroutines are kept.
            viewModel.screenState.update { screenState ->
                screenState.copy(
                    dominantColor = color
                )
            }
        }
    }
}
