/*
 * Stores the twenty arguments of a StreakAndLeagueKtKt.StreakAndLeagueTabs call together with one
 * changed-flag word, and repeats that call each time it is invoked with a Composer. The stored
 * values are passed in constructor order with nothing derived along the way, so between calls only
 * the Composer changes.
 */
package level.game.feature_profile.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_profile.events.ProfileState;
import level.game.level_core.data.EventHelper;

public final class StreakAndLeagueContent implements Function2 {
    public final Function0 firstAction;
    public final ProfileState state;
    public final Function1 onEvent;
    public final List firstList;
    public final List secondList;
    public final List thirdList;
    public final int firstValue;
    public final int secondValue;
    public final EventHelper eventHelper;
    public final LazyListState listState;
    public final Function1 secondHandler;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function1 thirdHandler;
    public final Function0 fifthAction;
    public final int thirdValue;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final boolean flag;
    public final int changed;

    /**
     * The seven Function0 actions, three Function1 handlers, three lists and three ints each share
     * a type with their neighbours, so the order here must match StreakAndLeagueTabs; a swap would
     * compile and silently route the wrong callback.
     */
    public StreakAndLeagueContent(Function0 firstAction, ProfileState state, Function1 onEvent, List firstList, List secondList, List thirdList, int firstValue, int secondValue, EventHelper eventHelper, LazyListState listState, Function1 secondHandler, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function1 thirdHandler, Function0 fifthAction, int thirdValue, Function0 sixthAction, Function0 seventhAction, boolean flag, int changed) {
        this.firstAction = firstAction;
        this.state = state;
        this.onEvent = onEvent;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.eventHelper = eventHelper;
        this.listState = listState;
        this.secondHandler = secondHandler;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.thirdHandler = thirdHandler;
        this.fifthAction = fifthAction;
        this.thirdValue = thirdValue;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only one flag word is stored; it gets its lowest bit set before updateChangedFlags so
        // Compose treats the call as forced, and the trailing argument is always the literal 0
        // rather than a stored value.
        StreakAndLeagueKtKt.StreakAndLeagueTabs(this.firstAction, this.state, this.onEvent, this.firstList, this.secondList, this.thirdList, this.firstValue, this.secondValue, this.eventHelper, this.listState, this.secondHandler, this.secondAction, this.thirdAction, this.fourthAction, this.thirdHandler, this.fifthAction, this.thirdValue, this.sixthAction, this.seventhAction, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
