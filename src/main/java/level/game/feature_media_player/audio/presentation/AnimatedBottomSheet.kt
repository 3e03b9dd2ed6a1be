/*
 * Shows an activity's options in a modal bottom sheet, drawn inside an AnimatedVisibility scope.
 * The sheet is given a transparent content color and the theme background at 70 percent alpha. Its
 * content is an AnimatedBottomSheetContent built from every constructor value plus visibleState.
 * Dismissing the sheet from outside runs an action built from visibleState and remembered in the
 * composition, not the onDismiss field. onDismiss is only passed into the content.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.foundation.layout.imePadding
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import level.game.feature_journey.presentation.MutableStateAction
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.BackgroundAudioPlayer
import level.game.level_core.ui.LevelTheme

class AnimatedBottomSheet(
    val sheetState: SheetState,
    val visibleState: MutableState<*>,
    val activityResponse: ActivityResponse,
    val eventHelper: EventHelper,
    val isLocked: Boolean,
    val playerStates: AudioPlayerStates,
    val audioPlayer: BackgroundAudioPlayer,
    val onItemClick: Function1<*, *>,
    val onFavorite: Function1<*, *>,
    val screenName: String,
    val onShare: Function1<*, *>,
    val onDownload: Function1<*, *>,
    val onDismiss: Function0<*>,
    val startIndex: Int,
    val currentIndex: Int,
    val itemCount: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * The changed flags are not read, so this body runs on every recomposition and never skips.
     * Only the dismiss action is kept between calls.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val modifier = Modifier.imePadding()
        val containerColor = LevelTheme.colors(composer).background.copy(alpha = 0.7f)
        val contentColor = Color.Transparent
        // The dismiss callback is created once and kept across recompositions
        var dismiss = composer.rememberedValue()
        if (dismiss == Composer.Empty) {
            // The dismiss request goes through visibleState. It is built only when the remembered
            // slot is still empty, so later changes to visibleState's identity are not picked up
            // here.
            dismiss = MutableStateAction(visibleState, 6)
            composer.updateRememberedValue(dismiss)
        }
        val onDismissRequest = dismiss as Function0<*>
        // Both onDismiss and visibleState reach the content, so buttons inside the sheet can close
        // it by either route.
        val content = ComposableLambdaKt.c(
            1825016027,
            composer,
            AnimatedBottomSheetContent(
                activityResponse, eventHelper, isLocked, playerStates, audioPlayer, onItemClick, onFavorite,
                screenName, onShare, onDownload, onDismiss, startIndex, currentIndex, itemCount, visibleState,
            )
        )
        // sheetState controls how far the sheet is expanded. The remaining literal and flag
        // arguments are passed through unchanged.
        ModalBottomSheetKt.a(
            onDismissRequest, modifier, sheetState, 0.0f, false, null, contentColor, 0L, 0.0f, containerColor,
            null, null, null, content, composer, 1572870, 3072, 7608
        )
    }
}
