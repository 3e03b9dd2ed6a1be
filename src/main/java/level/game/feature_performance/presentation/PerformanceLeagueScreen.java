/*
 * Captures every argument of PerformanceScreenKt.PerformanceScreen and calls that function again
 * whenever Compose invokes this object with a Composer and an Integer mask. The constructor copies
 * each value into a final field. invoke passes the fields back in the same order, adds the
 * composer and two adjusted change masks, and returns Unit. Nothing is computed here: the view
 * model, lists, counters, flags and callbacks pass straight through. Any change to
 * PerformanceScreen's parameter list must be mirrored here.
 */
package level.game.feature_performance.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.LeagueResponse;

/**
 * Implements Function2 in the shape Compose uses to re-run a composable: a Composer first and an
 * Integer mask second.
 */
public final class PerformanceLeagueScreen implements Function2 {
    public final String firstText;
    public final Function0 onFirstAction;
    public final Function1 onFirstSelect;
    public final PerformanceViewModel viewModel;
    public final float fraction;
    public final List firstList;
    public final List secondList;
    public final int firstValue;
    public final int secondValue;
    public final List thirdList;
    public final Function0 onSecondAction;
    public final Function1 onSecondSelect;
    public final EventHelper eventHelper;
    public final LeagueResponse leagueResponse;
    public final boolean firstFlag;
    public final int thirdValue;
    public final int fourthValue;
    public final Function2 content;
    public final Function1 onThirdSelect;
    public final String secondText;
    public final Function0 onThirdAction;
    public final boolean secondFlag;
    public final Function0 onFourthAction;
    public final String thirdText;
    public final boolean thirdFlag;
    public final List fourthList;
    public final Function1 onFourthSelect;
    /**
     * Second change mask for PerformanceScreen; each invoke runs it through updateChangedFlags
     * instead of passing it on as stored.
     */
    public final int changed1;

    /**
     * Values are kept exactly as given, with no null checks and no copies, so the lists and
     * callbacks stay shared with the caller.
     */
    public PerformanceLeagueScreen(String firstText, Function0 onFirstAction, Function1 onFirstSelect, PerformanceViewModel viewModel, float fraction, List firstList, List secondList, int firstValue, int secondValue, List thirdList, Function0 onSecondAction, Function1 onSecondSelect, EventHelper eventHelper, LeagueResponse leagueResponse, boolean firstFlag, int thirdValue, int fourthValue, Function2 content, Function1 onThirdSelect, String secondText, Function0 onThirdAction, boolean secondFlag, Function0 onFourthAction, String thirdText, boolean thirdFlag, List fourthList, Function1 onFourthSelect, int changed, int changed1) {
        this.firstText = firstText;
        this.onFirstAction = onFirstAction;
        this.onFirstSelect = onFirstSelect;
        this.viewModel = viewModel;
        this.fraction = fraction;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdList = thirdList;
        this.onSecondAction = onSecondAction;
        this.onSecondSelect = onSecondSelect;
        this.eventHelper = eventHelper;
        this.leagueResponse = leagueResponse;
        this.firstFlag = firstFlag;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.content = content;
        this.onThirdSelect = onThirdSelect;
        this.secondText = secondText;
        this.onThirdAction = onThirdAction;
        this.secondFlag = secondFlag;
        this.onFourthAction = onFourthAction;
        this.thirdText = thirdText;
        this.thirdFlag = thirdFlag;
        this.fourthList = fourthList;
        this.onFourthSelect = onFourthSelect;
        this.changed1 = changed1;
    }

    /**
     * Returns Unit.INSTANCE no matter what PerformanceScreen does.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The first argument must be a Composer, or the cast throws ClassCastException. The first
        // mask is a fixed constant and the second is the stored changed1, each run through
        // updateChangedFlags, and a trailing 0 goes in as the last argument.
        PerformanceScreenKt.PerformanceScreen(this.firstText, this.onFirstAction, this.onFirstSelect, this.viewModel, this.fraction, this.firstList, this.secondList, this.firstValue, this.secondValue, this.thirdList, this.onSecondAction, this.onSecondSelect, this.eventHelper, this.leagueResponse, this.firstFlag, this.thirdValue, this.fourthValue, this.content, this.onThirdSelect, this.secondText, this.onThirdAction, this.secondFlag, this.onFourthAction, this.thirdText, this.thirdFlag, this.fourthList, this.onFourthSelect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(4097), RecomposeScopeImplKt.updateChangedFlags(this.changed1), 0);
        return Unit.INSTANCE;
    }
}
