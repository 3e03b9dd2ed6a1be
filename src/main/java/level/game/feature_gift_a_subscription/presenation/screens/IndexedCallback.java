/*
 * Wraps a no-argument callback so that invoking the wrapper calls it exactly once and returns
 * Unit. The index picks a switch branch, and every branch makes that same single call, including
 * the default for indexes outside 0 to 28. Only cases 0 to 4 first read a constant from a screen
 * file.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedCallback implements Function0 {

    /**
     * Selects the branch in invoke; any int is accepted, since the default covers values outside 0
     * to 28.
     */
    public final int index;
    /**
     * Called once per invoke; its return value is dropped, and an exception it throws reaches the
     * caller unchanged.
     */
    public final Function0 callback;

    public IndexedCallback(int index, Function0 callback) {
        this.index = index;
        this.callback = callback;
    }

    /**
     * Returns Unit.INSTANCE whatever the callback returns. For example, index 2 reads
     * GiftPurchaseSuccessfulScreenKt.successScreenConstant before the call, index 4 reads
     * GiftRedeemScreenKt.redeemScreenConstant instead, and index 12 only makes the call.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.callback;
        // The first cases read a screen file constant before invoking, which loads that file's class.
        switch (this.index) {
            case 0: {
                int screenConstant = GiftPurchaseSuccessfulScreenKt.successScreenConstant;
                callback.invoke();
                return unit;
            }
            case 1: {
                int screenConstant = GiftPurchaseSuccessfulScreenKt.successScreenConstant;
                callback.invoke();
                return unit;
            }
            case 2: {
                int screenConstant = GiftPurchaseSuccessfulScreenKt.successScreenConstant;
                callback.invoke();
                return unit;
            }
            case 3: {
                int screenConstant = GiftRedeemScreenKt.redeemScreenConstant;
                callback.invoke();
                return unit;
            }
            case 4: {
                int screenConstant = GiftRedeemScreenKt.redeemScreenConstant;
                callback.invoke();
                return unit;
            }
            // From here on no constant is read, so these cases behave exactly like the default.
            case 5:
                callback.invoke();
                return unit;
            case 6:
                callback.invoke();
                return unit;
            case 7:
                callback.invoke();
                return unit;
            case 8:
                callback.invoke();
                return unit;
            case 9:
                callback.invoke();
                return unit;
            case 10:
                callback.invoke();
                return unit;
            case 11:
                callback.invoke();
                return unit;
            case 12:
                callback.invoke();
                return unit;
            case 13:
                callback.invoke();
                return unit;
            case 14:
                callback.invoke();
                return unit;
            case 15:
                callback.invoke();
                return unit;
            case 16:
                callback.invoke();
                return unit;
            case 17:
                callback.invoke();
                return unit;
            case 18:
                callback.invoke();
                return unit;
            case 19:
                callback.invoke();
                return unit;
            case 20:
                callback.invoke();
                return unit;
            case 21:
                callback.invoke();
                return unit;
            case 22:
                callback.invoke();
                return unit;
            case 23:
                callback.invoke();
                return unit;
            case 24:
                callback.invoke();
                return unit;
            case 25:
                callback.invoke();
                return unit;
            case 26:
                callback.invoke();
                return unit;
            case 27:
                callback.invoke();
                return unit;
            case 28:
                callback.invoke();
                return unit;
            // Also reached for negative indexes and for any index above 28.
            default:
                callback.invoke();
                return unit;
        }
    }
}
