/*
 * Defers one of twelve static ComplianceHelper calls that each take only the helper instance, as a
 * Function0. The constructor fixes both the helper and the selector, and invoke() forwards the
 * helper to the chosen call and returns its result. The result's type depends on which call is
 * chosen.
 */
package cyreDor;

import com.moengage.core.internal.ComplianceHelper;

import kotlin.jvm.functions.Function0;

public final class ComplianceHelperCall implements Function0 {

        // Selects which helper call this instance forwards to.
        public final int classId;
        /**
         * Passed as the single argument to the selected call. It is captured once, so the call
         * runs against the helper held at construction.
         */
        public final ComplianceHelper helper;

        public ComplianceHelperCall(ComplianceHelper helper, int classId) {
            this.classId = classId;
            this.helper = helper;
        }

        @Override
        public final Object invoke() {
            // Selectors 0 to 10 each name a call, and every other value reaches the default. For
            // example, 11 and 42 both end in the same call.
            switch (this.classId) {
                case 0:
                    return ComplianceHelper.r(this.helper);
                case 1:
                    return ComplianceHelper.q(this.helper);
                case 2:
                    return ComplianceHelper.e(this.helper);
                case 3:
                    return ComplianceHelper.s(this.helper);
                case 4:
                    return ComplianceHelper.k(this.helper);
                case 5:
                    return ComplianceHelper.x(this.helper);
                case 6:
                    return ComplianceHelper.f(this.helper);
                case 7:
                    return ComplianceHelper.w(this.helper);
                case 8:
                    return ComplianceHelper.u(this.helper);
                case 9:
                    return ComplianceHelper.j(this.helper);
                case 10:
                    return ComplianceHelper.v(this.helper);
                default:
                    return ComplianceHelper.b(this.helper);
            }
        }
    }
