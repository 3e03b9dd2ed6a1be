/*
 * This callback stops the yearly-wrap audio and pops the navigation back stack. Variant 0 first
 * marks the wrap as skipped; any other variant only stops the audio and leaves.
 */
package level.game.utils;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.extensions.ActivityNavigationKt;
import level.game.level_core.yearly_wrap.YearlyWrapViewModel;

public final class YearlyWrapBackAction implements Function0 {
    public final int variant;
    public final YearlyWrapViewModel viewModel;
    public final NavHostController navController;

    public YearlyWrapBackAction(YearlyWrapViewModel viewModel, NavHostController navController, int index) {
        this.variant = index;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                YearlyWrapViewModel yearlyWrapViewModel = this.viewModel;
                // The skip is recorded before the audio stops and before the screen is popped.
                yearlyWrapViewModel.wrapSkipped();
                yearlyWrapViewModel.stopAudio();
                ActivityNavigationKt.safePopBackStack(this.navController);
                break;
            default:
                this.viewModel.stopAudio();
                ActivityNavigationKt.safePopBackStack(this.navController);
                break;
        }
        // Both branches break to this single return instead of returning inside the switch.
        return Unit.INSTANCE;
    }
}
