/*
 * Runs one of many fixed actions on a single MutableState, chosen by an integer variant given at
 * construction. Most variants treat the state as a Boolean and either set it to true, set it to
 * false or flip it. A few variants delegate the change to helper functions in other screens. The
 * result is Unit except for one delegating variant, which returns whatever its helper returns.
 */
package level.game.feature_payments.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.domain.ActivityResponse;
import level.game.level_core.extensions.AudioWaveformPlayerKt;

public final class PaymentToggleAction implements Function0 {
    public final int variant;
    public final MutableState flagState;

    /**
     * The variant must match the kind of value the state holds. Variants other than 18 and the
     * default cast the value to Boolean, while the default casts it to ActivityResponse.
     */
    public PaymentToggleAction(MutableState flagState, int variant) {
        this.variant = variant;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        MutableState mutableState = this.flagState;
        // True is set by 2, 5, 6, 8, 9, 11, 19 and 28. False is set by 4, 7, 12 to 17 and 20 to
        // 22. The value is flipped by 1, 3, 10 and 23 to 27.
        switch (i) {
            case 0:
                // Variant 0 does not write false itself; it passes the state and false to
                // PaymentScreenKt.setFlagState.
                PaymentScreenKt.setFlagState(mutableState, false);
                break;
            case 1:
                // Flipping reads the current value first. A null value throws NullPointerException
                // when unboxed, and a non-Boolean value throws ClassCastException.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 3:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 5:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 9:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 10:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 18:
                // Variant 18 returns the helper's result directly instead of Unit.INSTANCE.
                return AudioWaveformPlayerKt.clearFlag(mutableState);
            case 19:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 23:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 24:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 25:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 26:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 27:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                break;
            case 28:
                mutableState.setValue(Boolean.TRUE);
                break;
            default:
                // The default only reads the value with a cast and leaves the state unchanged. A
                // value that is neither null nor an ActivityResponse throws ClassCastException.
                ActivityResponse value = (ActivityResponse) mutableState.getValue();
                break;
        }
        return Unit.INSTANCE;
    }
}
