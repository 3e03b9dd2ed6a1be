/*
 * Bundles a DeviceAttributeHandler with an integer selector as a Kotlin Function0, so one of
 * eleven static handler methods is chosen at construction and run later through invoke. Both
 * fields are final, so each instance always makes the same call and returns that method's result.
 */
package app.pelvolor.calls;

import com.moengage.core.internal.data.deviceattributes.DeviceAttributeHandler;

import kotlin.jvm.functions.Function0;

public final class DeviceAttributeGetterCall implements Function0<Object> {

    public final int selector;

    public final DeviceAttributeHandler handler;

    public DeviceAttributeGetterCall(DeviceAttributeHandler handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 9 each map to a different method in a fixed order that callers depend on;
        // any other value, such as 10 or -1, reaches o, so an out-of-range selector still runs
        // that call instead of throwing.
        switch (selector) {
            case 0: {
                return DeviceAttributeHandler.a(this.handler);
            }
            case 1: {
                return DeviceAttributeHandler.b(this.handler);
            }
            case 2: {
                return DeviceAttributeHandler.d(this.handler);
            }
            case 3: {
                return DeviceAttributeHandler.f(this.handler);
            }
            case 4: {
                return DeviceAttributeHandler.e(this.handler);
            }
            case 5: {
                return DeviceAttributeHandler.k(this.handler);
            }
            case 6: {
                return DeviceAttributeHandler.g(this.handler);
            }
            case 7: {
                return DeviceAttributeHandler.r(this.handler);
            }
            case 8: {
                return DeviceAttributeHandler.j(this.handler);
            }
            case 9: {
                return DeviceAttributeHandler.p(this.handler);
            }
            default: {
                return DeviceAttributeHandler.o(this.handler);
            }
        }
    }
}
