/*
 * One no-argument callback class serves five gift screen actions chosen by kind, with primary and
 * secondary holding whatever each action needs. Callers must pass the matching types, or the casts
 * in invoke() throw ClassCastException. Kind 2, kind 3 and the default all send a value to a
 * Function1 held in primary.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.relocation.BringIntoViewRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import level.game.feature_gift_a_subscription.data.Template;
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState;
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents;

public final class GiftScreenActionCallback implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public GiftScreenActionCallback(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                // Launches a block built from the BringIntoViewRequester in secondary, inside the
                // CoroutineScope held in primary, and returns without waiting for it; mask 3
                // leaves the two null optional arguments at their defaults.
                BuildersKt.launch$default((CoroutineScope) primary, null, null, new AddEditTemplateScreenKt$CustomizedMessageSection$1$1$1$1((BringIntoViewRequester) secondary, null), 3, null);
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) primary;
                // Duration 0 is Toast.LENGTH_SHORT, and the toast is shown before the secondary
                // callback runs.
                Toast.makeText(context, "Changes saved", 0).show();
                ((Function0) secondary).invoke();
                return Unit.INSTANCE;
            case 2:
                ((Function1) primary).invoke(((Template) secondary).getImageUrl());
                return Unit.INSTANCE;
            case 3:
                int purchaseScreenValue = GiftPurchaseSuccessfulScreenKt.screenIndex;
                ((Function1) primary).invoke(new GiftSubscriptionEvents.OnGiftCardsVisibilityToggled(!((GiftASubscriptionState) secondary).giftListOpened));
                return Unit.INSTANCE;
            default:
                int redeemScreenValue = GiftRedeemScreenKt.GiftRedeemScreen;
                ((Function1) primary).invoke(new GiftSubscriptionEvents.OnCouponCodeRedeemClicked((Context) secondary));
                return Unit.INSTANCE;
        }
    }
}
