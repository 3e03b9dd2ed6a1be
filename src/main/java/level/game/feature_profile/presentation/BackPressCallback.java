/*
 * Function0 that chains two no-argument callbacks and returns Unit. The kind switch sends 0 and
 * every other value down identical paths, so kind does not change what happens.
 */
package level.game.feature_profile.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs both callbacks in order. */
public final class BackPressCallback implements Function0 {
    public final Function0 first;
    public final Function0 second;
    public final int kind;

    public BackPressCallback(int kind, Function0 first, Function0 second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // If first throws, second never runs and the exception reaches the caller.
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
