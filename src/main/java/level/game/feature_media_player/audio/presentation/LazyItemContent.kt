/*
 * Draws the header item of the player's lazy list. Unless the composer lets it skip, it first
 * makes sure it has a launch action that is current for its ten inputs. It then passes the title,
 * subtitle, live flag and typography to AudioListContent, together with that action as the
 * play/pause handler and an AudioListBody content lambda. The body reuses the list, loading,
 * event, track, premium, shuffle and progress values from the constructor.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

class LazyItemContent(
    val playerTitle: String,
    val playerSubtitle: String,
    val isLive: Boolean,
    val typography: Typography,
    val onBack: Function0<*>,
    val levelContext: LevelContext,
    val onClose: Function0<*>,
    val isMuted: Boolean,
    val viewModel: AudioViewModel,
    val onAction: Function1<*, *>,
    val isSeeking: Boolean,
    val onSeek: Function1<*, *>,
    val playerService: MediaPlayerService,
    val items: List<*>,
    val isLoading: Boolean,
    val eventHelper: EventHelper,
    val artistName: String,
    val trackName: String,
    extras: Map<*, *>,
    val sheetVisible: MutableState<*>,
    val isPremium: Boolean,
    val isReplayable: Boolean,
    val isShuffled: Boolean,
    val activityId: String,
    val progressState: MutableState<*>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Holds the constructor's map as Any. invoke casts it back to Map<*, *> before handing it to
     * AudioListBody.
     */
    val extras: Any = extras

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        ScreenPadding
        // The body may be skipped only when the masked flags equal 16. For example, changed = 16
        // gives 16 and 0x11 = 16, so the composer may skip. changed = 0 gives 0, which is not 16,
        // so the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The launch action is rebuilt only when one of its inputs changed
            val inputsChanged = composer.changed(onBack) or
                // Kotlin's Boolean or does not short-circuit, so all ten changed calls run on
                // every pass. This keeps the composer's recorded values in the same order each
                // time.
                composer.changed(isLive) or
                composer.changedInstance(levelContext) or
                composer.changed(onClose) or
                composer.changed(isMuted) or
                composer.changedInstance(viewModel) or
                composer.changed(onAction) or
                composer.changed(isSeeking) or
                composer.changed(onSeek) or
                composer.changedInstance(playerService)
            var launchAction = composer.rememberedValue()
            // The action is also built on the first composition, when the slot still holds
            // Composer.Empty.
            if (inputsChanged || launchAction == Composer.Empty) {
                launchAction = PlayerLaunchAction(
                    onBack, isLive, levelContext, onClose, isMuted, viewModel, onAction, isSeeking, onSeek,
                    playerService,
                )
                composer.updateRememberedValue(launchAction)
            }
            // The remembered PlayerLaunchAction becomes the header's play/pause handler.
            val onPlayPause = launchAction as Function0<*>
            val content = ComposableLambdaKt.c(
                48948989,
                composer,
                AudioListBody(
                    items, isLoading, eventHelper, artistName, trackName, extras as Map<*, *>, sheetVisible,
                    isLive, isPremium, viewModel, isReplayable, isShuffled, activityId, progressState,
                )
            )
            AudioListContent(playerTitle, playerSubtitle, isLive, typography, onPlayPause, content, composer, 196608)
        } else {
            // Skipping leaves the previously emitted header in place, including its remembered
            // action.
            composer.skipToGroupEnd()
        }
    }
}
