/*
 * Packages a DeviceAttributeHandler, a String key, an Object value and a selector as a Kotlin
 * Function0, so a two-way choice of static handler call is fixed now and carried out later.
 */
package app.pelvolor.calls;

import com.moengage.core.internal.data.deviceattributes.DeviceAttributeHandler;

import kotlin.jvm.functions.Function0;

public final class DeviceAttributeValueCall implements Function0<Object> {

    public final int selector;

    public final DeviceAttributeHandler handler;

    public final String key;

    public final Object value;

    public DeviceAttributeValueCall(DeviceAttributeHandler handler, String key, Object value, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // With selector 0 the call goes to h; all other values go to n, both receiving the same
        // three arguments.
        switch (selector) {
            case 0: {
                return DeviceAttributeHandler.h(this.handler, this.key, this.value);
            }
            default: {
                return DeviceAttributeHandler.n(this.handler, this.key, this.value);
            }
        }
    }
}
