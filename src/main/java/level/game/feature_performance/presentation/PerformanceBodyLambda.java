/*
 * Re-invokes StreakSection with ten captured arguments when Compose restarts that composable's
 * scope. invoke casts its first argument to the Composer and unboxes the incoming integer without
 * using it. It then forwards the stored changed mask and defaults, so the restarted call sees
 * flags derived from the original call and not from the restart.
 */
package level.game.feature_performance.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every StreakSection argument so the body can be redrawn by itself from these captured
 * values.
 */
public final class PerformanceBodyLambda implements Function2 {
    public final List leaderboard;
    public final List stats;
    public final Function1 onShare;
    public final Typography typography;
    public final Function0 onRefresh;
    public final List items;
    public final int selectedIndex;
    public final int itemCount;
    public final Function0 onLeagueClick;
    public final String subtitle;
    /**
     * Changed mask from the original call. invoke sets its lowest bit before passing it on.
     */
    public final int changed;
    /**
     * Default-parameter bitmask for StreakSection, passed through untouched on every restart.
     */
    public final int defaults;

    public PerformanceBodyLambda(List leaderboard, List stats, Function1 onShare, Typography typography, Function0 onRefresh, List items, int selectedIndex, int itemCount, Function0 onLeagueClick, String subtitle, int changed, int defaults) {
        this.leaderboard = leaderboard;
        this.stats = stats;
        this.onShare = onShare;
        this.typography = typography;
        this.onRefresh = onRefresh;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.itemCount = itemCount;
        this.onLeagueClick = onLeagueClick;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // ORing in 1 makes the low two bits 1 or 3, never 2. A check of the form (mask & 3) != 2
        // therefore passes. For example, a stored mask of 6 becomes 7 before updateChangedFlags
        // adjusts it.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PerformanceScreenKt_9Kt.StreakSection(this.leaderboard, this.stats, this.onShare, this.typography, this.onRefresh, this.items, this.selectedIndex, this.itemCount, this.onLeagueClick, this.subtitle, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
