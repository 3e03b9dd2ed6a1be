/*
 * Supplies the composable body of an animated-visibility block around the player controls. It
 * forwards the UI state, title, typography and callbacks captured at construction to
 * PlayerControls. The cast click handed on is a remembered ClosePlayerAction built from
 * onCastClick, not onCastClick itself. The cast button reference is filled through
 * VideoPlayerNavigationLambda in its fallback mode.
 */
package level.game.feature_media_player.video.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import androidx.mediarouter.app.MediaRouteButton

import kotlin.Unit
import kotlin.jvm.internal.Ref

import level.game.level_core.components.LevelContext

class VideoPlayerContent(

    private val showControls: Boolean,

    private val playingWorkout: String,

    private val uiState: VideoPlayerState,

    private val typography: Typography,

    private val onSeekChanged: (Float) -> Unit,

    private val onPlayClick: () -> Unit,

    private val onPauseClick: () -> Unit,

    private val onClose: () -> Unit,

    private val onRetry: () -> Unit,

    private val onSettingsClick: () -> Unit,

    private val levelContext: LevelContext,

    private val onCastClick: () -> Unit,

    private val castButton: Ref.ObjectRef<MediaRouteButton?>,

) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable

    override fun invoke(scope: AnimatedVisibilityScope) {

        // remember rebuilds the action only when one of the four keys changes, so recompositions
        // with the same values reuse one instance.
        val selectNavigation = remember(showControls, onClose, levelContext, onCastClick) {

            ClosePlayerAction(showControls, onClose, levelContext, onCastClick, 1)

        }

        // currentFrame is fixed at 0 here. decideElement uses mode 4, which falls to the else
        // branch and stores whatever MediaRouteButton it receives into castButton.element.
        PlayerControls(

            visible = showControls,

            workoutTitle = playingWorkout,

            state = uiState,

            currentFrame = 0L,

            decideElement = VideoPlayerNavigationLambda(castButton, 4),

            typography = typography,

            onSeekChanged = onSeekChanged,

            onPlayClick = onPlayClick,

            onPauseClick = onPauseClick,

            onClose = onClose,

            onRetry = onRetry,

            onSettingsClick = onSettingsClick,

            onCastClick = selectNavigation,

        )

    }

}
