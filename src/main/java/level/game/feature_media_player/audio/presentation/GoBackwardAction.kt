package level.game.feature_media_player.audio.presentation

import level.game.feature_media_player.common.PlayerEvents

internal suspend fun  AudioViewModel.goBackwardAction() {

    try {

        // Seek backward

        levelPlayer.onPlayerEvents(PlayerEvents.Backward)


        // Update session start position after seeking
        val newPosition = levelPlayer.player.currentPosition
        // Read after the seek so the stored session start matches the new position.
        sessionStartPositionMs = newPosition

    } catch (e: Exception) {

        // Ignore seek failures

    }
}
