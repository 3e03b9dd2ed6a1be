/*
 * Stores a time, two int values, a callback and an EventHelper, then replays
 * PerformanceScreenKt.LeagueIntroScreen with them whenever invoked with a Composer and an Integer
 * mask. The stored changed mask gets bit 0 set before updateChangedFlags, while the mask handed to
 * invoke is unboxed and then ignored.
 */
package level.game.feature_performance.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class PerformanceStatsContent2 implements Function2 {
    public final long time;
    public final int firstValue;
    public final int secondValue;
    public final Function0 onAction;
    public final EventHelper eventHelper;
    public final int changed;

    public PerformanceStatsContent2(long time, int firstValue, int secondValue, Function0 onAction, EventHelper eventHelper, int changed) {
        this.time = time;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.onAction = onAction;
        this.eventHelper = eventHelper;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The unboxing above throws NullPointerException on a null mask and ClassCastException on
        // a non-Integer before the screen is called.
        PerformanceScreenKt.LeagueIntroScreen(this.time, this.firstValue, this.secondValue, this.onAction, this.eventHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
