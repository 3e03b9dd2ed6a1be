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

/**
 * Two changed-flags words and a defaults mask are captured because SetWeightScreen takes more
 * arguments than one flags word covers.
 */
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
    public final int $changedFlags;
    public final int $changedFlags1;
    public final int $defaults;

    public SetWeightScreenLambda(double d, double d2, int i, boolean z, boolean z2, Function1 function1, Function0 function0, Function0 function02, Typography typography, Modifier modifier, EventHelper eventHelper, int i2, int i3, int i4) {
        this.$currentWeight = d;
        this.$minWeight = d2;
        this.$steps = i;
        this.$enabled = z;
        this.$showBack = z2;
        this.$onWeightChange = function1;
        this.$onBack = function0;
        this.$onSave = function02;
        this.$typography = typography;
        this.$modifier = modifier;
        this.$eventHelper = eventHelper;
        this.$changedFlags = i2;
        this.$changedFlags1 = i3;
        this.$defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flags word gets the force bit. The second is updated without it, and
        // $defaults is forwarded unchanged so arguments the caller left out keep their default
        // values on restart.
        WorkoutPlannerSetWeightScreenKt.WorkoutPlannerSetWeightScreen(this.$currentWeight, this.$minWeight, this.$steps, this.$enabled, this.$showBack, this.$onWeightChange, this.$onBack, this.$onSave, this.$typography, this.$modifier, this.$eventHelper, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags1), this.$defaults);
        return Unit.INSTANCE;
    }
}
