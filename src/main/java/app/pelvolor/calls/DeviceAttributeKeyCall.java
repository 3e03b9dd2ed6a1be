/*
 * Holds a DeviceAttributeHandler, a String key and a selector as a Kotlin Function0; invoke passes
 * the handler and key to one of two static handler methods.
 */
package app.pelvolor.calls;

import com.moengage.core.internal.data.deviceattributes.DeviceAttributeHandler;

import kotlin.jvm.functions.Function0;

public final class DeviceAttributeKeyCall implements Function0<Object> {

    public final int selector;

    public final DeviceAttributeHandler handler;

    public final String key;

    public DeviceAttributeKeyCall(DeviceAttributeHandler handler, String key, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // Only selector 0 reaches c; any other value calls q with the same handler and key.
        switch (selector) {
            case 0: {
                return DeviceAttributeHandler.c(this.handler, this.key);
            }
            default: {
                return DeviceAttributeHandler.q(this.handler, this.key);
            }
        }
    }
}
