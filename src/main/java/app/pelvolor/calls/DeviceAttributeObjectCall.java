/*
 * Puts off a call that takes a DeviceAttributeHandler and an arbitrary Object value, packaged as a
 * Kotlin Function0 whose invoke picks between two static handler methods by selector.
 */
package app.pelvolor.calls;

import com.moengage.core.internal.data.deviceattributes.DeviceAttributeHandler;

import kotlin.jvm.functions.Function0;

public final class DeviceAttributeObjectCall implements Function0<Object> {

    public final int selector;

    public final DeviceAttributeHandler handler;

    public final Object value;

    public DeviceAttributeObjectCall(DeviceAttributeHandler handler, Object value, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls l; everything else, not just 1, calls i.
        switch (selector) {
            case 0: {
                return DeviceAttributeHandler.l(this.handler, this.value);
            }
            default: {
                return DeviceAttributeHandler.i(this.handler, this.value);
            }
        }
    }
}
