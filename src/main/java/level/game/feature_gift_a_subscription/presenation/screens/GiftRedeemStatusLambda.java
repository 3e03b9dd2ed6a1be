/*
 * Composes one of two small pieces of the gift screens from a GiftASubscriptionState, with classId
 * selecting which. Case 0 draws the purchase-history title, white when the history holds at least
 * one purchased gift and in the theme text colour otherwise. Any other classId draws an icon only
 * when couponRedemptionState is UnSuccessful and draws nothing otherwise. Both cases skip their
 * body when the changed flags allow it.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState;
import level.game.feature_gift_subscription.data.GiftHistoryItem;
import level.game.feature_gift_subscription.data.GiftHistoryResponse;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

public final class GiftRedeemStatusLambda implements Function2 {
    public final int classId;
    /**
     * Only this instance is read on each invoke, so a different state object needs a new lambda.
     */
    public final GiftASubscriptionState state;

    public GiftRedeemStatusLambda(GiftASubscriptionState state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    GiftHistoryResponse giftsHistoryList = this.state.giftsHistoryList;
                    List<GiftHistoryItem> purchasedGifts;
                    long textColor;
                    // White title when there are purchases, theme colour otherwise
                    if (giftsHistoryList == null || (purchasedGifts = giftsHistoryList.getPurchasedGifts()) == null || ((Collection) purchasedGifts).isEmpty()) {
                        // Only this branch reads LevelTheme inside its group; the other branch
                        // opens and closes an empty group, so both paths leave the same group
                        // structure.
                        composer.startReplaceGroup(-1490361927);
                        textColor = LevelTheme.colors(composer).textColor;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1490362859);
                        composer.endReplaceGroup();
                        textColor = Color.f;
                    }
                    // The title string is fixed and styled with TypeKt.titleLarge, not with a
                    // Typography passed in from outside.
                    TextKt.c("Your Purchase History", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.titleLarge, composer, 6, 0, 131066);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                int redeemScreenMarker = GiftRedeemScreenKt.GiftRedeemScreen;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Identity comparison with the enum constant, so any other state, null
                    // included, leaves the group empty.
                    if (this.state.couponRedemptionState == GiftRedeemScreenStates.UnSuccessful) {
                        composer.startReplaceGroup(-1048939753);
                        // The drawable is loaded by resource id and shown with an empty content
                        // description.
                        IconKt.a(PainterResources_androidKt.a(2131231099, composer, 0), "", null,
                                Color.g, composer, 3128, 4);
                    } else {
                        // An empty group that keeps the single endReplaceGroup below balanced.
                        composer.startReplaceGroup(-1061270623);
                    }
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
