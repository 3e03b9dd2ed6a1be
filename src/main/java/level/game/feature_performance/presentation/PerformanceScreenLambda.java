/*
 * Restarts PerformanceScreen with all seventeen captured arguments, in the order the screen takes
 * them, plus the Composer and a mask. The mask is the constant 24577 run through
 * updateChangedFlags. Every restart therefore uses the same flags, whatever the constructor's
 * changed argument or invoke's integer was. Callbacks and lists are stored by reference, so a
 * restart sees whatever those objects hold at that moment.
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

import level.game.feature_performance.events.PerformanceState;

public final class PerformanceScreenLambda implements Function2 {
    public final Function1 onBack;
    public final Typography typography;
    public final PerformanceState state;
    public final Function1 onShare;
    public final Function0 onRefresh;
    public final List leaderboard;
    public final List stats;
    public final int selectedIndex;
    public final int itemCount;
    public final List items;
    public final Function0 onSkipForwardClick;
    public final String subtitle;
    public final Function0 onContinue;
    public final Function0 onConfirm;
    /**
     * Boxed Long, so it may be null. It is forwarded as-is without being unboxed.
     */
    public final Long lastUpdated;
    public final String headerText;
    /**
     * Function1 forwarded as the screen's last argument. It is never invoked here.
     */
    public final Function1 dragEffectGuideComposable;

    public PerformanceScreenLambda(Function1 onBack, Typography typography, PerformanceState performanceState, Function1 onShare, Function0 onRefresh, List leaderboard, List stats, int selectedIndex, int itemCount, List items, Function0 onSkipForwardClick, String subtitle, Function0 onContinue, Function0 onConfirm, Long lastUpdated, String headerText, Function1 dragEffectGuideComposable, int changed) {
        this.onBack = onBack;
        this.typography = typography;
        this.state = performanceState;
        this.onShare = onShare;
        this.onRefresh = onRefresh;
        this.leaderboard = leaderboard;
        this.stats = stats;
        this.selectedIndex = selectedIndex;
        this.itemCount = itemCount;
        this.items = items;
        this.onSkipForwardClick = onSkipForwardClick;
        this.subtitle = subtitle;
        this.onContinue = onContinue;
        this.onConfirm = onConfirm;
        this.lastUpdated = lastUpdated;
        this.headerText = headerText;
        this.dragEffectGuideComposable = dragEffectGuideComposable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(24577);
        // Argument order must match PerformanceScreen's parameters. Several neighbours share a
        // type: four Function0 callbacks, three Function1 values, three Lists and two Strings. A
        // swap among them would still compile but wire the wrong value.
        PerformanceScreenKt.PerformanceScreen(this.onBack, this.typography, this.state, this.onShare, this.onRefresh, this.leaderboard, this.stats, this.selectedIndex, this.itemCount, this.items, this.onSkipForwardClick, this.subtitle, this.onContinue, this.onConfirm, this.lastUpdated, this.headerText, this.dragEffectGuideComposable, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
