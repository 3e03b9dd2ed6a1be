/*
 * Defers one of two static PushClickDialogTracker calls that take the tracker and a long, as a
 * Function0 returning the call's result.
 */
package valdaVio;

import com.moengage.pushbase.activities.PushClickDialogTracker;

import kotlin.jvm.functions.Function0;

public final class PushClickDialogTimedCall implements Function0 {

        // Selects which tracker call this instance forwards to.
        public final int classId;
        public final PushClickDialogTracker tracker;
        /**
         * A long captured once at construction and passed as the second argument to whichever call
         * runs.
         */
        public final long time;

        public PushClickDialogTimedCall(PushClickDialogTracker tracker, long time, int classId) {
            this.classId = classId;
            this.tracker = tracker;
            this.time = time;
        }

        @Override
        public final Object invoke() {
            // Only selector 0 picks the first call; 1 and any other value take the default.
            switch (this.classId) {
                case 0:
                    return PushClickDialogTracker.v(this.tracker, this.time);
                default:
                    return PushClickDialogTracker.r(this.tracker, this.time);
            }
        }
    }
