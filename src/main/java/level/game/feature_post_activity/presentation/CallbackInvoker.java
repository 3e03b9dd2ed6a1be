/*
 * Wraps the $onCloseClick callback as a Function0: invoke runs it once and returns Unit.INSTANCE.
 * The 13 numbered cases and the default share one body, so caseIndex never alters what happens,
 * and the callback's own result is dropped.
 */
package level.game.feature_post_activity.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int caseIndex;
    /**
     * Invoked on every call of invoke; a null value here makes any branch throw
     * NullPointerException.
     */
    public final Function0 $onCloseClick;

    public CallbackInvoker(int caseIndex, Function0 onCloseClick) {
        this.caseIndex = caseIndex;
        this.$onCloseClick = onCloseClick;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 12 hit a numbered case and everything else the default; all of them end with
        // the single callback call.
        switch (this.caseIndex) {
            case 0:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            case 2:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            case 3:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            case 4:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            case 5:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            case 6:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            case 7:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            case 8:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            case 9:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            case 10:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            case 11:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            case 12:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
            // Exceptions from the callback propagate out of invoke instead of Unit being returned.
            default:
                this.$onCloseClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
