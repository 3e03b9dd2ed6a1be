/*
 * Restart lambda that re-runs PaymentsScreen with the fourteen arguments captured when the lambda
 * was built. The gift flag, event helper, page state, the product, success, failure, cancel and
 * back callbacks, the bottom inset, the preferences manager, the contact strings and the dialog
 * handlers are kept in final fields. On each invoke they are replayed in the same order, with the
 * Composer taken from the first invoke argument.
 */
package level.game.feature_payments.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;

/**
 * Holds references rather than copies, so a restart sees the page state object and callbacks as
 * they were captured, not newer ones.
 */
public final class PaymentScreenRenderer implements Function2 {
    public final boolean isGift;
    public final EventHelper eventHelper;
    public final PaymentPageState paymentPageState;
    public final Function1 onProductClicked;
    public final Function1 onPaymentSuccess;
    public final Function0 onPaymentFailed;
    public final Function0 onPaymentCancelled;
    public final Function0 goBack;
    public final float bottomInset;
    public final DataPreferencesManager dataPreferencesManager;
    public final String email;
    public final String phoneNumber;
    public final Function1 onPaymentDialogAction;
    public final Function0 onPaymentDialogDismiss;
    /**
     * The first changed mask from the original PaymentsScreen call; it covers the leading
     * parameters only.
     */
    public final int changed;

    /**
     * The parameter order mirrors PaymentsScreen, and invoke passes the fields back in this same
     * order, so both must change together.
     */
    public PaymentScreenRenderer(boolean isGift, EventHelper eventHelper, PaymentPageState paymentPageState, Function1 onProductClicked, Function1 onPaymentSuccess, Function0 onPaymentFailed, Function0 onPaymentCancelled, Function0 goBack, float bottomInset, DataPreferencesManager dataPreferencesManager, String email, String phoneNumber, Function1 onPaymentDialogAction, Function0 onPaymentDialogDismiss, int changed) {
        this.isGift = isGift;
        this.eventHelper = eventHelper;
        this.paymentPageState = paymentPageState;
        this.onProductClicked = onProductClicked;
        this.onPaymentSuccess = onPaymentSuccess;
        this.onPaymentFailed = onPaymentFailed;
        this.onPaymentCancelled = onPaymentCancelled;
        this.goBack = goBack;
        this.bottomInset = bottomInset;
        this.dataPreferencesManager = dataPreferencesManager;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.onPaymentDialogAction = onPaymentDialogAction;
        this.onPaymentDialogDismiss = onPaymentDialogDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // If the caller passes anything other than a Composer, the cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 forces PaymentsScreen to run its body on restart even if no argument
        // changed; updateChangedFlags adjusts the stored mask before reuse.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second changed word (parameters 11-14) is 0: unknown, so those are compared again.
        PaymentScreenKt.PaymentsScreen(this.isGift, this.eventHelper, this.paymentPageState, this.onProductClicked, this.onPaymentSuccess, this.onPaymentFailed, this.onPaymentCancelled, this.goBack, this.bottomInset, this.dataPreferencesManager, this.email, this.phoneNumber, this.onPaymentDialogAction, this.onPaymentDialogDismiss, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
