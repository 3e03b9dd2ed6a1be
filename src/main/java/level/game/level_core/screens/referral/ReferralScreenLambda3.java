/*
 * Captures the arguments of UpiTransactionScreenKt.UpiTransactionScreen together with a changed
 * bitmask, and replays the call when Compose invokes the lambda. The stored bitmask, not the
 * Integer passed to invoke, decides the flags that are handed on.
 */
package level.game.level_core.screens.referral;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class ReferralScreenLambda3 implements Function2 {
    public final EventHelper eventHelper;
    public final Function0 onBack;
    public final ReferralScreenState state;
    public final Function1 onUpiIdChange;
    public final Function1 onAmountChange;
    public final Function1 onItemSelect;
    public final Function1 onVisibilityChange;
    public final Function1 onDismiss;
    public final Function0 onSubmit;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onShare;
    /**
     * The caller's changed bitmask. invoke sets its low bit before passing it through
     * updateChangedFlags.
     */
    public final int changed;

    public ReferralScreenLambda3(EventHelper eventHelper, Function0 onBack, ReferralScreenState state,
            Function1 onUpiIdChange, Function1 onAmountChange, Function1 onItemSelect, Function1 onVisibilityChange,
            Function1 onDismiss, Function0 onSubmit, Function0 onClose, Function0 onRetry, Function0 onConfirm,
            Function0 onCancel, Function0 onShare, int changed) {
        this.eventHelper = eventHelper;
        this.onBack = onBack;
        this.state = state;
        this.onUpiIdChange = onUpiIdChange;
        this.onAmountChange = onAmountChange;
        this.onItemSelect = onItemSelect;
        this.onVisibilityChange = onVisibilityChange;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onShare = onShare;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be an Integer or the next line throws ClassCastException. Its value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 forces that flag on: changed 6 becomes 7, and 7 stays 7. The result then
        // goes through updateChangedFlags before the call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The callbacks are forwarded in field order, so same-typed Function0 values must not be
        // swapped. The trailing 0 is passed as a fixed int after the flags.
        UpiTransactionScreenKt.UpiTransactionScreen(eventHelper, onBack, state, onUpiIdChange, onAmountChange,
                onItemSelect, onVisibilityChange, onDismiss, onSubmit, onClose, onRetry, onConfirm, onCancel, onShare,
                composer, flags, 0);
        return Unit.INSTANCE;
    }
}
