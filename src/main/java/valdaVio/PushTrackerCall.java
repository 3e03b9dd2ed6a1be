/*
 * Defers one of three static PushTracker calls that take the tracker instance, as a Function0
 * returning the call's result.
 */
package valdaVio;

import com.moengage.pushbase.activities.PushTracker;

import kotlin.jvm.functions.Function0;

public final class PushTrackerCall implements Function0 {

        // Selects which tracker call this instance forwards to.
        public final int classId;
        public final PushTracker tracker;

        public PushTrackerCall(PushTracker tracker, int classId) {
            this.classId = classId;
            this.tracker = tracker;
        }

        @Override
        public final Object invoke() {
            // Selectors 0 and 1 are explicit; 2 or any other value takes the default.
            switch (this.classId) {
                case 0:
                    return PushTracker.j(this.tracker);
                case 1:
                    return PushTracker.l(this.tracker);
                default:
                    return PushTracker.k(this.tracker);
            }
        }
    }
