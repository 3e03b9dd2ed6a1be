/*
 * Defers one of three static SdkInstanceManager calls that take an IntegrationPartner, as a
 * Function0 returning that call's result. No manager instance is held, because the targets are
 * static and need only the partner.
 */
package cyreDor;

import com.moengage.core.internal.SdkInstanceManager;
import com.moengage.core.model.IntegrationPartner;

import kotlin.jvm.functions.Function0;

public final class SdkInstanceManagerCall implements Function0 {

        // Selects which manager call this instance forwards to.
        public final int classId;
        /**
         * Captured at construction and forwarded as the only argument to the selected call.
         */
        public final IntegrationPartner partner;

        public SdkInstanceManagerCall(IntegrationPartner partner, int classId) {
            this.classId = classId;
            this.partner = partner;
        }

        @Override
        public final Object invoke() {
            // Selectors 0 and 1 are explicit; 2 and every other value take the default.
            switch (this.classId) {
                case 0:
                    return SdkInstanceManager.d(this.partner);
                case 1:
                    return SdkInstanceManager.b(this.partner);
                default:
                    return SdkInstanceManager.h(this.partner);
            }
        }
    }
