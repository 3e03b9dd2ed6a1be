/*
 * Defers one of three static PushClickDialogTracker calls that take the tracker and a Bundle, as a
 * Function0 returning the call's result.
 */
package valdaVio;

import android.os.Bundle;

import com.moengage.pushbase.activities.PushClickDialogTracker;

import kotlin.jvm.functions.Function0;

public final class PushClickDialogBundleCall implements Function0 {

        // Selects which tracker call this instance forwards to.
        public final int classId;
        public final PushClickDialogTracker tracker;
        /**
         * Captured at construction and passed unchanged as the second argument, after the tracker,
         * to the selected call.
         */
        public final Bundle extras;

        public PushClickDialogBundleCall(PushClickDialogTracker tracker, Bundle extras, int classId) {
            this.classId = classId;
            this.tracker = tracker;
            this.extras = extras;
        }

        @Override
        public final Object invoke() {
            // Cases 0 and 1 are explicit; selector 2 and any other value take the default.
            switch (this.classId) {
                case 0:
                    return PushClickDialogTracker.q(this.tracker, this.extras);
                case 1:
                    return PushClickDialogTracker.o(this.tracker, this.extras);
                default:
                    return PushClickDialogTracker.t(this.tracker, this.extras);
            }
        }
    }
