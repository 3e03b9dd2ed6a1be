/*
 * Defers one call of WorkoutPlannerSetWeightScreenKt.SetPage. The weight, weight range, step
 * count, typography, both callbacks, event helper and changed flags are captured at construction.
 * They are replayed in the same order whenever the composer invokes this object.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class SetWeightContentLambda implements Function2 {
    public final float $weight;
    public final double $minWeight;
    public final int $steps;
    public final double $maxWeight;
    public final Typography $typography;
    public final Function1 $onWeightChange;
    public final Function0 $onPageChange;
    public final EventHelper $eventHelper;
    /**
     * This is the changed-flags word of the original call, reused on every invoke instead of the
     * integer passed in.
     */
    public final int $changedFlags;

    public SetWeightContentLambda(float weight, double minWeight, int steps, double maxWeight, Typography typography, Function1 onWeightChange, Function0 onPageChange, EventHelper eventHelper, int changedFlags) {
        this.$weight = weight;
        this.$minWeight = minWeight;
        this.$steps = steps;
        this.$maxWeight = maxWeight;
        this.$typography = typography;
        this.$onWeightChange = onWeightChange;
        this.$onPageChange = onPageChange;
        this.$eventHelper = eventHelper;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so a stored 4 goes in as
        // 5. The second invoke argument is only cast to Integer and never read.
        WorkoutPlannerSetWeightScreenKt.SetPage(this.$weight, this.$minWeight, this.$steps, this.$maxWeight, this.$typography, this.$onWeightChange, this.$onPageChange, this.$eventHelper, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
