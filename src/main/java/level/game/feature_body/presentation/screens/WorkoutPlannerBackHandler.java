/*
 * Decides what a back press in the workout planner does. It either leaves through onBack, or, when
 * the planner state has a previous page, sends WorkoutPlannerBackPressed to the view model
 * instead.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_body.presentation.BodySectionEvents;
import level.game.feature_body.presentation.BodySectionViewModel;
import level.game.feature_body.presentation.states.WorkoutPlannerState;

public final class WorkoutPlannerBackHandler implements Function0 {
    // both variants behave the same
    public final int variant;
    public final boolean $exitDirectly;
    public final Function0 $onBack;
    public final BodySectionViewModel $viewModel;
    public final MutableState $plannerState;

    public WorkoutPlannerBackHandler(boolean exitDirectly, Function0 onBack, BodySectionViewModel bodySectionViewModel, MutableState mutableState, int variant) {
        this.variant = variant;
        this.$exitDirectly = exitDirectly;
        this.$onBack = onBack;
        this.$viewModel = bodySectionViewModel;
        this.$plannerState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The order of checks matters here. exitDirectly is tested first, so when it is
                // true the planner state is never read and the view model receives no event.
                if (this.$exitDirectly) {
                    this.$onBack.invoke();
                } else if (((WorkoutPlannerState) this.$plannerState.getValue()).getPreviousPage() != null) {
                    this.$viewModel.onEvent(BodySectionEvents.WorkoutPlannerBackPressed.INSTANCE);
                } else {
                    this.$onBack.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.$exitDirectly) {
                    this.$onBack.invoke();
                } else if (((WorkoutPlannerState) this.$plannerState.getValue()).getPreviousPage() != null) {
                    this.$viewModel.onEvent(BodySectionEvents.WorkoutPlannerBackPressed.INSTANCE);
                } else {
                    this.$onBack.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
