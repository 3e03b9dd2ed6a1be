/*
 * Builds a no-argument callback that starts a coroutine in the captured scope, passing the audio
 * view model, the playlist view model and the item position to the coroutine body. invoke returns
 * Unit at once without waiting for that coroutine.
 */
package level.game.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel;
import level.game.feature_media_player.audio.presentation.AudioViewModel;

public final class PlaylistPlaybackLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final AudioViewModel audioViewModel;
    public final PlaylistPlayerViewModel playlistViewModel;
    public final int position;

    public PlaylistPlaybackLaunchAction(CoroutineScope coroutineScope, AudioViewModel audioViewModel, PlaylistPlayerViewModel playlistPlayerViewModel, int position) {
        this.scope = coroutineScope;
        this.audioViewModel = audioViewModel;
        this.playlistViewModel = playlistPlayerViewModel;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // An empty extra context and default start mean the job inherits the scope's dispatcher
        // and parent job and is scheduled immediately; cancelling the scope cancels it too.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelNavGraphKt$LevelNavGraph$9$2$1$16$1$1$1$1(this.audioViewModel, this.playlistViewModel, this.position, null));
        return Unit.INSTANCE;
    }
}
