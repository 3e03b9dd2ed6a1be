/*
 * Chooses between the gift purchase history screen and a header banner, depending on whether the
 * state's gift history holds any purchased gift. The Function2 shape lets Compose skip the whole
 * body when the changed flags show nothing needs redrawing. spacing and onItemClick are only
 * forwarded to GiftPurchaseHistoryScreenUI, and typography goes to whichever branch runs.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState;
import level.game.feature_gift_subscription.data.GiftHistoryItem;
import level.game.feature_gift_subscription.data.GiftHistoryResponse;

public final class GiftHistorySectionLambda implements Function2 {
    public final GiftASubscriptionState state;
    public final Typography typography;
    public final Function1 onItemClick;
    public final float spacing;

    public GiftHistorySectionLambda(GiftASubscriptionState state, float spacing, Function1 onItemClick, Typography typography) {
        this.state = state;
        this.spacing = spacing;
        this.onItemClick = onItemClick;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = (Integer) object2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            GiftASubscriptionState giftASubscriptionState = this.state;
            // A null response, a null purchased list and an empty list all lead to the banner;
            // only a non-empty list reaches the history screen.
            GiftHistoryResponse giftsHistoryList = giftASubscriptionState.getGiftsHistoryList();
            Typography typography = this.typography;
            List<GiftHistoryItem> purchasedGifts;
            // Empty history shows the banner instead of the list
            if (giftsHistoryList == null || (purchasedGifts = giftsHistoryList.getPurchasedGifts()) == null || ((Collection) purchasedGifts).isEmpty()) {
                // The two branches use different replace-group keys so their slot data stays apart
                // when the list changes between empty and non-empty.
                composer.startReplaceGroup(-822417210);
                GiftPurchaseHistoryKt.GiftHeaderBanner(typography, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(274473096);
                // The history is read again through the same getter on the same state object
                // instead of reusing giftsHistoryList.
                GiftHistoryResponse history = giftASubscriptionState.getGiftsHistoryList();
                GiftPurchaseHistoryKt.GiftPurchaseHistoryScreenUI(giftASubscriptionState, this.spacing, history, this.onItemClick, typography, composer, 0);
                composer.endReplaceGroup();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
