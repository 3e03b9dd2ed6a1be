/*
 * Serves as a Compose content body that draws DetailLabel with the stored text and size each time
 * Compose invokes it, starting the changed flags from 1.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleWorkoutDetailComposable implements Function2 {
    public final String text;
    public final float size;

    public SingleWorkoutDetailComposable(String text, float size, int i) {
        this.text = text;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SingleWorkoutDetaiScreenKt.DetailLabel(this.text, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
