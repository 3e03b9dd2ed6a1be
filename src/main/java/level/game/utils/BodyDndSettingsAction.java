/*
 * This callback closes the current dialog and tells the body-section view model that the auto Do
 * Not Disturb dialog was dismissed, passing along the share-dialog flag. It then opens the system
 * settings page for notification-policy access. Both switch branches run the same steps, so the
 * variant has no effect on behaviour.
 */
package level.game.utils;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_body.presentation.BodySectionEvents;
import level.game.feature_body.presentation.BodySectionViewModel;
import level.game.level_core.components.LevelContext;

public final class BodyDndSettingsAction implements Function0 {
    public final int variant;
    public final LevelContext levelContext;
    public final BodySectionViewModel bodySectionViewModel;
    public final Context context;

    public BodyDndSettingsAction(LevelContext levelContext, BodySectionViewModel bodySectionViewModel, Context context, int variant) {
        this.variant = variant;
        this.levelContext = levelContext;
        this.bodySectionViewModel = bodySectionViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LevelContext levelContext = this.levelContext;
                levelContext.hideDialog();
                // The share-dialog flag is read after hideDialog has run, so it carries whatever
                // value that call left in the state.
                this.bodySectionViewModel.onEvent(new BodySectionEvents.DismissAutoDndDialog((Boolean) levelContext.getShowShareDialog().getValue()));
                // This is the action of the Android settings screen where the user grants the app
                // access to Do Not Disturb policy.
                Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                // Starting an activity from a Context that is not an Activity throws unless
                // FLAG_ACTIVITY_NEW_TASK is set.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                LevelContext levelContext2 = this.levelContext;
                levelContext2.hideDialog();
                this.bodySectionViewModel.onEvent(new BodySectionEvents.DismissAutoDndDialog((Boolean) levelContext2.getShowShareDialog().getValue()));
                Intent intent2 = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent2);
                return Unit.INSTANCE;
        }
    }
}
