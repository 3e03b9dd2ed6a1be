/*
 * Gives the view model a new PlaylistToastHandler for this context as its journeyAction, replacing
 * any earlier one.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import level.game.feature_create_playlist.presentation.PlaylistToastHandler

fun setJourneyAction(audioViewModel: AudioViewModel, context: Context) {
    audioViewModel.journeyAction = PlaylistToastHandler(context, 3)
}
