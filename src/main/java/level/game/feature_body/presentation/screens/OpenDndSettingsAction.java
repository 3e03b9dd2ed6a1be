/*
 * Click action for the automatic do-not-disturb warning. It hides the warning through
 * LevelContext, sends the view model a DismissAutoDndDialog event carrying the current
 * autoDndDialogState value, then opens the system screen for notification-policy access. Every
 * variant value runs this same sequence.
 */
package level.game.feature_body.presentation.screens;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_body.presentation.BodySectionEvents;
import level.game.feature_body.presentation.BodySectionViewModel;
import level.game.level_core.components.LevelContext;

public final class OpenDndSettingsAction implements Function0 {
    public final LevelContext levelContext;
    public final BodySectionViewModel viewModel;
    public final Context androidContext;
    public final int variant;

    public OpenDndSettingsAction(LevelContext levelContext, BodySectionViewModel viewModel, Context androidContext, int variant) {
        this.variant = variant;
        this.levelContext = levelContext;
        this.viewModel = viewModel;
        this.androidContext = androidContext;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        switch (variant) {
            case 0:
                LevelContext context = this.levelContext;
                // The dialog state is read after hideWarning returns, so the event carries
                // whatever value that call leaves in autoDndDialogState.
                LevelContext.hideWarning(context);
                BodySectionViewModel model = this.viewModel;
                // Throws ClassCastException if the state is not a SnapshotMutableStateImpl or its
                // value is not a Boolean.
                BodySectionEvents.DismissAutoDndDialog event = new BodySectionEvents.DismissAutoDndDialog(
                        (Boolean) ((SnapshotMutableStateImpl) context.autoDndDialogState).getValue());
                model.onEvent(event);
                // The new-task flag is needed because the stored Context may not be an Activity,
                // and Android requires it when starting an activity from such a context.
                Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                // FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(268435456);
                // The view model event has already been sent by now; if startActivity throws, the
                // dismissal is not reversed.
                this.androidContext.startActivity(intent);
                return Unit.INSTANCE;
            default:
                context = this.levelContext;
                LevelContext.hideWarning(context);
                model = this.viewModel;
                event = new BodySectionEvents.DismissAutoDndDialog(
                        (Boolean) ((SnapshotMutableStateImpl) context.autoDndDialogState).getValue());
                model.onEvent(event);
                intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                // FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(268435456);
                this.androidContext.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
