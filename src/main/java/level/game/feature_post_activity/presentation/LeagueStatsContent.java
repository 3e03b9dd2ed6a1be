/*
 * Replays CombinedStats with a captured LeagueStats, two Function1 selectors, four Function0 click
 * handlers, two stat values, the PostActivityState and the showWraps flag. The constructor stores
 * each value once. invoke casts its first argument to Composer and discards the value of the
 * second. It then forwards the fields by position, followed by the Composer and the stored flags
 * with bit 0 set.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.LeagueStats;

public final class LeagueStatsContent implements Function2 {
    /**
     * Handed to CombinedStats as the same reference; invoke neither inspects nor replaces it.
     */
    public final LeagueStats data;
    public final Function1 onExtraStatSelected;
    public final int currentExtraStatValue;
    public final int currentBestExtraStatValue;
    public final Function0 onExtraStatActionClick;
    public final Function0 onBestPerformanceActionClick;
    public final Function0 onLeagueProgressClick;
    public final Function1 onLeagueTypeSelected;
    public final PostActivityState postActivityState;
    public final boolean showWraps;
    /**
     * Flags from the original call, read only in invoke; for example 8 is replayed as
     * updateChangedFlags(9).
     */
    public final int bitmask;

    /**
     * Parameter order mirrors the CombinedStats call; several Function0 and Function1 parameters
     * share a type, so a misordered call still compiles and silently swaps handlers.
     */
    public LeagueStatsContent(
            LeagueStats data,
            Function1 onExtraStatSelected,
            int currentExtraStatValue,
            int currentBestExtraStatValue,
            Function0 onExtraStatActionClick,
            Function0 onBestPerformanceActionClick,
            Function0 onLeagueProgressClick,
            Function1 onLeagueTypeSelected,
            PostActivityState postActivityState,
            boolean showWraps,
            int bitmask) {
        this.data = data;
        this.onExtraStatSelected = onExtraStatSelected;
        this.currentExtraStatValue = currentExtraStatValue;
        this.currentBestExtraStatValue = currentBestExtraStatValue;
        this.onExtraStatActionClick = onExtraStatActionClick;
        this.onBestPerformanceActionClick = onBestPerformanceActionClick;
        this.onLeagueProgressClick = onLeagueProgressClick;
        this.onLeagueTypeSelected = onLeagueTypeSelected;
        this.postActivityState = postActivityState;
        this.showWraps = showWraps;
        this.bitmask = bitmask;
    }

    @Override
    public final Object invoke(Object composerArg, Object bitmaskArg) {
        Composer composer = (Composer)composerArg;
        ((Number)bitmaskArg).intValue();

        // Fields go in declaration order, with the Composer and flags always last.
        CombinedStatsKt.CombinedStats(
                data,
                onExtraStatSelected,
                currentExtraStatValue,
                currentBestExtraStatValue,
                onExtraStatActionClick,
                onBestPerformanceActionClick,
                onLeagueProgressClick,
                onLeagueTypeSelected,
                postActivityState,
                showWraps,
                composer,
                // repack / force child recomposition
                RecomposeScopeImplKt.updateChangedFlags(bitmask | 1));

        return Unit.INSTANCE;
    }
}
