/*
 * Calls LevelComposablesKt.DownloadingAnimation again with three floats captured at construction,
 * as a Compose Function2 taking a Composer and a changed mask.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the animation composable with its captured parameters.
public final class LevelSpacingLambda implements Function2 {
    public final float firstValue;
    public final float secondValue;
    public final float thirdValue;

    public LevelSpacingLambda(float firstValue, float secondValue, float thirdValue, int flags) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        p1.getClass();
        // A fixed literal mask is used, not a captured one. The incoming mask is only null-checked
        // on the line above.
        LevelComposablesKt.DownloadingAnimation(this.firstValue, this.secondValue, this.thirdValue, composer, RecomposeScopeImplKt.updateChangedFlags(439));
        return Unit.INSTANCE;
    }
}
