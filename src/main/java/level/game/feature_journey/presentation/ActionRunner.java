/*
 * Wraps a stored Function0 so it can be passed wherever Kotlin expects a no-argument callback
 * returning Unit. The constructor keeps an id and the action. invoke later runs the action once
 * and returns Unit.INSTANCE, dropping whatever the action itself returned.
 */
package level.game.feature_journey.presentation;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ActionRunner implements Function0<Unit> {
    /**
     * Picks a branch in invoke. Each branch, including the default for values outside 0 to 28,
     * makes the same single call, so any int, negative ones too, gives the same result.
     */
    public final int actionId;
    /**
     * Raw Function0 whose return value is ignored. If it is null, the first invoke throws a
     * NullPointerException.
     */
    public final Function0 action;

    public ActionRunner(int actionId, Function0 action) {
        this.actionId = actionId;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Example: actionId 7 and actionId 1000 both run action.invoke() once and then return
        // Unit.INSTANCE. The action runs again on each call to invoke, with no guard against
        // repeated calls.
        switch (this.actionId) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            // Reached for values above 28 and below 0. An exception thrown by the action leaves
            // invoke without returning Unit.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
