/*
 * Wraps opening and closing a Material 3 navigation drawer as a plain callback, so non-suspending
 * code such as a click handler can start the suspending drawer animation. invoke only schedules
 * the work and returns Unit at once; the drawer moves later, on the scope's dispatcher.
 */
package level.game;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each call builds a new block holding the drawer state and launches it on the captured scope.
 * Index 1 opens the drawer (the nav graph's openNavigationBar); 0 and every other index close it.
 */
public final class DrawerCoroutineAction implements Function0<Unit> {
    public final int index;
    public final CoroutineScope scope;
    public final DrawerState drawerState;

    public DrawerCoroutineAction(CoroutineScope coroutineScope, DrawerState drawerState, int index) {
        this.index = index;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.index;
        DrawerState drawerState = this.drawerState;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0: {
                // EmptyCoroutineContext adds nothing to the scope's own context, and
                // CoroutineStart.DEFAULT schedules the block right away. If the scope's job is
                // already cancelled, the block does not run and the drawer keeps its state.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> drawerState.close(continuation));
                return Unit.INSTANCE;
            }
            case 1: {
                // open suspends until the drawer animation ends. A close launched before that runs
                // as a separate coroutine against the same DrawerState.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> drawerState.open(continuation));
                return Unit.INSTANCE;
            }
            default: {
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> drawerState.close(continuation));
                return Unit.INSTANCE;
            }
        }
    }
}
