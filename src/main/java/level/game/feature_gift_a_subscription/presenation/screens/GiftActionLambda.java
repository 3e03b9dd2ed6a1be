/*
 * Holds up to three captured objects and a classId that selects one of two zero-argument actions.
 * Case 0 hides the sheet in a coroutine launched on the captured scope and registers
 * GiftRedeemLambda to run when that job completes. Any other classId sends a ShareGiftCardByUrl
 * event, built from a Context and an UnRedeemedCoupon, to the Function1 stored in first. The
 * meaning of each field therefore depends on classId, and the casts throw ClassCastException if
 * the constructor arguments do not match it.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import level.game.feature_gift_a_subscription.data.UnRedeemedCoupon;
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents;

public final class GiftActionLambda implements Function0 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;

    public GiftActionLambda(Object first, int classId, Object second, Object third) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                SheetState sheetState = (SheetState) this.second;
                MutableState sheetOpen = (MutableState) this.third;
                // launch returns at once and hiding runs asynchronously; sheetOpen is not changed
                // here but passed on to the completion handler.
                Job job = BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> sheetState.hide(continuation));
                // Runs once the launched sheet coroutine has finished
                GiftRedeemLambda completion = new GiftRedeemLambda(0, sheetState, sheetOpen);
                ((JobSupport) job).invokeOnCompletion(completion);
                return Unit.INSTANCE;
            default:
                ((Function1) this.first).invoke(new GiftSubscriptionEvents.ShareGiftCardByUrl(
                        (Context) this.second,
                        (UnRedeemedCoupon) this.third
                ));
                return Unit.INSTANCE;
        }

    }
}
