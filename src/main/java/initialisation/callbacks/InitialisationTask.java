/*
 * Lets one Function0 class represent twenty deferred calls on an InitialisationHandler, each a
 * static method taking that handler as its only argument. The mode chosen when the object is built
 * never changes, so each instance always runs the same call. invoke hands back whatever that call
 * returns without looking at it.
 */
package initialisation.callbacks;

import com.moengage.core.internal.initialisation.InitialisationHandler;

import kotlin.jvm.functions.Function0;

public final class InitialisationTask implements Function0 {
    /**
     * Values 0 to 18 pick the named cases. Any other value, including 19 or a negative number,
     * falls through to the default call.
     */
    public final int mode;
    /**
     * Passed to every branch without a null check here, so a null reaches the called method as is.
     */
    public final InitialisationHandler this$0;

    public InitialisationTask(InitialisationHandler initialisationHandler, int mode) {
        this.mode = mode;
        this.this$0 = initialisationHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return InitialisationHandler.t(this.this$0);
            case 1:
                return InitialisationHandler.w(this.this$0);
            case 2:
                return InitialisationHandler.k(this.this$0);
            case 3:
                return InitialisationHandler.j(this.this$0);
            case 4:
                return InitialisationHandler.e(this.this$0);
            case 5:
                return InitialisationHandler.g(this.this$0);
            case 6:
                return InitialisationHandler.u(this.this$0);
            case 7:
                return InitialisationHandler.z(this.this$0);
            case 8:
                return InitialisationHandler.o(this.this$0);
            case 9:
                return InitialisationHandler.n(this.this$0);
            case 10:
                return InitialisationHandler.l(this.this$0);
            case 11:
                return InitialisationHandler.r(this.this$0);
            case 12:
                return InitialisationHandler.d(this.this$0);
            case 13:
                return InitialisationHandler.y(this.this$0);
            case 14:
                return InitialisationHandler.D(this.this$0);
            case 15:
                return InitialisationHandler.f(this.this$0);
            case 16:
                return InitialisationHandler.c(this.this$0);
            case 17:
                return InitialisationHandler.p(this.this$0);
            case 18:
                return InitialisationHandler.m(this.this$0);
            default:
                return InitialisationHandler.s(this.this$0);
        }
    }
}
