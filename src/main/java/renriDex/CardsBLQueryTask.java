/*
 * Binds a CardsBL and a case number into a no-argument Kotlin function; invoke passes the CardsBL
 * to one of nine static CardsBL methods and returns that method's result.
 */
package renriDex;

import com.moengage.cards.core.internal.repository.CardsBL;

import kotlin.jvm.functions.Function0;

public final class CardsBLQueryTask implements Function0 {
    // Selects which CardsBL call invoke() forwards to.
    public final int classId;
    public final CardsBL cardsBL;

    public CardsBLQueryTask(CardsBL cardsBL, int i) {
        this.classId = i;
        this.cardsBL = cardsBL;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 7 call i, b, h, d, f, c, a and g in turn; 8 and every other unlisted value,
        // negatives included, call k.
        switch (this.classId) {
            case 0:
                return CardsBL.i(this.cardsBL);
            case 1:
                return CardsBL.b(this.cardsBL);
            case 2:
                return CardsBL.h(this.cardsBL);
            case 3:
                return CardsBL.d(this.cardsBL);
            case 4:
                return CardsBL.f(this.cardsBL);
            case 5:
                return CardsBL.c(this.cardsBL);
            case 6:
                return CardsBL.a(this.cardsBL);
            case 7:
                return CardsBL.g(this.cardsBL);
            default:
                return CardsBL.k(this.cardsBL);
        }
    }
}
