/*
 * Stores every argument of one CombinedStatsKt.ResultActions call so the composable can be run
 * again with the same inputs. invoke casts its first argument to Composer, ignores the second,
 * rebuilds the two change masks and forwards all fifteen values plus the default mask in the order
 * the constructor received them.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CombinedStatsComposable implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    /**
     * Bitmask of arguments that take their declared defaults; forwarded as stored, never
     * recomputed here.
     */
    public final int $$default;
    public final boolean $hasStreak;
    public final String $message;
    public final boolean $showShare;
    public final boolean $showStats;
    public final String $subtitle;
    public final String $title;
    public final String $description;
    /**
     * State object captured at creation; a rerun receives this same reference because the field is
     * final.
     */
    public final PostActivityState $state;
    public final int $minutes;
    public final int $streakCount;
    public final Function0 $onShare;
    public final Function0 $onContinue;
    public final Function0 $onClose;
    public final Function0 $onRetry;
    public final Function0 $onDone;

    public CombinedStatsComposable(boolean showShare, boolean showStats, PostActivityState state, boolean hasStreak, String title, int minutes, int streakCount, String subtitle, String description, String message, Function0 onShare, Function0 onContinue, Function0 onClose, Function0 onRetry, Function0 onDone, int changed, int changed1, int defaults) {
        this.$showShare = showShare;
        this.$showStats = showStats;
        this.$state = state;
        this.$hasStreak = hasStreak;
        this.$title = title;
        this.$minutes = minutes;
        this.$streakCount = streakCount;
        this.$subtitle = subtitle;
        this.$description = description;
        this.$message = message;
        this.$onShare = onShare;
        this.$onContinue = onContinue;
        this.$onClose = onClose;
        this.$onRetry = onRetry;
        this.$onDone = onDone;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first mask gets bit 0 set; the second goes through updateChangedFlags without
        // the OR, so the two masks are not treated alike.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Argument order follows the constructor, not the field declarations: showShare, showStats
        // and state lead, and the three masks trail after the composer.
        CombinedStatsKt.ResultActions(this.$showShare, this.$showStats, this.$state, this.$hasStreak, this.$title, this.$minutes, this.$streakCount, this.$subtitle, this.$description, this.$message, this.$onShare, this.$onContinue, this.$onClose, this.$onRetry, this.$onDone, composer, changedFlags, changedFlags1, this.$$default);
        return Unit.INSTANCE;
    }
}
