/*
 * Captures every argument of UpiTransactionScreenKt.UpiTransactionContent and replays the call
 * when Compose invokes the lambda with a Composer and an Integer. Each field is set once in the
 * constructor and passed on unchanged in the constructor's order. Adding a parameter therefore
 * means changing the fields, the constructor and the call together.
 */
package level.game.level_core.screens.referral;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class ReferralContentLambda implements Function2 {
    public final boolean isLoading;
    public final String upiId;
    public final Function1 onUpiIdChange;
    public final Function0 onSubmit;
    public final String amount;
    public final Function1 onAmountChange;
    public final Function0 onBack;
    public final String title;
    public final Function1 onItemSelect;
    public final Function0 onClose;
    public final Typography typography;
    /**
     * These nullable Booleans are passed through without unboxing, so a null reaches
     * UpiTransactionContent as it is.
     */
    public final Boolean isEnabled;
    public final Boolean isVisible;
    public final Boolean isChecked;
    public final Function0 onRetry;
    public final boolean isExpanded;
    public final Function1 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final EventHelper eventHelper;

    public ReferralContentLambda(boolean isLoading, String upiId, Function1 onUpiIdChange, Function0 onSubmit,
            String amount, Function1 onAmountChange, Function0 onBack, String title, Function1 onItemSelect,
            Function0 onClose, Typography typography, Boolean isEnabled, Boolean isVisible, Boolean isChecked,
            Function0 onRetry, boolean isExpanded, Function1 onDismiss, Function0 onConfirm, Function0 onCancel,
            EventHelper eventHelper, int changed) {
        this.isLoading = isLoading;
        this.upiId = upiId;
        this.onUpiIdChange = onUpiIdChange;
        this.onSubmit = onSubmit;
        this.amount = amount;
        this.onAmountChange = onAmountChange;
        this.onBack = onBack;
        this.title = title;
        this.onItemSelect = onItemSelect;
        this.onClose = onClose;
        this.typography = typography;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isChecked = isChecked;
        this.onRetry = onRetry;
        this.isExpanded = isExpanded;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.eventHelper = eventHelper;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // o1 is only checked to be a non-null Integer on the next line, and its value does not
        // reach the call.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The flags are rebuilt from the constant 1 on every call rather than taken from o1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must match the callee's parameter list. Swapping two values of the
        // same type, such as two Function0 callbacks, would still compile but wire the wrong
        // action.
        UpiTransactionScreenKt.UpiTransactionContent(isLoading, upiId, onUpiIdChange, onSubmit, amount,
                onAmountChange, onBack, title, onItemSelect, onClose, typography, isEnabled, isVisible, isChecked,
                onRetry, isExpanded, onDismiss, onConfirm, onCancel, eventHelper, composer, flags);
        return Unit.INSTANCE;
    }
}
