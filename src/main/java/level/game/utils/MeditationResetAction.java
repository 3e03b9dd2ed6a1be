/*
 * Builds a no-argument callback that pops the back stack and sends ResetFilter to the meditation
 * view model; the action code decides only the order of those two steps.
 */
package level.game.utils;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_mind.presentation.states.MeditationScreenEvents;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class MeditationResetAction implements Function0 {
    public final int action;
    public final NavHostController navController;
    public final MeditationViewModel viewModel;

    /**
     * This constructor fixes the action code at 0, so invoke pops first and resets the filter
     * second.
     */
    public MeditationResetAction(NavHostController navHostController, MeditationViewModel meditationViewModel) {
        this.action = 0;
        this.navController = navHostController;
        this.viewModel = meditationViewModel;
    }

    @Override
    public final Object invoke() {
        // Code 0 pops and then resets; code 1 and any other value reset and then pop. Every branch
        // makes the same two calls.
        switch (this.action) {
            case 0:
                ActivityNavigationKt.safePopBackStack(this.navController);
                MeditationScreenEvents.ResetFilter filter = MeditationScreenEvents.ResetFilter.INSTANCE;
                this.viewModel.onEvent(filter);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(MeditationScreenEvents.ResetFilter.INSTANCE);
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(MeditationScreenEvents.ResetFilter.INSTANCE);
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the action code explicitly: 0 behaves like the two-argument constructor, and any other
     * value selects the reset-then-pop order.
     */
    public MeditationResetAction(MeditationViewModel meditationViewModel, NavHostController navHostController, int action) {
        this.action = action;
        this.viewModel = meditationViewModel;
        this.navController = navHostController;
    }
}
