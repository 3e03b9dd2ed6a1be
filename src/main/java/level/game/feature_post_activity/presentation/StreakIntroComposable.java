/*
 * Stores the arguments of one StreakIntroScreen call so Compose can run that screen again: invoke
 * casts its first argument to Composer, ignores the second, and passes the ten stored values, the
 * event helper and two change masks to StreakIntroScreenKt.StreakIntroScreen.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class StreakIntroComposable implements Function2 {
    public final int $$changed;
    public final EventHelper $eventHelper;
    public final Function0 $onClose;
    public final Function0 $onContinue;
    public final Function0 $onDismiss;
    public final Function0 $onShare;
    public final int $streakDays;
    public final int $previousStreak;
    public final int $bestStreak;
    public final int $goalDays;
    /**
     * List references are stored and forwarded as given; nothing here copies them.
     */
    public final List $dayLabels;
    public final List $completedDays;

    /**
     * Of the two trailing ints only the last is kept, as $$changed; the one before it is not
     * stored.
     */
    public StreakIntroComposable(int streakDays, int previousStreak, int bestStreak, int goalDays, List dayLabels, List completedDays, Function0 onShare, Function0 onClose, Function0 onContinue, Function0 onDismiss, EventHelper eventHelper, int ignoredChanged, int changed) {
        this.$streakDays = streakDays;
        this.$previousStreak = previousStreak;
        this.$bestStreak = bestStreak;
        this.$goalDays = goalDays;
        this.$dayLabels = dayLabels;
        this.$completedDays = completedDays;
        this.$onShare = onShare;
        this.$onClose = onClose;
        this.$onContinue = onContinue;
        this.$onDismiss = onDismiss;
        this.$eventHelper = eventHelper;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The first mask is built from the constant 1 on every call, independent of any stored
        // field; the stored $$changed becomes the second mask.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 onClose = this.$onClose;
        Function0 onContinue = this.$onContinue;
        StreakIntroScreenKt.StreakIntroScreen(this.$streakDays, this.$previousStreak, this.$bestStreak, this.$goalDays, this.$dayLabels, this.$completedDays, this.$onShare, onClose, onContinue, this.$onDismiss, this.$eventHelper, composer, changedFlags, RecomposeScopeImplKt.updateChangedFlags(this.$$changed));
        return Unit.INSTANCE;
    }
}
