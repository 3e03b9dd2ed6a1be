/*
 * Defers a one-argument static ConfigurationChangeHandler call behind a Function0. invoke()
 * chooses the method by opcode and returns its result.
 */
package app.actions;

import com.moengage.inapp.internal.ConfigurationChangeHandler;

import kotlin.jvm.functions.Function0;

public final class ConfigurationChangeDispatcher implements Function0 {
    /**
     * Values 0 to 7 map to separate methods, and 8 and above, or any negative value, go to
     * ConfigurationChangeHandler.b.
     */
    public final int opcode;
    public final ConfigurationChangeHandler handler;

    public ConfigurationChangeDispatcher(ConfigurationChangeHandler handler, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Example: opcode 3 calls p(handler), opcode 4 calls o(handler), and opcode 9 calls
        // b(handler).
        switch (opcode) {
            case 0:
                return ConfigurationChangeHandler.c(this.handler);
            case 1:
                return ConfigurationChangeHandler.a(this.handler);
            case 2:
                return ConfigurationChangeHandler.e(this.handler);
            case 3:
                return ConfigurationChangeHandler.p(this.handler);
            case 4:
                return ConfigurationChangeHandler.o(this.handler);
            case 5:
                return ConfigurationChangeHandler.i(this.handler);
            case 6:
                return ConfigurationChangeHandler.j(this.handler);
            case 7:
                return ConfigurationChangeHandler.l(this.handler);
            default:
                return ConfigurationChangeHandler.b(this.handler);
        }
    }
}
