/*
 * Restarts one of two performance composables for a fixed PerformanceState. Mode 0 calls
 * PerformanceOverview and every other mode calls PerformanceDetails. Each gets the stored changed
 * mask with its lowest bit set.
 */
package level.game.feature_performance.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_performance.events.PerformanceState;

public final class PerformanceComposableLambda implements Function2 {
    public final int mode;
    public final PerformanceState state;
    public final int changed;

    /**
     * Arguments arrive as state, changed, mode, which is not the order of the fields.
     */
    public PerformanceComposableLambda(PerformanceState performanceState, int changed, int mode) {
        this.mode = mode;
        this.state = performanceState;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int changed = this.changed;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only 0 is matched explicitly, so 1, 2 or a negative mode all draw the details view.
        switch (this.mode) {
            case 0:
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PerformanceScreenKt.PerformanceOverview(this.state, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PerformanceScreenKt.PerformanceDetails(this.state, composer, updatedChanged2);
                return Unit.INSTANCE;
        }
    }
}
