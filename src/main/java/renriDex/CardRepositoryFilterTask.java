/*
 * Binds a CardRepository, a Set and a case number into a no-argument function; invoke passes the
 * repository and the stored Set to one of two static CardRepository methods and returns the
 * result.
 */
package renriDex;

import com.moengage.cards.core.internal.repository.CardRepository;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class CardRepositoryFilterTask implements Function0 {
    // Selects which repository call invoke() forwards to.
    public final int classId;
    public final Set cardIds;
    public final CardRepository repository;

    public CardRepositoryFilterTask(CardRepository cardRepository, Set set, int i) {
        this.classId = i;
        this.repository = cardRepository;
        this.cardIds = set;
    }

    @Override
    public final Object invoke() {
        // 0 calls A and any other value calls h; A and h are separate methods despite the letter
        // case.
        switch (this.classId) {
            case 0:
                return CardRepository.A(this.repository, this.cardIds);
            default:
                return CardRepository.h(this.repository, this.cardIds);
        }
    }
}
