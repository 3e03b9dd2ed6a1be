/*
 * Reads an animated offset and records a swipe direction. When enabled, an offset beyond the
 * negative threshold stores -1 and an offset beyond the positive threshold stores 1.
 */
package level.game.level_core.components;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableIntState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwipeDirectionAction implements Function0 {
    public final Animatable offsetAnimatable;
    public final boolean enabled;
    public final float threshold;
    public final MutableIntState direction;

    public SwipeDirectionAction(Animatable offsetAnimatable, boolean enabled, float threshold, MutableIntState direction) {
        this.offsetAnimatable = offsetAnimatable;
        this.enabled = enabled;
        this.threshold = threshold;
        this.direction = direction;
    }

    @Override
    public final Object invoke() {
        float floatValue = ((Number) this.offsetAnimatable.getValue()).floatValue();
        // The comparisons are strict. With threshold 50, an offset of -80 gives -1 and 80 gives 1,
        // while -50, 0 or 50 leave direction holding its previous value; when disabled, nothing is
        // written.
        if (this.enabled && floatValue < (-this.threshold)) {
            this.direction.setIntValue(-1);
        } else if (this.enabled && floatValue > this.threshold) {
            this.direction.setIntValue(1);
        }
        return Unit.INSTANCE;
    }
}
