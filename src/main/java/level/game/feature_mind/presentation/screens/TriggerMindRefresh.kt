/*
 * Calls the given ScreenEventEmitter once with no arguments, then returns.
 */
package level.game.feature_mind.presentation.screens

import level.game.feature_media_player.audio.presentation.ScreenEventEmitter

internal suspend fun triggerMindRefresh(
    onRefresh: ScreenEventEmitter,
) {
    onRefresh()
}
