/*
 * Defers one of six static DeviceIdHandler calls that each take the handler instance, as a
 * Function0. The constructor fixes the handler and selector, and invoke() forwards the handler and
 * returns the chosen call's result.
 */
package cyreDor;

import com.moengage.core.internal.DeviceIdHandler;

import kotlin.jvm.functions.Function0;

public final class DeviceIdHandlerCall implements Function0 {

        // Selects which handler call this instance forwards to.
        public final int classId;
        /**
         * The single argument given to whichever call is selected.
         */
        public final DeviceIdHandler handler;

        public DeviceIdHandlerCall(DeviceIdHandler handler, int classId) {
            this.classId = classId;
            this.handler = handler;
        }

        @Override
        public final Object invoke() {
            // Selectors 0 to 4 each have a case. Every other value, for example 5 or -1, runs the
            // default call.
            switch (this.classId) {
                case 0:
                    return DeviceIdHandler.c(this.handler);
                case 1:
                    return DeviceIdHandler.f(this.handler);
                case 2:
                    return DeviceIdHandler.g(this.handler);
                case 3:
                    return DeviceIdHandler.b(this.handler);
                case 4:
                    return DeviceIdHandler.d(this.handler);
                default:
                    return DeviceIdHandler.a(this.handler);
            }
        }
    }
