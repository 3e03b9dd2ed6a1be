/*
 * Moves the customise flow to the previous index, or finishes it. When the captured state reports
 * screen number 1, it calls onFinish. Otherwise it sends onChange an OnCustomiseScreenChange event
 * for customiseIndex minus one.
 */
package level.game.utils.old_user_onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.event.HomeScreenEvents;
import level.game.event.HomeScreenState;

public final class CustomiseScreenChangeAction implements Function0 {
    public final int actionId;
    public final int customiseIndex;
    public final Function0 onFinish;
    public final Function1 onChange;
    public final HomeScreenState state;

    public CustomiseScreenChangeAction(HomeScreenState state, Function0 onFinish, Function1 onChange, int customiseIndex, int actionId) {
        this.actionId = actionId;
        this.state = state;
        this.onFinish = onFinish;
        this.onChange = onChange;
        this.customiseIndex = customiseIndex;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps, so actionId never changes the outcome. It only chooses
        // between two identical bodies.
        switch (actionId) {
            case 0:
                // The test uses state.getCurrentScreenNumber(), read at call time, not customiseIndex.
                if (state.getCurrentScreenNumber() == 1) {
                    onFinish.invoke();
                } else {
                    Function1 function1 = onChange;
                    // Example: customiseIndex 3 sends index 2. No lower bound is checked, so
                    // customiseIndex 0 on a screen other than 1 sends -1.
                    HomeScreenEvents.OnCustomiseScreenChange onCustomiseScreenChange = new HomeScreenEvents.OnCustomiseScreenChange(customiseIndex - 1);
                    function1.invoke(onCustomiseScreenChange);
                }
                return Unit.INSTANCE;
            default:
                if (state.getCurrentScreenNumber() == 1) {
                    onFinish.invoke();
                } else {
                    Function1 function12 = onChange;
                    HomeScreenEvents.OnCustomiseScreenChange onCustomiseScreenChange2 = new HomeScreenEvents.OnCustomiseScreenChange(customiseIndex - 1);
                    function12.invoke(onCustomiseScreenChange2);
                }
                return Unit.INSTANCE;
        }
    }
}
