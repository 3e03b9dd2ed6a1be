/*
 * Holds the arguments for PerformanceScreenKt.LeagueLeaderboard and replays that call when invoked
 * with a Composer and an Integer mask. The constructor sets the fields once and only invoke reads
 * them. invoke passes them in the same order, adds the composer, and supplies two masks: a
 * constant and the stored changed1, each run through updateChangedFlags.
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

public final class PerformanceScreenContent implements Function2 {
    public final String title;
    public final boolean enabled;
    public final int firstValue;
    public final int secondValue;
    public final long time;
    public final int thirdValue;
    public final int fourthValue;
    public final List firstList;
    public final List secondList;
    public final Function1 onFirstSelect;
    public final Function2 content;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final EventHelper eventHelper;
    public final Function1 onSecondSelect;
    public final int changed1;

    /**
     * Stores each value as given, in the positional order LeagueLeaderboard expects, since invoke
     * forwards them one to one.
     */
    public PerformanceScreenContent(String title, boolean enabled, int firstValue, int secondValue, long time, int thirdValue, int fourthValue, List firstList, List secondList, Function1 onFirstSelect, Function2 content, Function0 onFirstAction, Function0 onSecondAction, EventHelper eventHelper, Function1 onSecondSelect, int changed, int changed1) {
        this.title = title;
        this.enabled = enabled;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.time = time;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.firstList = firstList;
        this.secondList = secondList;
        this.onFirstSelect = onFirstSelect;
        this.content = content;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.eventHelper = eventHelper;
        this.onSecondSelect = onSecondSelect;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // A second argument that is not an Integer fails the cast just above with
        // ClassCastException, and a null one fails with NullPointerException, before
        // LeagueLeaderboard is reached.
        PerformanceScreenKt.LeagueLeaderboard(this.title, this.enabled, this.firstValue, this.secondValue, this.time, this.thirdValue, this.fourthValue, this.firstList, this.secondList, this.onFirstSelect, this.content, this.onFirstAction, this.onSecondAction, this.eventHelper, this.onSecondSelect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
