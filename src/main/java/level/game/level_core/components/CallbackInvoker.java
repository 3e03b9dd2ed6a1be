/*
 * Wraps one no-argument callback in a Function0 whose behaviour is picked by an integer kind fixed
 * at construction. Kinds 2 to 9 hand the callback to a helper in ComposeExtensionsKt or
 * HelperFunctionsKt and return that helper's result. Every other value, including negatives and
 * anything above 28, calls the callback directly and returns Unit. Both fields are final, so one
 * instance always takes the same route.
 */
package level.game.level_core.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.extensions.ComposeExtensionsKt;
import level.game.level_core.extensions.HelperFunctionsKt;

/**
 * Many kinds behave the same way, and the number only matters inside 2 to 9. Choosing another
 * number outside that range changes nothing, while choosing one inside it replaces the direct call
 * with a helper.
 */
public final class CallbackInvoker implements Function0 {
    /**
     * Selects the branch in invoke; for example kind 5 routes to invokeBounceClick, while kind 12
     * or 40 makes a direct call.
     */
    public final int kind;
    /**
     * Not null-checked here: a direct-call kind invokes it at once, so a null callback fails with
     * a NullPointerException; for kinds 2 to 9 the outcome depends on the helper.
     */
    public final Function0 callback;

    /**
     * The parameter is named onTap but is stored as callback and used by every kind.
     */
    public CallbackInvoker(int kind, Function0 onTap) {
        this.kind = kind;
        this.callback = onTap;
    }

    @Override
    public final Object invoke() {
        Object object;
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 1:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 2:
                // From here to kind 9 the result is whatever the helper returns, not necessarily
                // Unit, so callers should not assume Unit for these kinds.
                object = ComposeExtensionsKt.invokeProfileClick(this.callback);
                break;
            case 3:
                object = ComposeExtensionsKt.invokeCommunityTap(this.callback);
                break;
            case 4:
                object = ComposeExtensionsKt.invokeProfileTap(this.callback);
                break;
            case 5:
                object = ComposeExtensionsKt.invokeBounceClick(this.callback);
                break;
            case 6:
                object = ComposeExtensionsKt.invokeThumbnailClick(this.callback);
                break;
            case 7:
                object = ComposeExtensionsKt.invokeLoadImageClick(this.callback);
                break;
            case 8:
                object = HelperFunctionsKt.forwardImageLoadFallback(this.callback);
                break;
            case 9:
                object = HelperFunctionsKt.forwardImageLoadAction(this.callback);
                break;
            case 10:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 11:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 12:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 13:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 14:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 15:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 16:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 17:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 18:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 19:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 20: {
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 21: {
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 22: {
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 23: {
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 24: {
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 25: {
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            }
            case 26:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 27:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            case 28:
                this.callback.invoke();
                object = Unit.INSTANCE;
                break;
            // Any kind not listed, such as -1 or 29, ends here and behaves like a direct-call
            // kind.
            default: {
                this.callback.invoke();
                object = Unit.INSTANCE;
            }
        }
        return object;
    }
}
