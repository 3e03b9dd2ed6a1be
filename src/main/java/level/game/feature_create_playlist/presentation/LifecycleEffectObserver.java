/*
 * Bundles a coroutine scope, a snackbar host state and a message so a callback can start work that
 * uses the message. Each invoke builds a fresh coroutine block holding the host state and message.
 * It passes that block with the scope to BuildersKt.c, using null for the two middle arguments and
 * 3 as the last, then returns Unit.
 */
package level.game.feature_create_playlist.presentation;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleEffectObserver implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final String message;

    public LifecycleEffectObserver(CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, String str, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Tag 0 uses the create-playlist screen's block; every other tag uses the playlist
            // navigation block.
            case 0:
                BuildersKt.c(this.scope, null, null, new CreatePlaylistScreenKt$CreatePlaylistScreen$5$1$1$1(this.snackbarHostState, this.message, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(this.scope, null, null, new PlaylistNavigationKt$playlistNavigation$1$5$2$1$1$1(this.snackbarHostState, this.message, null), 3);
                return Unit.INSTANCE;
        }
    }
}
