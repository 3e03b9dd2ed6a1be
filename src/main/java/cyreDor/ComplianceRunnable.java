/*
 * Runs one of four static ComplianceHelper calls that take a Context and the helper, as a Runnable
 * for code that executes work without a result. The selector chosen at construction decides which
 * call run() makes.
 */
package cyreDor;

import android.content.Context;

import com.moengage.core.internal.ComplianceHelper;

public final class ComplianceRunnable implements Runnable {

        // Selects which helper call this instance forwards to.
        public final int classId;
        public final Context context;
        public final ComplianceHelper helper;

        /**
         * The arguments come in the order context, helper, selector, while run() passes context
         * first and helper second to the static calls.
         */
        public ComplianceRunnable(Context context, ComplianceHelper helper, int classId) {
            this.classId = classId;
            this.context = context;
            this.helper = helper;
        }

        @Override
        public final void run() {
            // Cases 0, 1 and 2 are explicit, and any other selector, such as 3 or -5, runs the
            // default call. Each branch returns straight after its call, so only one call runs per
            // run().
            switch (this.classId) {
                case 0:
                    ComplianceHelper.i(this.context, this.helper);
                    return;
                case 1:
                    ComplianceHelper.t(this.context, this.helper);
                    return;
                case 2:
                    ComplianceHelper.a(this.context, this.helper);
                    return;
                default:
                    ComplianceHelper.l(this.context, this.helper);
                    return;
            }
        }
    }
