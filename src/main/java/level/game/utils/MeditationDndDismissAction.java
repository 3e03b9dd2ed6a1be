/*
 * This callback tells the meditation view model that the auto Do Not Disturb dialog was dismissed,
 * passing the current share-dialog value. It then calls showDialog on the level context with null,
 * false and null. All three switch branches do the same thing, so the variant passed as the first
 * constructor parameter does not change behaviour.
 */
package level.game.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_mind.presentation.states.MeditationScreenEvents;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.level_core.components.LevelContext;

public final class MeditationDndDismissAction implements Function0 {
    public final int variant;
    public final MeditationViewModel viewModel;
    public final LevelContext levelContext;

    public MeditationDndDismissAction(int index, MeditationViewModel viewModel, LevelContext levelContext) {
        this.variant = index;
        this.viewModel = viewModel;
        this.levelContext = levelContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LevelContext levelContext = this.levelContext;
                // The share-dialog value is read before showDialog runs, so the event carries the
                // state from before that call. The body-section callback does it the other way
                // round and hides the dialog first.
                this.viewModel.onEvent(new MeditationScreenEvents.DismissAutoDndDialog((Boolean) levelContext.getShowShareDialog().getValue()));
                // What these arguments show or hide is decided inside LevelContext; this callback
                // only passes null, false and null.
                levelContext.showDialog(null, false, null);
                return Unit.INSTANCE;
            case 1:
                LevelContext levelContext2 = this.levelContext;
                this.viewModel.onEvent(new MeditationScreenEvents.DismissAutoDndDialog((Boolean) levelContext2.getShowShareDialog().getValue()));
                levelContext2.showDialog(null, false, null);
                return Unit.INSTANCE;
            default:
                LevelContext levelContext3 = this.levelContext;
                this.viewModel.onEvent(new MeditationScreenEvents.DismissAutoDndDialog((Boolean) levelContext3.getShowShareDialog().getValue()));
                levelContext3.showDialog(null, false, null);
                return Unit.INSTANCE;
        }
    }
}
