/*
 * Runs one of two handler tasks as a Runnable, holding the target as a plain Object and casting it
 * to the type the selector expects.
 */
package taskCallbacks;

import com.moengage.core.internal.DeviceIdHandler;
import com.moengage.core.internal.logger.RemoteLogHandler;

public final class HandlerTaskRunnable implements Runnable {

        // Selects which handler task this instance runs; the target's type depends on it.
        public final int classId;
        /**
         * Its real type must match the selector: a RemoteLogHandler for 0 and a DeviceIdHandler
         * for any other value. A mismatch throws ClassCastException when run() executes, not at
         * construction.
         */
        public final Object target;

        public HandlerTaskRunnable(Object target, int classId) {
            this.classId = classId;
            this.target = target;
        }

        @Override
        public final void run() {
            // Selector 0 casts to RemoteLogHandler; any other value casts to DeviceIdHandler.
            switch (this.classId) {
                case 0:
                    RemoteLogHandler.a((RemoteLogHandler) this.target);
                    return;
                default:
                    DeviceIdHandler.h((DeviceIdHandler) this.target);
                    return;
            }
        }
    }
