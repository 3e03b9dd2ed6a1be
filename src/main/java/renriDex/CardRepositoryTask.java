/*
 * Binds a CardRepository and a case number into a no-argument Kotlin function, so one of twenty
 * static CardRepository calls is chosen at construction and run later; invoke passes the
 * repository as the only argument and returns that call's result.
 */
package renriDex;

import com.moengage.cards.core.internal.repository.CardRepository;

import kotlin.jvm.functions.Function0;

public final class CardRepositoryTask implements Function0 {
    // Selects which repository call invoke() forwards to.
    public final int classId;
    public final CardRepository repository;

    /**
     * The case number is not range-checked; values outside 0 to 18 are accepted and reach the
     * default branch.
     */
    public CardRepositoryTask(CardRepository cardRepository, int i) {
        this.classId = i;
        this.repository = cardRepository;
    }

    @Override
    public final Object invoke() {
        // The mapping is not alphabetical: 0 calls o, 7 calls a, 9 calls b, 17 calls B and 18
        // calls i, while 19, -1 or any other unlisted value calls g. B and b are separate methods,
        // reached by different case numbers.
        switch (this.classId) {
            case 0:
                return CardRepository.o(this.repository);
            case 1:
                return CardRepository.u(this.repository);
            case 2:
                return CardRepository.m(this.repository);
            case 3:
                return CardRepository.r(this.repository);
            case 4:
                return CardRepository.z(this.repository);
            case 5:
                return CardRepository.d(this.repository);
            case 6:
                return CardRepository.w(this.repository);
            case 7:
                return CardRepository.a(this.repository);
            case 8:
                return CardRepository.f(this.repository);
            case 9:
                return CardRepository.b(this.repository);
            case 10:
                return CardRepository.v(this.repository);
            case 11:
                return CardRepository.q(this.repository);
            case 12:
                return CardRepository.y(this.repository);
            case 13:
                return CardRepository.n(this.repository);
            case 14:
                return CardRepository.l(this.repository);
            case 15:
                return CardRepository.j(this.repository);
            case 16:
                return CardRepository.p(this.repository);
            case 17:
                return CardRepository.B(this.repository);
            case 18:
                return CardRepository.i(this.repository);
            default:
                return CardRepository.g(this.repository);
        }
    }
}
