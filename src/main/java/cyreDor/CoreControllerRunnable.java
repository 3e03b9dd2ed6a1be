/*
 * Runs one of four static CoreController calls that take a Context and the controller, as a
 * Runnable. Two constructors exist. The two-argument one fixes the selector at 0, and the
 * three-argument one lets the caller choose it. run() then passes the stored context and
 * controller to the selected call.
 */
package cyreDor;

import android.content.Context;

import com.moengage.core.internal.CoreController;

public final class CoreControllerRunnable implements Runnable {

        // Selects which controller call this instance forwards to.
        public final int classId;
        public final Context context;
        public final CoreController controller;

        /**
         * Always sets the selector to 0. For example, new CoreControllerRunnable(ctx, ctl).run()
         * goes to case 0 and calls CoreController.p(ctx, ctl).
         */
        public CoreControllerRunnable(Context context, CoreController controller) {
            this.classId = 0;
            this.context = context;
            this.controller = controller;
        }

        @Override
        public final void run() {
            int id = this.classId;
            // Cases 0 to 2 are explicit, and the default takes every other value. Each branch
            // copies the controller into a local variable and then passes context first and
            // controller second.
            switch (id) {
                case 0:
                    CoreController controller = this.controller;
                    CoreController.p(this.context, controller);
                    return;
                case 1:
                    CoreController controller1 = this.controller;
                    CoreController.F(this.context, controller1);
                    return;
                case 2:
                    CoreController controller2 = this.controller;
                    CoreController.l(this.context, controller2);
                    return;
                default:
                    CoreController controller3 = this.controller;
                    CoreController.r(this.context, controller3);
                    return;
            }
        }

        /**
         * The arguments come in the order controller, context, selector, the reverse of the first
         * constructor's first two, so callers must match the order to the overload they use.
         */
        public CoreControllerRunnable(CoreController controller, Context context, int classId) {
            this.classId = classId;
            this.controller = controller;
            this.context = context;
        }
    }
