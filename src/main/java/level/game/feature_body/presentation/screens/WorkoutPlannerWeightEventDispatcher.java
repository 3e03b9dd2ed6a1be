/*
 * Receives a weight as a boxed Integer and pairs it with the current value of the stored
 * MutableIntState. It then sends the resulting body section event to onEvent. The state is read at
 * each call, so the event carries the value it holds at that moment.
 */
package level.game.feature_body.presentation.screens;

// Variant 0 reports a changed current weight, any other variant a changed target weight.
public final class WorkoutPlannerWeightEventDispatcher implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final androidx.compose.runtime.MutableIntState intState;

    public WorkoutPlannerWeightEventDispatcher(final kotlin.jvm.functions.Function1 onEvent, final androidx.compose.runtime.MutableIntState mutableIntState, final int variant) {
        super();
        this.variant = variant;
        this.onEvent = onEvent;
        this.intState = mutableIntState;
    }

    @Override
    public final Object invoke(final Object weight) {
        switch (this.variant) {
            default: {
                // Unboxing with (int) throws if the argument is null or not an Integer. For
                // example, 72 with a state of 1 produces WorkoutPlannerTargetWeightChanged(72, 1).
                this.onEvent.invoke(new level.game.feature_body.presentation.BodySectionEvents.WorkoutPlannerTargetWeightChanged((int)weight, this.intState.getIntValue()));
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                this.onEvent.invoke(new level.game.feature_body.presentation.BodySectionEvents.WorkoutPlannerWeightChanged((int)weight, this.intState.getIntValue()));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
