/*
 * Wraps a no-argument action with an int id and runs it when invoked. invoke switches on the id,
 * but cases 0 through 28 and the default branch all do the same thing: they call action once and
 * return Unit, so the id does not change the outcome. Nothing is caught, so an exception thrown by
 * action reaches the caller.
 */
package level.game.level_core.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeSwitchAction implements Function0 {
    public final int id;
    /**
     * Every branch calls this, so a null action throws NullPointerException whatever the id.
     */
    public final Function0 action;

    /**
     * Both values are stored as passed, with no check on either.
     */
    public ModeSwitchAction(int id, Function0 action) {
        this.id = id;
        this.action = action;
    }

    /**
     * Returns the shared Unit.INSTANCE, never action's own result, so whatever action returns is
     * discarded.
     */
    @Override
    public final Object invoke() {
        // Each case ends in its own return, so no case falls through into the next.
        switch (id) {
            case 0:
                {
                    // The call runs before the return, so action's side effects are complete by
                    // the time Unit comes back.
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            // Reached for any id not listed above, such as 29, 500 or any negative value, and it
            // behaves exactly like the listed cases.
            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
