/*
 * Closes the auto Do Not Disturb prompt and sends the user to the system screen where notification
 * policy access is granted. invoke hides the dialog through levelContext, reports the dismissal to
 * the meditation view model, and then starts the settings activity from androidContext, in that
 * order.
 */
package level.game.utils;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_mind.presentation.states.MeditationScreenEvents;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.level_core.components.LevelContext;

/**
 * A no-argument callback that Kotlin or Compose code can call directly; both paths through invoke
 * return Unit.INSTANCE.
 */
public final class DndAccessRequest implements Function0
{
    /**
     * Picks the branch in invoke; as written, 0 and every other value run the same three steps.
     */
    public final int kind;

    public DndAccessRequest(
            LevelContext levelContext,
            MeditationViewModel meditationViewModel,
            Context context,
            int kind)
    {
        this.kind=kind;
        this.levelContext=levelContext;
        this.viewModel=meditationViewModel;
        this.androidContext=context;

    }

    public final LevelContext levelContext;

    public final MeditationViewModel viewModel;

    public final Context androidContext;

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                levelContext.hideDialog();

                // The event carries the current value of getShowShareDialog, which must be a
                // SnapshotMutableStateImpl holding a Boolean or the casts throw.
                viewModel.onEvent(
                        new MeditationScreenEvents.
                                DismissAutoDndDialog((Boolean)((SnapshotMutableStateImpl) levelContext.getShowShareDialog()).getValue()
                ));
                Intent intentR= new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");

                // androidContext must be a ComponentActivity, otherwise the cast throws
                // ClassCastException before the settings intent is sent.
                intentR.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((ComponentActivity)androidContext).startActivity(intentR);
                return Unit.INSTANCE;
        }
        levelContext.hideDialog();

        viewModel.onEvent(
                new MeditationScreenEvents.
                        DismissAutoDndDialog((Boolean)((SnapshotMutableStateImpl) levelContext.getShowShareDialog()).getValue()
        ));

        Intent intentR= new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
        intentR.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((ComponentActivity)androidContext).startActivity(intentR);

        return Unit.INSTANCE;
    }
}
