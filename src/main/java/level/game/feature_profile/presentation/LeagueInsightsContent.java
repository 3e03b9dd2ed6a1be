/*
 * Holds every argument of one StreakAndLeagueKtKt.LeagueSection call so that the call can be
 * repeated later with a fresh Composer. Invoking it passes the fourteen stored arguments through
 * unchanged, in constructor order, followed by two adjusted changed-flag words.
 */
package level.game.feature_profile.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_profile.events.ProfileState;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.InsightData;
import level.game.level_core.domain.LeagueResponse;

public final class LeagueInsightsContent implements Function2 {
    public final ProfileState state;
    public final Function1 onEvent;
    public final LeagueResponse leagueResponse;
    public final InsightData insightData;
    public final String text;
    public final EventHelper eventHelper;
    public final Function1 secondHandler;
    public final Function2 callback;
    public final LazyListState listState;
    public final Function0 firstAction;
    public final int value;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final boolean flag;
    /**
     * Changed-flag words taken from the original call, handed back after updateChangedFlags in the
     * same order they were stored.
     */
    public final int changed;
    public final int changed1;

    /**
     * Takes its arguments in the same order LeagueSection receives them, so each stored field
     * lines up with one parameter of that call.
     */
    public LeagueInsightsContent(ProfileState state, Function1 onEvent, LeagueResponse leagueResponse, InsightData insightData, String text, EventHelper eventHelper, Function1 secondHandler, Function2 callback, LazyListState listState, Function0 firstAction, int value, Function0 secondAction, Function0 thirdAction, boolean flag, int changed, int changed1) {
        this.state = state;
        this.onEvent = onEvent;
        this.leagueResponse = leagueResponse;
        this.insightData = insightData;
        this.text = text;
        this.eventHelper = eventHelper;
        this.secondHandler = secondHandler;
        this.callback = callback;
        this.listState = listState;
        this.firstAction = firstAction;
        this.value = value;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.flag = flag;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first word is OR-ed with 1, setting its lowest bit, which Compose treats as
        // forcing the call to recompose; changed1 passes through updateChangedFlags as stored.
        StreakAndLeagueKtKt.LeagueSection(this.state, this.onEvent, this.leagueResponse, this.insightData, this.text, this.eventHelper, this.secondHandler, this.callback, this.listState, this.firstAction, this.value, this.secondAction, this.thirdAction, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
