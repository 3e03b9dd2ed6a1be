/*
 * Sends a fixed event to SupportViewModel.onEvent when invoked: SupportEvents.ShowDropDown for
 * type 0 and SupportEvents.ResetState for every other type value.
 */
package level.game.feature_support.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_support.events.SupportEvents;

public final class SupportEventAction implements Function0 {
    public final int type;
    public final SupportViewModel viewModel;

    /**
     * type alone selects the event, and no other state is read, so repeated invocations resend the
     * same event.
     */
    public SupportEventAction(SupportViewModel supportViewModel, int type) {
        this.type = type;
        this.viewModel = supportViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.viewModel.onEvent(SupportEvents.ShowDropDown.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(SupportEvents.ResetState.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
