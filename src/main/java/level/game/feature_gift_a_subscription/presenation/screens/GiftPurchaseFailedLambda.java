/*
 * Wraps GiftPurchaseFailedScreen as a Function2 composable lambda, storing only the back and retry
 * callbacks and forwarding them in that order.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GiftPurchaseFailedLambda implements Function2 {
    public final Function0 onBack;
    public final Function0 onRetry;

    public GiftPurchaseFailedLambda(int changedFlags, Function0 onBack, Function0 onRetry) {
        this.onBack = onBack;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The flags passed on are always updateChangedFlags(1), whatever Integer the caller
        // passes; a null Integer throws at getClass first.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GiftPurchaseFailedScreenKt.GiftPurchaseFailedScreen(this.onBack, this.onRetry, composer, changed);
        return Unit.INSTANCE;
    }
}
