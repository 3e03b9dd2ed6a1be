/*
 * Captures all sixteen arguments of StreakAndLeagueKtKt.LeagueLeaderboard and repeats that call
 * when invoked with a Composer. changedArg is only unboxed, so a null throws. The stored
 * changedFlags is OR-ed with 1 and passed through updateChangedFlags, while defaultFlags goes
 * through updateChangedFlags unchanged. The fields are final, so each invoke passes the same
 * values apart from the composer.
 */
package level.game.feature_profile.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class StreakAndLeagueComposable implements Function2 {
    public StreakAndLeagueComposable(String title, boolean isActive, int count, long timestamp, int rank, int total,
                              List leftItems, List rightItems, Function1 onItemClick, Function2 content, Function0 onClick,
                              Function0 onDismiss, EventHelper eventHelper, Function1 onEvent, int position, Function0 onRefresh,
                              int changedFlags, int defaultFlags) {
        this.title = title;
        this.isActive = isActive;
        this.count = count;
        this.timestamp = timestamp;
        this.rank = rank;
        this.total = total;
        this.leftItems = leftItems;
        this.rightItems = rightItems;
        this.onItemClick = onItemClick;
        this.content = content;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.eventHelper = eventHelper;
        this.onEvent = onEvent;
        this.position = position;
        this.onRefresh = onRefresh;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, changedFlags 0 becomes 1 before updateChangedFlags, and changedFlags 4
        // becomes 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Unlike changedFlags, this value gets no |1, so a defaultFlags of 0 is passed to
        // updateChangedFlags as 0.
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // The arguments follow the constructor's order exactly. A change to LeagueLeaderboard's
        // parameter list needs matching edits to the constructor, the fields and this call.
        StreakAndLeagueKtKt.LeagueLeaderboard(this.title, this.isActive, this.count, this.timestamp, this.rank, this.total, this.leftItems, this.rightItems, this.onItemClick, this.content, this.onClick, this.onDismiss, this.eventHelper, this.onEvent, this.position, this.onRefresh, composer, changed, defaults);
        return Unit.INSTANCE;
    }

    public final String title;
    public final boolean isActive;
    public final int count;
    public final long timestamp;
    public final int rank;
    public final int total;
    public final List leftItems;
    public final List rightItems;
    public final Function1 onItemClick;
    public final Function2 content;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final EventHelper eventHelper;
    public final Function1 onEvent;
    public final int position;
    public final Function0 onRefresh;
    public final int changedFlags;
    /**
     * This is kept apart from changedFlags because the two are adjusted differently in invoke.
     */
    public final int defaultFlags;


}
