/*
 * Binds a CardsBL, a Card and a case number into a no-argument function that calls one of two
 * static CardsBL methods with both objects and returns the result.
 */
package renriDex;

import com.moengage.cards.core.internal.repository.CardsBL;
import com.moengage.cards.core.model.Card;

import kotlin.jvm.functions.Function0;

public final class CardsBLCardTask implements Function0 {
    // Selects which CardsBL call invoke() forwards to.
    public final int classId;
    public final Card card;
    public final CardsBL cardsBL;

    public CardsBLCardTask(CardsBL cardsBL, Card card, int i) {
        this.classId = i;
        this.cardsBL = cardsBL;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        // 0 calls j; any other value calls e, each with the stored CardsBL and Card.
        switch (this.classId) {
            case 0:
                return CardsBL.j(this.cardsBL, this.card);
            default:
                return CardsBL.e(this.cardsBL, this.card);
        }
    }
}
