/*
 * Adapts a ForwardingCallback to Function0 by invoking it with a constant Integer chosen from
 * kind, so code that needs a no-argument lambda can still trigger the one-argument callback.
 */
package level.game.feature_profile.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_sleep.presentation.ForwardingCallback;

/** Passes a fixed value (33 for kind 0, otherwise 34) to the callback. */
public final class CategoryRowRecompose implements Function0 {
    public final ForwardingCallback sleepCallback;
    public final int kind;

    public CategoryRowRecompose(ForwardingCallback sleepCallback, int kind) {
        this.kind = kind;
        this.sleepCallback = sleepCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Every kind other than 0 lands here, so kind 1 and kind -3 both send 34.
                Integer value = 34;
                this.sleepCallback.invoke(value);
                return Unit.INSTANCE;
            }
            case 0: {
                Integer value = 33;
                this.sleepCallback.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
