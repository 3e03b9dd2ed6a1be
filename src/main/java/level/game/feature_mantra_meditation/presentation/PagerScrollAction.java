package level.game.feature_mantra_meditation.presentation;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two handlers in one class. The constructor used fixes the mode, and the casts of the Object
 * fields in invoke rely on it.
 */
public final class PagerScrollAction implements Function0 {
    public final int mode;
    // CoroutineScope in mode 0, Function0 in mode 1
    public final Object scopeOrCallback;
    // PagerState in mode 0, MutableIntState in mode 1
    public final Object stateHolder;
    public final int page;

    public PagerScrollAction(int page, PagerState pagerState, CoroutineScope coroutineScope) {
        this.mode = 0;
        this.scopeOrCallback = coroutineScope;
        this.stateHolder = pagerState;
        this.page = page;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The page and pager state are handed to the coroutine block passed to
                // BuildersKt.c; they are not read here.
                BuildersKt.launch$default((CoroutineScope) this.scopeOrCallback, null, null, new MantraMeditationSelectionScreenKt$ChooseMantraSection$1$5$2$1$4$1$1(this.page, (PagerState) this.stateHolder, null), 3, null);
                return Unit.INSTANCE;
            default:
                Function0 callback = (Function0) this.scopeOrCallback;
                MutableIntState mutableIntState = (MutableIntState) this.stateHolder;
                // Only page 3 passes 2 to h before the callback; for any other page the callback
                // runs alone.
                if (this.page == 3) {
                    mutableIntState.h(2);
                }
                callback.invoke();
                return Unit.INSTANCE;
        }
    }

    public PagerScrollAction(int page, Function0 callback, MutableIntState mutableIntState) {
        this.mode = 1;
        this.page = page;
        this.scopeOrCallback = callback;
        this.stateHolder = mutableIntState;
    }
}
