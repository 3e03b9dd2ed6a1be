/*
 * Supplies a float on demand. With useAnimatedValue true it reads animatedValue and unboxes it as
 * a Number; otherwise it returns the fixed value, so false and 0.5 give 0.5 whatever the state
 * holds. The state is read only when the flag is true.
 */
package level.game.level_core.components;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StateValueFloat implements Function0 {
    public final boolean useAnimatedValue;
    public final float value;
    public final State animatedValue;

    public StateValueFloat(boolean useAnimatedValue, float value, State animatedValue) {
        this.useAnimatedValue = useAnimatedValue;
        this.value = value;
        this.animatedValue = animatedValue;
    }

    @Override
    public final Object invoke() {
        return this.useAnimatedValue ? ((Number) this.animatedValue.getValue()).floatValue() : this.value;
    }
}
