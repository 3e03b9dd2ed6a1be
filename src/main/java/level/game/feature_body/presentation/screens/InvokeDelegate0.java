/*
 * Wraps a no-argument action so it can be handed over as a Function0 that invokes the action and
 * returns Unit. The variant, set by the first constructor argument, does not change behaviour:
 * each of the nineteen numbered cases and the default runs the same two steps.
 */
package level.game.feature_body.presentation.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegate0 implements Function0 {
    // every variant simply forwards to the wrapped action
    public final int variant;
    /**
     * The action runs once per call of invoke, and its own return value is discarded in favour of
     * Unit.
     */
    public final Function0 $action;

    /**
     * Both values are stored without checks, so a null action only fails when invoke runs.
     */
    public InvokeDelegate0(int variant, Function0 action) {
        this.variant = variant;
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        // Any int is accepted, including negative values and values above 18, because the default
        // branch does the same as the numbered ones.
        switch (this.variant) {
            case 0:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.$action.invoke();
                return Unit.INSTANCE;
            default:
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }
}
