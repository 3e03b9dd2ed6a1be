/*
 * Pairs a TestInAppHelper with a selector set at construction as a Kotlin Function0. Each invoke()
 * forwards the helper to one of seventeen static TestInAppHelper methods and returns that method's
 * result as an Object. No branch reads any other state, so the selector alone decides the call.
 */
package app.nortavan.lambdas;

import com.moengage.inapp.internal.testinapp.TestInAppHelper;

import kotlin.jvm.functions.Function0;

// Runs one of several TestInAppHelper callbacks, chosen by selector.
public final class NortaVanHelperCall implements Function0 {
    public final TestInAppHelper helper;
    /**
     * Read only inside invoke(). Values 0 to 15 map to their own case, and anything else maps to
     * the default.
     */
    public final int selector;

    public NortaVanHelperCall(TestInAppHelper helper, int selector) {
        this.selector = selector;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return TestInAppHelper.t(helper);
            case 1:
                return TestInAppHelper.b(helper);
            case 2:
                return TestInAppHelper.o(helper);
            case 3:
                return TestInAppHelper.p(helper);
            case 4:
                return TestInAppHelper.g(helper);
            case 5:
                return TestInAppHelper.u(helper);
            case 6:
                return TestInAppHelper.k(helper);
            case 7:
                return TestInAppHelper.c(helper);
            case 8:
                return TestInAppHelper.e(helper);
            case 9:
                return TestInAppHelper.s(helper);
            case 10:
                return TestInAppHelper.j(helper);
            case 11:
                return TestInAppHelper.v(helper);
            case 12:
                return TestInAppHelper.q(helper);
            case 13:
                return TestInAppHelper.a(helper);
            case 14:
                return TestInAppHelper.n(helper);
            case 15:
                return TestInAppHelper.w(helper);
            // Selectors 16 and above, and every negative value, run TestInAppHelper.r, so adding a
            // new case here changes what those selectors do.
            default:
                return TestInAppHelper.r(helper);
        }
    }
}
