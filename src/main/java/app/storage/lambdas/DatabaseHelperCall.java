/*
 * Wraps a DatabaseHelper and a selector chosen at construction as a Kotlin Function0. Each
 * invoke() forwards the helper to one of thirty static DatabaseHelper methods and returns that
 * result unchanged. Its targets do not overlap those of DatabaseHelperAltCall, so selector values
 * are not interchangeable between the two classes.
 */
package app.storage.lambdas;

import com.moengage.core.internal.storage.database.DatabaseHelper;

import kotlin.jvm.functions.Function0;

// Runs one of several DatabaseHelper callbacks, chosen by selector.
public final class DatabaseHelperCall implements Function0 {
    public final DatabaseHelper helper;
    /**
     * Values 0 to 28 pick their own case, and any other value, negatives included, falls to the
     * default. Because the field is final, one instance always makes the same call.
     */
    public final int selector;

    public DatabaseHelperCall(DatabaseHelper helper, int selector) {
        this.selector = selector;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        // The numbering follows no order in the method names, so each case must be checked one by
        // one when changing it.
        switch (selector) {
            case 0:
                return DatabaseHelper.c0(helper);
            case 1:
                return DatabaseHelper.g2(helper);
            case 2:
                return DatabaseHelper.r0(helper);
            case 3:
                return DatabaseHelper.b1(helper);
            case 4:
                return DatabaseHelper.X1(helper);
            case 5:
                return DatabaseHelper.u(helper);
            case 6:
                return DatabaseHelper.K(helper);
            case 7:
                return DatabaseHelper.S0(helper);
            case 8:
                return DatabaseHelper.Y1(helper);
            case 9:
                return DatabaseHelper.Z0(helper);
            case 10:
                return DatabaseHelper.h(helper);
            case 11:
                return DatabaseHelper.T1(helper);
            case 12:
                return DatabaseHelper.e2(helper);
            case 13:
                return DatabaseHelper.S(helper);
            case 14:
                return DatabaseHelper.E0(helper);
            case 15:
                return DatabaseHelper.g(helper);
            case 16:
                return DatabaseHelper.C0(helper);
            case 17:
                return DatabaseHelper.q0(helper);
            case 18:
                return DatabaseHelper.a0(helper);
            case 19:
                return DatabaseHelper.a2(helper);
            case 20:
                return DatabaseHelper.y1(helper);
            case 21:
                return DatabaseHelper.J0(helper);
            case 22:
                return DatabaseHelper.m(helper);
            case 23:
                return DatabaseHelper.e0(helper);
            case 24:
                return DatabaseHelper.k2(helper);
            case 25:
                return DatabaseHelper.V1(helper);
            case 26:
                return DatabaseHelper.d2(helper);
            case 27:
                return DatabaseHelper.F(helper);
            case 28:
                return DatabaseHelper.f2(helper);
            // Selectors 29 and above, and every negative one, reach DatabaseHelper.u1, so an
            // out-of-range value silently runs this method.
            default:
                return DatabaseHelper.u1(helper);
        }
    }
}
