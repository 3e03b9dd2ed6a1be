package level.game;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each call builds a new block holding the drawer state and hands it to BuildersKt.c on the
 * captured scope. Index 0 and 1 select their own blocks, and every other index selects the third.
 */
public final class DrawerCoroutineAction implements Function0 {
    public final int index;
    public final CoroutineScope scope;
    public final DrawerState drawerState;

    public DrawerCoroutineAction(CoroutineScope coroutineScope, DrawerState drawerState, int i) {
        this.index = i;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        DrawerState drawerState = this.drawerState;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0: {
                int init = MainActivity.$r8$clinit;
                BuildersKt.c(coroutineScope, null, null, new MainActivity$onCreate$6$6$1$5$2$1$1$1(drawerState, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                int init = MainActivity.$r8$clinit;
                BuildersKt.c(coroutineScope, null, null, new MainActivity$onCreate$6$6$1$6$3$2$1$2$2$1$1(drawerState, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                int init = MainActivity.$r8$clinit;
                BuildersKt.c(coroutineScope, null, null, new MainActivity$onCreate$6$6$1$6$3$2$1$2$4$1$1(drawerState, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
