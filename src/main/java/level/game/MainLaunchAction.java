package level.game;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each call builds a new block bound to the activity and launches it on the captured scope: the
 * mini player's buttons. Index 0 skips back a track, 1 plays or pauses, and every other index,
 * negative included, skips to the next track.
 */
public final class MainLaunchAction implements Function0<Unit> {
    public final int index;
    public final CoroutineScope scope;
    public final MainActivity activity;

    public MainLaunchAction(CoroutineScope coroutineScope, MainActivity mainActivity, int index) {
        this.index = index;
        this.scope = coroutineScope;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.index;
        MainActivity mainActivity = this.activity;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0: {
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> SkipBackwardKt.skipBackward(mainActivity, continuation));
                return Unit.INSTANCE;
            }
            case 1: {
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> TogglePlayPauseKt.togglePlayPause(mainActivity, continuation));
                return Unit.INSTANCE;
            }
            default: {
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> SeekToNextKt.seekToNext(mainActivity, continuation));
                return Unit.INSTANCE;
            }
        }
    }
}
