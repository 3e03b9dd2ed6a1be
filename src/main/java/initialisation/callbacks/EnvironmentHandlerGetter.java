/*
 * Wraps an EnvironmentHandler with an integer mode so that one Function0 class can stand for six
 * different zero-argument calls. invoke picks a static EnvironmentHandler method by mode, passes
 * it the stored handler and returns that method's result unchanged.
 */
package initialisation.callbacks;

import com.moengage.core.internal.initialisation.EnvironmentHandler;

import kotlin.jvm.functions.Function0;

public final class EnvironmentHandlerGetter implements Function0 {
    /**
     * Fixed at construction. Values 0 to 4 select their own call, and every other value, negative
     * or above 4, takes the default branch.
     */
    public final int mode;
    public final EnvironmentHandler $environmentHandler;

    public EnvironmentHandlerGetter(EnvironmentHandler environmentHandler, int mode) {
        this.mode = mode;
        this.$environmentHandler = environmentHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return EnvironmentHandler.f(this.$environmentHandler);
            case 1:
                return EnvironmentHandler.e(this.$environmentHandler);
            case 2:
                return EnvironmentHandler.h(this.$environmentHandler);
            case 3:
                return EnvironmentHandler.c(this.$environmentHandler);
            case 4:
                return EnvironmentHandler.b(this.$environmentHandler);
            default:
                return EnvironmentHandler.a(this.$environmentHandler);
        }
    }
}
