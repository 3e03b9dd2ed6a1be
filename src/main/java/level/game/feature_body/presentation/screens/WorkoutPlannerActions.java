/*
 * Provides a no-argument callback bound to a BodySectionViewModel that runs one planner action
 * chosen by the mode. Modes 0, 1, 2, 4 and every other value send a singleton event through
 * onEvent. Mode 3 instead writes a preference flag directly through the view model's preferences
 * manager. Each call returns Unit.
 */
package level.game.feature_body.presentation.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_body.presentation.BodySectionEvents;
import level.game.feature_body.presentation.BodySectionViewModel;

public final class WorkoutPlannerActions implements Function0 {
    /**
     * 0 dismisses feedback, 1 refreshes activities, 2 discards edits, 3 marks the weight
     * description page shown, 4 saves diet preferences; any other value loads the main screen.
     */
    public final int mode;
    public final BodySectionViewModel viewModel;

    public WorkoutPlannerActions(BodySectionViewModel bodySectionViewModel, int mode) {
        this.mode = mode;
        this.viewModel = bodySectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.viewModel.onEvent(BodySectionEvents.WorkoutPlannerDismissFeedback.INSTANCE);
                return unit;
            case 1:
                this.viewModel.onEvent(BodySectionEvents.WorkoutPlannerRefreshActivities.INSTANCE);
                return unit;
            case 2:
                this.viewModel.onEvent(BodySectionEvents.WorkoutPlannerDiscardEdits.INSTANCE);
                return unit;
            case 3:
                // This branch skips onEvent, so the view model's event handling does not run for
                // this action; it only sets the shown flag to true.
                this.viewModel.getPreferencesManager().setWorkoutPlannerWeightDescPageShown(true);
                return unit;
            case 4:
                this.viewModel.onEvent(BodySectionEvents.WorkoutPlannerSaveDietPreferences.INSTANCE);
                return unit;
            default:
                this.viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadMainScreen.INSTANCE);
                return unit;
        }
    }
}
