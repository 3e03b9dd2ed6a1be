/*
 * Defers one of twenty-six static CoreController calls that each take the controller instance, as
 * a Function0. The constructor stores the controller and a selector, and invoke() passes the
 * controller to the selected call and returns what it returns. This lets one class stand in for
 * many separate deferred controller operations.
 */
package cyreDor;

import com.moengage.core.internal.CoreController;

import kotlin.jvm.functions.Function0;

public final class CoreControllerCall implements Function0 {

        // Selects which controller call this instance forwards to.
        public final int classId;
        /**
         * The only argument given to the selected call. It is fixed at construction, so later
         * invocations keep using this controller.
         */
        public final CoreController controller;

        public CoreControllerCall(CoreController controller, int classId) {
            this.classId = classId;
            this.controller = controller;
        }

        @Override
        public final Object invoke() {

            // Selectors 0 through 24 each have a case. The default covers every other value, so 25
            // and any out-of-range number both run the same final call.
            switch (this.classId) {
                case 0:
                    return CoreController.k(this.controller);
                case 1:
                    return CoreController.A(this.controller);
                case 2:
                    return CoreController.n(this.controller);
                case 3:
                    return CoreController.s(this.controller);
                case 4:
                    return CoreController.i(this.controller);
                case 5:
                    return CoreController.h(this.controller);
                case 6:
                    return CoreController.D(this.controller);
                case 7:
                    return CoreController.w(this.controller);
                case 8:
                    return CoreController.v(this.controller);
                case 9:
                    return CoreController.G(this.controller);
                case 10:
                    return CoreController.q(this.controller);
                case 11:
                    return CoreController.a(this.controller);
                case 12:
                    return CoreController.c(this.controller);
                case 13:
                    return CoreController.z(this.controller);
                case 14:
                    return CoreController.B(this.controller);
                case 15:
                    return CoreController.C(this.controller);
                case 16:
                    return CoreController.f(this.controller);
                case 17:
                    return CoreController.d(this.controller);
                case 18:
                    return CoreController.j(this.controller);
                case 19:
                    return CoreController.b(this.controller);
                case 20:
                    return CoreController.e(this.controller);
                case 21:
                    return CoreController.t(this.controller);
                case 22:
                    return CoreController.y(this.controller);
                case 23:
                    return CoreController.u(this.controller);
                case 24:
                    return CoreController.x(this.controller);
                // Reached by 25 and by any selector without its own case.
                default:
                    return CoreController.m(this.controller);
            }
        }
    }
