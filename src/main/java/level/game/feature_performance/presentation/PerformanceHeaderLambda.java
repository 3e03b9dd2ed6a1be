/*
 * Re-invokes PerformanceHeader with eight captured arguments when Compose restarts its scope. The
 * changed mask is always the fixed value 385 run through updateChangedFlags. Neither the
 * constructor's changed argument nor the integer passed to invoke affects it.
 */
package level.game.feature_performance.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PerformanceHeaderLambda implements Function2 {
    public final Modifier modifier;
    public final Typography typography;
    public final String title;
    public final String subtitle;
    public final int count;
    public final int total;
    public final int iconRes;
    /**
     * Color value carried as a long and forwarded unchanged as the header's last value argument.
     */
    public final long accentColor;

    public PerformanceHeaderLambda(Modifier modifier, Typography typography, String title, String subtitle, int count, int total, int iconRes, long accentColor, int changed) {
        this.modifier = modifier;
        this.typography = typography;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.total = total;
        this.iconRes = iconRes;
        this.accentColor = accentColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        PerformanceScreenKt.PerformanceHeader(this.modifier, this.typography, this.title, this.subtitle, this.count, this.total, this.iconRes, this.accentColor, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
