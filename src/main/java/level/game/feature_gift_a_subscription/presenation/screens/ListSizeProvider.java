/*
 * Reports a list size from a gift subscription state on demand: kind 0 counts gift templates, and
 * any other kind counts gift products.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import kotlin.jvm.functions.Function0;

import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState;

public final class ListSizeProvider implements Function0 {
    public final int kind;
    public final GiftASubscriptionState state;

    public ListSizeProvider(GiftASubscriptionState giftASubscriptionState, int kind) {
        this.kind = kind;
        this.state = giftASubscriptionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Sizes are read on each invoke() rather than at construction, and returned boxed as
        // Integer because Function0 returns Object.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.state.getGiftTemplates().size());
            default:
                return Integer.valueOf(this.state.getGiftProducts().size());
        }
    }
}
