/*
 * Pulls position, duration and play state from the cast player into the view model, then publishes
 * a UI state marked as casting.
 */
package level.game.feature_media_player.video.ui

import level.game.level_core.extensions.convertToExoplayerFormat

internal fun VideoPlayerViewModel.updateUiFromCastPlayer() {
    val cast = castPlayer ?: return
    if (!castingActive.get()) return

    val pos = cast.currentPosition
    val dur = cast.X()
    updatePlaying(cast.isPlaying)
    // A zero duration leaves the stored duration and progress unchanged.
    if (dur > 0) {
        updateDuration(dur)
        updateProgress(pos, dur)
    }

    mutableUiState.a(
        uiState.value.copy(
            isCasting = true,
            currentProgress = progress(),
            totalDuration = duration(),
            bufferedProgress = bufferedProgress(),
            currentProgressString = progressString(),
            totalDurationString = convertToExoplayerFormat(duration())
        )
    )
}
