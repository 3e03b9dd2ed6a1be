/*
 * Closes the auto-DND dialog when run as a no-argument callback. invoke reads the share-dialog
 * flag from the LevelContext, sends it to the BodySectionViewModel inside a DismissAutoDndDialog
 * event, then calls showDialog with null, false and null, and returns Unit. Both branches of the
 * actionIndex switch do the same steps, so every index gives the same result.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_body.presentation.BodySectionEvents;
import level.game.feature_body.presentation.BodySectionViewModel;
import level.game.level_core.components.LevelContext;

public final class DismissAutoDndAction implements Function0 {
    public final int actionIndex;
    public final LevelContext context;
    public final BodySectionViewModel viewModel;

    public DismissAutoDndAction(BodySectionViewModel bodySectionViewModel, LevelContext levelContext, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = bodySectionViewModel;
        this.context = levelContext;
    }

    @Override
// kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0:
                // The state is cast to SnapshotMutableStateImpl and its value to Boolean, so a
                // different state type or value type throws a ClassCastException here, before any
                // event reaches the view model.
                this.viewModel.onEvent(new BodySectionEvents.DismissAutoDndDialog((Boolean) ((SnapshotMutableStateImpl) this.context.getShowShareDialog()).getValue()));
                // This runs after the event is built, so the event carries the flag as it was read
                // before showDialog is called.
                this.context.showDialog(null, false, null);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(new BodySectionEvents.DismissAutoDndDialog((Boolean) ((SnapshotMutableStateImpl) this.context.getShowShareDialog()).getValue()));
                this.context.showDialog(null, false, null);
                return Unit.INSTANCE;
        }
    }
}
