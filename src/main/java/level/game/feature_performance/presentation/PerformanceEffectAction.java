/*
 * Runs a handler that launches a coroutine in the captured scope, with mode deciding what the
 * three untyped slots hold. In mode 0 they are a SheetState, a Function1 and a MutableState. The
 * coroutine gets the sheet state, and when its job completes, a LambdaDispatch built from all
 * three runs. Any other mode treats the slots as a LazyListState, a LevelContext and a
 * LeagueResponse, and launches one coroutine with all three without waiting on it. invoke returns
 * right after launching in both cases.
 */
package level.game.feature_performance.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import level.game.level_core.components.LevelContext;
import level.game.level_core.domain.LeagueResponse;

import unnamed.LambdaDispatch;

public final class PerformanceEffectAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    /**
     * The slot contents are fixed by mode. A value of the wrong type for the mode fails with
     * ClassCastException when invoke casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public PerformanceEffectAction(CoroutineScope coroutineScope, Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        CoroutineScope coroutineScope = this.scope;
        switch (mode) {
            case 0:
                SheetState bottomSheetState = (SheetState) first;
                Function1 function1 = (Function1) second;
                MutableState expandedState = (MutableState) third;
                List leaderboard = PerformanceScreenKt.defaultLeaderboard;
                // Passing nulls with mask 3 leaves both the context and the start option at their
                // defaults. The coroutine therefore uses the scope's context and starts at once.
                Job job = BuildersKt.launch$default(coroutineScope, null, null, new PerformanceScreenKt$PerformanceScreen$7$10$1$1$1(bottomSheetState, null), 3, null);
                LambdaDispatch lambdaDispatch = new LambdaDispatch(bottomSheetState, 14, function1, expandedState);
                ((JobSupport) job).invokeOnCompletion(lambdaDispatch);
                break;
            default:
                LazyListState lazyListState = (LazyListState) first;
                LevelContext levelContext = (LevelContext) second;
                LeagueResponse leagueResponse = (LeagueResponse) third;
                List leaderboard2 = PerformanceScreenKt.defaultLeaderboard;
                BuildersKt.launch$default(coroutineScope, null, null, new PerformanceScreenKt$PerformanceScreen$7$2$1$2$1$1$4$1$1(lazyListState, levelContext, leagueResponse, null), 3, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
