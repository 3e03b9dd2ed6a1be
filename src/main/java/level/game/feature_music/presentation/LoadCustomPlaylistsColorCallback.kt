package level.game.feature_music.presentation

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.update

internal class LoadCustomPlaylistsColorCallback(
    private val viewModel: MusicViewModel
) : Function1<Color?, Unit> {
    override fun invoke(color: Color?) {
        // A null color leaves playlistBg unchanged; otherwise its packed value is stored.
        color?.let {
            viewModel.screenState.update { screenState ->
                screenState.copy(
                    playlistBg = color.value
                )
            }
        }
    }
}
