/*
 * Replays one of two composables with a stored scale, typography and back callback when invoked
 * with a Composer. The two constructors differ only in whether the Typography or the Function0
 * comes second, and that choice decides classId: 0 leads to WrappedCard and 1 to HowItWorksSheet.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_performance.presentation.PerformanceScreenKt;

public final class PerformanceScreenLambda implements Function2 {
    public final int classId;
    public final Function0 $onBackClick;
    public final float $scale;
    public final Typography $typography;

    public PerformanceScreenLambda(float f, Typography typography, Function0 function0, int i) {
        this.classId = 0;
        this.$scale = f;
        this.$typography = typography;
        this.$onBackClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // WrappedCard gets flags normalised from the constant 1, while HowItWorksSheet
                // below gets them from 49. Each branch uses its own fixed value, and no stored
                // mask is involved.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TodayScreenKt.WrappedCard(this.$scale, changed, this.$typography, composer, this.$onBackClick);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(49);
                PerformanceScreenKt.HowItWorksSheet(this.$scale, changed2, this.$typography, composer, this.$onBackClick);
                return Unit.INSTANCE;
        }
    }

    public PerformanceScreenLambda(float f, Function0 function0, Typography typography, int i) {
        this.classId = 1;
        this.$scale = f;
        this.$onBackClick = function0;
        this.$typography = typography;
    }
}
