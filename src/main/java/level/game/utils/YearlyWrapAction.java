/*
 * This callback maps its variant to one yearly-wrap view model call: 0 marks the wrap completed, 1
 * marks it skipped, and any other value toggles mute.
 */
package level.game.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.yearly_wrap.YearlyWrapViewModel;

public final class YearlyWrapAction implements Function0 {
    public final int variant;
    public final YearlyWrapViewModel viewModel;

    public YearlyWrapAction(YearlyWrapViewModel yearlyWrapViewModel, int variant) {
        this.variant = variant;
        this.viewModel = yearlyWrapViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.wrapCompleted();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.wrapSkipped();
                return Unit.INSTANCE;
            // Every variant except 0 and 1 ends up here, so an unexpected value toggles mute.
            default:
                this.viewModel.toggleMute();
                return Unit.INSTANCE;
        }
    }
}
