/*
 * Captures a ConfigurationChangeHandler and a boolean and defers one of two static handler methods
 * that take both.
 */
package app.actions;

import com.moengage.inapp.internal.ConfigurationChangeHandler;

import kotlin.jvm.functions.Function0;

public final class ConfigurationChangeBooleanDispatcher implements Function0 {
    /**
     * Opcode 0 calls f, and any other value calls g. The flag is passed unchanged to whichever
     * method runs.
     */
    public final int opcode;
    public final ConfigurationChangeHandler handler;
    public final boolean enabled;

    public ConfigurationChangeBooleanDispatcher(ConfigurationChangeHandler handler, boolean enabled, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
            case 0:
                return ConfigurationChangeHandler.f(handler, enabled);
            default:
                return ConfigurationChangeHandler.g(handler, enabled);
        }
    }
}
