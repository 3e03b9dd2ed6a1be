/*
 * Defers one call of WorkoutPlannerSetWeightScreenKt.WorkoutPlannerSetWeightScreen by storing
 * every argument of that call and replaying them in the same order when a composer invokes it. The
 * call's argument order must follow the screen's parameter list. Several neighbours share a type,
 * such as the two doubles or onBack and onSave, so a swap would still compile.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class SetWeightScreenLambda implements Function2 {
    public final double $currentWeight;
    public final double $minWeight;
    public final int $steps;
    public final boolean $enabled;
    public final boolean $showBack;
    public final Function1 $onWeightChange;
    public final Function0 $onBack;
    public final Function0 $onSave;
    public final Typography $typography;
    public final Modifier $modifier;
    public final EventHelper $eventHelper;
    /**
     * The three integers enter the call in different ways. The first gets bit 0 set and goes
     * through updateChangedFlags, the second goes through updateChangedFlags unmodified, and
     * defaults is handed over as it is.
     */
    public final int $changedFlags;
    public final int $changedFlags1;
    public final int $defaults;

    /**
     * No checks are made here; all fourteen values are simply stored in fields.
     */
    public SetWeightScreenLambda(double currentWeight, double minWeight, int steps, boolean enabled, boolean showBack, Function1 onWeightChange, Function0 onBack, Function0 onSave, Typography typography, Modifier modifier, EventHelper eventHelper, int changedFlags, int changedFlags1, int defaults) {
        this.$currentWeight = currentWeight;
        this.$minWeight = minWeight;
        this.$steps = steps;
        this.$enabled = enabled;
        this.$showBack = showBack;
        this.$onWeightChange = onWeightChange;
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$typography = typography;
        this.$modifier = modifier;
        this.$eventHelper = eventHelper;
        this.$changedFlags = changedFlags;
        this.$changedFlags1 = changedFlags1;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, stored values 8, 2 and 0 are passed as updateChangedFlags(9),
        // updateChangedFlags(2) and 0.
        WorkoutPlannerSetWeightScreenKt.WorkoutPlannerSetWeightScreen(this.$currentWeight, this.$minWeight, this.$steps, this.$enabled, this.$showBack, this.$onWeightChange, this.$onBack, this.$onSave, this.$typography, this.$modifier, this.$eventHelper, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags1), this.$defaults);
        return Unit.INSTANCE;
    }
}
