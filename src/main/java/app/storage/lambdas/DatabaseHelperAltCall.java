/*
 * Holds a DatabaseHelper and a selector fixed at construction as a Kotlin Function0. Each invoke()
 * passes the helper to one of twenty-seven static DatabaseHelper methods and returns that method's
 * result as an Object. None of these targets appears in DatabaseHelperCall, so the same selector
 * number means a different call in each class.
 */
package app.storage.lambdas;

import com.moengage.core.internal.storage.database.DatabaseHelper;

import kotlin.jvm.functions.Function0;

// Runs one of several further DatabaseHelper callbacks, chosen by selector.
public final class DatabaseHelperAltCall implements Function0 {
    public final DatabaseHelper helper;
    /**
     * Only read by invoke(). Values 0 to 25 have their own branch, and every other value takes the
     * default.
     */
    public final int selector;

    public DatabaseHelperAltCall(DatabaseHelper helper, int selector) {
        this.selector = selector;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        // The mapping from number to method is arbitrary, so renumbering a case changes which call
        // existing instances make.
        switch (selector) {
            case 0:
                return DatabaseHelper.l2(helper);
            case 1:
                return DatabaseHelper.k1(helper);
            case 2:
                return DatabaseHelper.q(helper);
            case 3:
                return DatabaseHelper.v0(helper);
            case 4:
                return DatabaseHelper.r1(helper);
            case 5:
                return DatabaseHelper.h2(helper);
            case 6:
                return DatabaseHelper.o2(helper);
            case 7:
                return DatabaseHelper.b(helper);
            case 8:
                return DatabaseHelper.z0(helper);
            case 9:
                return DatabaseHelper.G1(helper);
            case 10:
                return DatabaseHelper.F1(helper);
            case 11:
                return DatabaseHelper.c2(helper);
            case 12:
                return DatabaseHelper.S1(helper);
            case 13:
                return DatabaseHelper.b2(helper);
            case 14:
                return DatabaseHelper.R1(helper);
            case 15:
                return DatabaseHelper.j0(helper);
            case 16:
                return DatabaseHelper.i2(helper);
            case 17:
                return DatabaseHelper.v1(helper);
            case 18:
                return DatabaseHelper.U1(helper);
            case 19:
                return DatabaseHelper.n2(helper);
            case 20:
                return DatabaseHelper.W1(helper);
            case 21:
                return DatabaseHelper.O0(helper);
            case 22:
                return DatabaseHelper.l1(helper);
            case 23:
                return DatabaseHelper.G0(helper);
            case 24:
                return DatabaseHelper.J1(helper);
            case 25:
                return DatabaseHelper.w0(helper);
            // Selectors 26 and above, and any negative value, run DatabaseHelper.j2.
            default:
                return DatabaseHelper.j2(helper);
        }
    }
}
