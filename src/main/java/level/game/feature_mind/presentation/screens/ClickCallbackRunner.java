package level.game.feature_mind.presentation.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_my_subscription.presentation.CancelOfferBottomSheetKt;

/**
 * Runs the wrapped callback once and returns Unit. Every kind behaves the same, including values
 * outside 0 to 28 that reach default, so kind only tells instances apart.
 */
public final class ClickCallbackRunner implements Function0 {
    public final int kind;
    public final Function0 callback;

    /**
     * callback must not be null, since every branch calls it without a check.
     */
    public ClickCallbackRunner(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 callback = this.callback;
        switch (kind) {
            case 0:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 1:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 2:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 3:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 4:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 5:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 6:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 7:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 8:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 9:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 10:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 11:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 12:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 13:
                {
                    // Only kinds 13 to 16 read this flag, and the value is discarded. Dropping the
                    // read can at most change when CancelOfferBottomSheetKt is first initialized.
                    int offerFlag = CancelOfferBottomSheetKt.offerSheetFlag;
                    callback.invoke();
                    return Unit.a;
                }
            case 14:
                {
                    int offerFlag = CancelOfferBottomSheetKt.offerSheetFlag;
                    callback.invoke();
                    return Unit.a;
                }
            case 15:
                {
                    int offerFlag = CancelOfferBottomSheetKt.offerSheetFlag;
                    callback.invoke();
                    return Unit.a;
                }
            case 16:
                {
                    int offerFlag = CancelOfferBottomSheetKt.offerSheetFlag;
                    callback.invoke();
                    return Unit.a;
                }
            case 17:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 18:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 19:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 20:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 21:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 22:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 23:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 24:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 25:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 26:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 27:
                {
                    callback.invoke();
                    return Unit.a;
                }
            case 28:
                {
                    callback.invoke();
                    return Unit.a;
                }
            default:
                {
                    callback.invoke();
                    return Unit.a;
                }
        }
    }
}
