/*
 * Adapts a CardHelperInternal to Kotlin's no-argument Function0. Each instance holds one helper
 * and one operation code. invoke passes the helper to whichever of eighteen static
 * CardHelperInternal members that code selects and returns the member's result as an Object
 * without changing it.
 */
package delegates.cards;

import com.moengage.cards.core.internal.CardHelperInternal;

import kotlin.jvm.functions.Function0;

public final class CardHelperFunction implements Function0 {

    public CardHelperFunction(CardHelperInternal internal, int operation) {
        this.operation = operation;
        this.internal = internal;
    }

    /**
     * Never changes after construction, so repeated invokes on one instance always reach the same
     * member.
     */
    public final int operation;
    public final CardHelperInternal internal;

    @Override
    public final Object invoke() {
        // Codes 0 through 16 map one to one onto distinct members, in the order listed below, not
        // alphabetically. For example, 12 calls d and 13 calls y.
        switch (operation) {
            case 0:
                return CardHelperInternal.q(internal);
            case 1:
                return CardHelperInternal.n(internal);
            case 2:
                return CardHelperInternal.h(internal);
            case 3:
                return CardHelperInternal.s(internal);
            case 4:
                return CardHelperInternal.k(internal);
            case 5:
                return CardHelperInternal.g(internal);
            case 6:
                return CardHelperInternal.u(internal);
            case 7:
                return CardHelperInternal.j(internal);
            case 8:
                return CardHelperInternal.t(internal);
            case 9:
                return CardHelperInternal.f(internal);
            case 10:
                return CardHelperInternal.m(internal);
            case 11:
                return CardHelperInternal.p(internal);
            case 12:
                return CardHelperInternal.d(internal);
            case 13:
                return CardHelperInternal.y(internal);
            case 14:
                return CardHelperInternal.e(internal);
            case 15:
                return CardHelperInternal.b(internal);
            case 16:
                return CardHelperInternal.x(internal);
            // Reached by 17 and by any code outside 0..16, such as 40 or -1, so such a code runs a
            // rather than failing.
            default:
                return CardHelperInternal.a(internal);
        }
    }
}
