/*
 * Wraps a zero-argument callback together with an integer kind, so it can be passed around as a
 * Function0 that returns Unit. Whatever kind holds, invoke runs action once and returns
 * Unit.INSTANCE, so kind never leads to different behaviour. OnboardingClickAction2 builds one
 * with kind 1 around its onComplete callback.
 */
package level.game.feature_onboarding.presentation;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Both fields are final and set once in the constructor. An instance can be invoked any number of
 * times, and each call runs action again.
 */
public final class ClickAction implements Function0<Unit> {
    /**
     * kind only steers the switch in invoke. Cases 0 through 28 and the default branch all do the
     * same thing, so any int is accepted, including negatives and values above 28.
     */
    public final int kind;
    /**
     * Raw Function0, so its return value is discarded and invoke always reports Unit.INSTANCE. If
     * action is null, every invoke throws NullPointerException, because no branch tests it first.
     */
    public final Function0 action;

    public ClickAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        // Example: kind 3 and kind 99 both end by calling action.invoke() once and returning
        // Unit.INSTANCE. An exception thrown by action propagates out of invoke.
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 26: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 28:
                action.invoke();
                return Unit.INSTANCE;
            // Catches every kind outside 0..28 and treats it exactly like the listed cases.
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
