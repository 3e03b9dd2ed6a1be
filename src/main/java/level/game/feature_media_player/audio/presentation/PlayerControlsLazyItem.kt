/*
 * Emits one lazy-list item with the playback controls followed by the footer. The caller owns the
 * MutableState holders, and the callbacks built here do nothing but write to them, so
 * PlayerControls reports taps and toggles upward through that shared state. When showControls is
 * false, a fixed 65dp Spacer takes the place of the controls. LevelFooter is emitted in both
 * cases.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.components.LevelFooter
import level.game.level_core.data.EventHelper

class PlayerControlsLazyItem(
    val showControls: Boolean,
    val typography: Typography,
    val isLoading: Boolean,
    val isShuffled: Boolean,
    val isRepeating: Boolean,
    val isLocked: Boolean,
    val isOffline: Boolean,
    val playerStates: AudioPlayerStates,
    val title: String,
    val eventHelper: EventHelper,
    val trackId: String,
    val artistName: String,
    val stateMap: Map<*, *>,
    val isActiveState: MutableState<Boolean>,
    val progressState: MutableState<Boolean>,
    val positionState: MutableState<Boolean>,
    val volumeState: MutableState<Boolean>,
    val repeatState: MutableState<Boolean>,
    val shuffleState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        if (showControls) {
            // The controls accept input only when the item is neither locked nor offline.
            val enabled = !isLocked && !isOffline
            val isActive = isActiveState.value
            // remember keeps the same lambda instance across recompositions and builds a new one
            // only when a key changes. The progress and position taps set their flags to true, and
            // nothing here sets them back to false.
            val onProgressClick = remember(eventHelper, trackId, artistName, stateMap) {
                { progressState.value = true }
            }
            val onPositionClick = remember(eventHelper, trackId, artistName, stateMap) {
                { positionState.value = true }
            }
            // Each tap flips isActiveState. isActive above is read from the same holder, so the
            // next composition passes the flipped value to PlayerControls.
            val onActiveClick = remember(eventHelper, trackId, stateMap) {
                { isActiveState.value = !isActiveState.value }
            }
            // With no keys, these setters are created once and kept while the item stays in
            // composition. Each one writes the incoming Boolean straight into its state holder.
            val onVolumeChange = remember { { value: Boolean -> volumeState.value = value } }
            val onRepeatChange = remember { { value: Boolean -> repeatState.value = value } }
            val onShuffleChange = remember { { value: Boolean -> shuffleState.value = value } }
            PlayerControls(
                typography,
                isLoading,
                isShuffled,
                isRepeating,
                enabled,
                playerStates.playbackSpeed,
                title,
                isActive,
                onProgressClick,
                onPositionClick,
                onActiveClick,
                onVolumeChange,
                onRepeatChange,
                onShuffleChange
            )
        } else {
            Spacer(Modifier.height(65.dp))
        }
        LevelFooter()
    }
}
