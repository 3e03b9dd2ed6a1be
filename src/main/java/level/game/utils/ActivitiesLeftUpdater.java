/*
 * Turns a remaining-activities count into the legacy dialog on the shared LevelContext. That
 * dialog gets a MusicActivityAction built from the stored view model, response and context. The
 * kind field only picks the integer passed to MusicActivityAction: 2 for kind 0, 6 for kind 1 and
 * 5 for any other value. The two dialog text states are filled identically in every branch.
 */
package level.game.utils;

import android.content.Context;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import level.game.feature_music.presentation.MusicViewModel;
import level.game.level_core.components.LevelContext;
import level.game.level_core.domain.ActivityResponse;

/**
 * Implements Kotlin's Function1 so it can be passed where a one-argument lambda is expected, and
 * invoke always returns Unit.INSTANCE.
 */
public final class ActivitiesLeftUpdater implements Function1 {
    public final int kind;
    public final LevelContext levelContext;
    public final Context context;
    public final MusicViewModel viewModel;
    public final ActivityResponse response;

    public ActivitiesLeftUpdater(LevelContext levelContext, Context context, MusicViewModel viewModel, ActivityResponse response, int kind) {
        this.kind = kind;
        this.levelContext = levelContext;
        this.context = context;
        this.viewModel = viewModel;
        this.response = response;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be an Integer: any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing, before any dialog state changes.
        int intValue = (Integer) p1;
        switch (kind) {
            case 0:
                // The dialog is shown first and its texts are set afterwards. For an input of 3,
                // the upsell state receives "3 Activities Left", and the referral text is two
                // string resources joined around "3" with single spaces.
                levelContext.setLegacyDialogVisible(true,
                        new MusicActivityAction(viewModel, response, context, 2));
                ((SnapshotMutableStateImpl) levelContext.getShowUpsellDialog()).setValue(intValue + " Activities Left");
                ((SnapshotMutableStateImpl) levelContext.referralDialogText).setValue(context.getString(2132017323) + " " + intValue + " " + context.getString(2132017183)) ;

                break;
            case 1:
                levelContext.setLegacyDialogVisible(true,
                        new MusicActivityAction(viewModel, response, context, 6));
                ((SnapshotMutableStateImpl) levelContext.getShowUpsellDialog()).setValue(intValue + " Activities Left");
                ((SnapshotMutableStateImpl) levelContext.referralDialogText).setValue(context.getString(2132017323) + " " + intValue + " " + context.getString(2132017183)) ;
                break;
            // Every kind other than 0 or 1, negatives included, ends here and passes 5 to
            // MusicActivityAction.
            default:
                levelContext.setLegacyDialogVisible(true,
                        new MusicActivityAction(viewModel, response, context, 5));
                ((SnapshotMutableStateImpl) levelContext.getShowUpsellDialog()).setValue(intValue + " Activities Left");
                ((SnapshotMutableStateImpl) levelContext.referralDialogText).setValue(context.getString(2132017323) + " " + intValue + " " + context.getString(2132017183)) ;
                break;
        }
        return Unit.INSTANCE;
    }
}
