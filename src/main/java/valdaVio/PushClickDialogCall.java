/*
 * Defers one of seven static PushClickDialogTracker calls that each take only the tracker
 * instance, as a Function0. The constructor fixes the tracker and selector, and invoke() forwards
 * the tracker to the chosen call and returns whatever it returns.
 */
package valdaVio;

import com.moengage.pushbase.activities.PushClickDialogTracker;

import kotlin.jvm.functions.Function0;

public final class PushClickDialogCall implements Function0 {

        // Selects which tracker call this instance forwards to.
        public final int classId;
        /**
         * The only argument given to the selected call.
         */
        public final PushClickDialogTracker tracker;

        public PushClickDialogCall(PushClickDialogTracker tracker, int classId) {
            this.classId = classId;
            this.tracker = tracker;
        }

        @Override
        public final Object invoke() {
            // Selectors 0 to 5 each have a case. Every other value, for example 6 or -2, runs the
            // default call.
            switch (this.classId) {
                case 0:
                    return PushClickDialogTracker.p(this.tracker);
                case 1:
                    return PushClickDialogTracker.j(this.tracker);
                case 2:
                    return PushClickDialogTracker.u(this.tracker);
                case 3:
                    return PushClickDialogTracker.l(this.tracker);
                case 4:
                    return PushClickDialogTracker.k(this.tracker);
                case 5:
                    return PushClickDialogTracker.s(this.tracker);
                default:
                    return PushClickDialogTracker.m(this.tracker);
            }
        }
    }
