/*
 * Click handlers for the streak and league views that share a CoroutineScope and a LazyListState.
 * Kind 0 counts taps in a MutableIntState and, on the second tap, hands a block built from the
 * list state to BuildersKt.c and reports a tab change to 1; kind 1 hands a block built from the
 * list state, LevelContext and LeagueResponse to BuildersKt.c on every call.
 */
package level.game.feature_profile.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import level.game.feature_profile.events.ProfileEvents;
import level.game.level_core.components.LevelContext;
import level.game.level_core.domain.LeagueResponse;

public final class StreakLeagueAction implements Function0 {
    // 0 counts streak taps, anything else launches the league content job.
    public final int kind;
    public final CoroutineScope scope;
    public final LazyListState listState;
    /**
     * Untyped slots: kind 0 keeps the callback and the tap counter here, kind 1 the LevelContext
     * and LeagueResponse; the casts in invoke rely on the constructor that set kind.
     */
    public final Object first;
    public final Object second;

    public StreakLeagueAction(CoroutineScope scope, LazyListState listState, LevelContext context,
            LeagueResponse league) {
        kind = 1;
        this.scope = scope;
        this.listState = listState;
        this.first = context;
        this.second = league;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Function1 callback = (Function1) this.first;
                    MutableIntState tabState = (MutableIntState) this.second;
                    tabState.setIntValue(tabState.getIntValue() + 1);
                    // Only the exact value 2 triggers the work: starting from 0, the first tap
                    // gives 1 and does nothing, the second gives 2 and fires once, and a third
                    // gives 3 and is ignored, since the counter is never reset here.
                    if (tabState.getIntValue() == 2) {
                        StreakAndLeagueKt$StreakAndLeague$3$3$1$1$3$1$1 block = new StreakAndLeagueKt$StreakAndLeague$3$3$1$1$3$1$1(listState,
                                null);
                        BuildersKt.c(scope, null, null, block, 3);
                        callback.invoke(new ProfileEvents.StreakLeagueTabChange(1));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LevelContext context = (LevelContext) this.first;
                    LeagueResponse league = (LeagueResponse) this.second;
                    StreakAndLeagueKt$LeagueContent$4$1$1 block = new StreakAndLeagueKt$LeagueContent$4$1$1(listState,
                            context, league, null);
                    BuildersKt.c(scope, null, null, block, 3);
                    return Unit.INSTANCE;
                }
        }
    }

    public StreakLeagueAction(CoroutineScope scope, Function1 callback, MutableIntState tabState,
            LazyListState listState) {
        kind = 0;
        this.scope = scope;
        this.first = callback;
        this.second = tabState;
        this.listState = listState;
    }
}
