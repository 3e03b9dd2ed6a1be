/*
 * Captures the voice-of-level items, typography, two paddings, a click callback and an enabled
 * flag, so that PaymentScreenKt.VoiceOfLevelCard can be drawn later from a Composer and an
 * Integer. Every invoke passes the same captured values.
 */
package level.game.feature_payments.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.PaymentVoiceOfLevelItems;

public final class PaymentScreenComposeLambda implements Function2 {
    public final PaymentVoiceOfLevelItems items;
    public final Typography typography;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * changedFlags is kept so that invoke can combine it with 1. The other values are forwarded
     * without change.
     */
    public PaymentScreenComposeLambda(PaymentVoiceOfLevelItems paymentVoiceOfLevelItems, Typography typography, float horizontalPadding, float verticalPadding, Function0 onClick, boolean enabled, int changedFlags) {
        this.items = paymentVoiceOfLevelItems;
        this.typography = typography;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The OR with 1 forces bit 0 on: changedFlags 4 yields 5, and 0 yields 1, before
        // updateChangedFlags adjusts the result.
        PaymentScreenKt.VoiceOfLevelCard(items, typography, horizontalPadding, verticalPadding, onClick, enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
