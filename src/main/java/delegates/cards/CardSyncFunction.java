/*
 * Adapts a CardSyncManager to Kotlin's Function0. invoke forwards the stored manager to one of ten
 * static CardSyncManager members picked by the operation code and returns that member's result as
 * is.
 */
package delegates.cards;

import com.moengage.cards.core.internal.CardSyncManager;

import kotlin.jvm.functions.Function0;

public final class CardSyncFunction implements Function0 {

    public CardSyncFunction(CardSyncManager manager, int operation) {
        this.operation = operation;
        this.manager = manager;
    }

    public final int operation;
    public final CardSyncManager manager;

    @Override
    public final Object invoke() {
        // Codes 0 through 8 each select their own member. For example, 4 calls f and 8 calls q.
        switch (operation) {
            case 0:
                return CardSyncManager.p(manager);
            case 1:
                return CardSyncManager.g(manager);
            case 2:
                return CardSyncManager.a(manager);
            case 3:
                return CardSyncManager.b(manager);
            case 4:
                return CardSyncManager.f(manager);
            case 5:
                return CardSyncManager.t(manager);
            case 6:
                return CardSyncManager.d(manager);
            case 7:
                return CardSyncManager.n(manager);
            case 8:
                return CardSyncManager.q(manager);
            // Code 9 ends up here, and so does every value outside 0..8, for example 12 or -2.
            default:
                return CardSyncManager.k(manager);
        }
    }
}
