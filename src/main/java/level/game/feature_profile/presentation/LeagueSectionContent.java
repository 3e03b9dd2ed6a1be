/*
 * Captures the fifteen arguments of a StreakAndLeagueKtKt.StreakPage call plus two changed-flag
 * words, and replays that call each time it is invoked with a Composer. Nothing is computed here:
 * the lists, ints and callbacks are handed on exactly as they were stored.
 */
package level.game.feature_profile.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_profile.events.ProfileState;
import level.game.level_core.data.EventHelper;

public final class LeagueSectionContent implements Function2 {
    public final EventHelper eventHelper;
    public final ProfileState state;
    public final Function1 onEvent;
    public final List firstList;
    public final List secondList;
    public final List thirdList;
    public final int firstValue;
    public final int secondValue;
    public final Function0 firstAction;
    public final Function1 secondHandler;
    public final Function0 secondAction;
    public final int thirdValue;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final int changed;
    public final int changed1;

    /**
     * Parameter order mirrors StreakPage's own, so the three lists and three int values must
     * arrive in the positions that call expects; swapping two of the same type would compile but
     * feed the wrong data.
     */
    public LeagueSectionContent(EventHelper eventHelper, ProfileState state, Function1 onEvent, List firstList, List secondList, List thirdList, int firstValue, int secondValue, Function0 firstAction, Function1 secondHandler, Function0 secondAction, int thirdValue, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, int changed, int changed1) {
        this.eventHelper = eventHelper;
        this.state = state;
        this.onEvent = onEvent;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstAction = firstAction;
        this.secondHandler = secondHandler;
        this.secondAction = secondAction;
        this.thirdValue = thirdValue;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changed gets its lowest bit set before updateChangedFlags, which Compose reads as a
        // forced recomposition, while changed1 only passes through updateChangedFlags; the
        // Composer always comes from the invoke argument.
        StreakAndLeagueKtKt.StreakPage(this.eventHelper, this.state, this.onEvent, this.firstList, this.secondList, this.thirdList, this.firstValue, this.secondValue, this.firstAction, this.secondHandler, this.secondAction, this.thirdValue, this.thirdAction, this.fourthAction, this.fifthAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
