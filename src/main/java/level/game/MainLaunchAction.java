package level.game;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each call builds a new block bound to the activity and hands it to BuildersKt.c on the captured
 * scope. Index 0 and 1 select their own blocks, and every other index, negative included, selects
 * the third.
 */
public final class MainLaunchAction implements Function0 {
    public final int index;
    public final CoroutineScope scope;
    public final MainActivity activity;

    public MainLaunchAction(CoroutineScope coroutineScope, MainActivity mainActivity, int i) {
        this.index = i;
        this.scope = coroutineScope;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        MainActivity mainActivity = this.activity;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0: {
                BuildersKt.c(coroutineScope, null, null, new MainActivity$onCreate$6$6$1$6$3$2$1$13$2$1$1(mainActivity, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                BuildersKt.c(coroutineScope, null, null, new MainActivity$onCreate$6$6$1$6$3$2$1$13$3$1$1(mainActivity, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                BuildersKt.c(coroutineScope, null, null, new MainActivity$onCreate$6$6$1$6$3$2$1$13$4$1$1(mainActivity, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
