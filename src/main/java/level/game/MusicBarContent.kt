/*
 * Renders the mini music player bar from the current playing-music state. It logs a visit once,
 * turns the playback position into a progress value, and wires the player's buttons to remembered
 * action objects. The close action is a TabNavigationAction of kind 0, built from the activity,
 * context and scope; it hides the player, stops the mantra player and marks the player dismissed.
 * The bar's placement value is the sum of the visible-state height, the fixed offset and the
 * activity's banner height.
 */
package level.game

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.components.MiniMusicPlayer
import level.game.level_core.extensions.inverseLerp

class MusicBarContent(
    val activity: MainActivity,
    val musicState: State<CurrentPlayingMusic>,
    val scope: CoroutineScope,
    val context: Context,
    val offset: Dp,
    val visibleState: MutableState<Dp>
) {
    @Composable
    fun Content(animatedVisibilityScope: AnimatedVisibilityScope) {

        // LaunchedEffect keyed on Unit logs the mini player's visit once when this content enters
        // composition. Later changes to musicState do not restart it.
        LaunchedEffect(Unit) { trackMiniPlayerVisit(activity, musicState) }
        // Progress is recomputed only when the playback position changes
        val progress =
            remember(
                musicState.value.musicProgress
            ) {
                // The only key is musicProgress, so a change to musicDuration alone keeps the old
                // value until the position moves.
                mutableFloatStateOf(
                    inverseLerp(0f, musicState.value.musicDuration, musicState.value.musicProgress)
                )
            }
        val music = musicState.value
        // The action objects are wrapped in remember, so the same instances are reused across
        // recompositions while their keys stay equal. The placement argument adds three Dp values:
        // for example, a visible height of 56dp, an offset of 8dp and a banner of 50dp give 114dp.
        MiniMusicPlayer(
            Modifier.fillMaxWidth(1f),
            progress.floatValue,
            music.musicImage,
            music.musicName,
            null,
            music.isPlaying,
            remember(scope, activity) { MainLaunchAction(scope, activity, 0) },
            remember(scope, activity) { MainLaunchAction(scope, activity, 1) },
            remember(scope, activity) { MainLaunchAction(scope, activity, 2) },
            remember(activity, context, scope) {
                TabNavigationAction(
                    activity,
                    context,
                    scope,
                    0
                )
            },
            remember(musicState, activity) {
                MiniPlayerClickHandler(
                    activity,
                    musicState
                )
            },
            visibleState.value + offset + activity.levelContext.bannerHeight.value,
            false,
            false,
        )

    }
}
