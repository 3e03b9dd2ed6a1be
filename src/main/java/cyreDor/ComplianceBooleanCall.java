/*
 * Defers one of two static ComplianceHelper calls that take a helper instance and a boolean, and
 * exposes it as a Function0 whose invoke() returns that call's result.
 */
package cyreDor;

import com.moengage.core.internal.ComplianceHelper;

import kotlin.jvm.functions.Function0;

public final class ComplianceBooleanCall implements Function0 {

        // Selects which helper call this instance forwards to.
        public final int classId;
        public final ComplianceHelper helper;
        /**
         * Captured at construction and passed unchanged as the second argument to whichever call
         * the selector picks.
         */
        public final boolean newValue;

        public ComplianceBooleanCall(ComplianceHelper helper, boolean newValue, int classId) {
            this.classId = classId;
            this.helper = helper;
            this.newValue = newValue;
        }

        @Override
        public final Object invoke() {
            // Only selector 0 reaches the first call; 1, -1 or any other value takes the default.
            switch (this.classId) {
                case 0:
                    return ComplianceHelper.d(this.helper, this.newValue);
                default:
                    return ComplianceHelper.o(this.helper, this.newValue);
            }
        }
    }
