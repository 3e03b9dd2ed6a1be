/*
 * Groups nine no-argument static RttController calls into one Function0 type that keeps a
 * controller and a kind code, so many deferred callbacks share one class. invoke forwards the
 * controller to the call the code picks.
 */
package rtt;

import com.moengage.rtt.internal.RttController;

import kotlin.jvm.functions.Function0;

public final class RttControllerCall implements Function0 {
    public final int kind;
    public final RttController controller;
    public RttControllerCall(RttController controller, int i) {
        this.kind = i;
        this.controller = controller;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RttController.i(this.controller);
            case 1:
                return RttController.a(this.controller);
            case 2:
                return RttController.c(this.controller);
            case 3:
                return RttController.d(this.controller);
            case 4:
                return RttController.h(this.controller);
            case 5:
                return RttController.b(this.controller);
            case 6:
                return RttController.e(this.controller);
            case 7:
                return RttController.g(this.controller);
            // Codes 8 and above, and negative ones, all reach f.
            default:
                return RttController.f(this.controller);
        }
    }
}
