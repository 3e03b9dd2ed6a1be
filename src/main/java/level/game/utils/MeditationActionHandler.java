/*
 * Sends one MeditationScreenEvents for a stored activity and context to
 * MeditationViewModel.onEvent. Kinds 0, 1 and 2 all send DeleteSingleMeditation, and every other
 * kind value sends StartDownloadImmediately.
 */
package level.game.utils;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_mind.presentation.states.MeditationScreenEvents;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.level_core.domain.ActivityResponse;

public final class MeditationActionHandler implements Function0 {
    public final int kind;
    public final MeditationViewModel viewModel;
    public final Context context;
    public final ActivityResponse response;

    public MeditationActionHandler(MeditationViewModel viewModel, Context context, ActivityResponse response, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 share one branch and behave the same. A value of 3 or more, or a negative
        // one, starts a download instead of deleting.
        switch (kind) {
            case 0:
            case 1:
            case 2: {
                MeditationScreenEvents deleteEvent = new MeditationScreenEvents.DeleteSingleMeditation(context, response);
                viewModel.onEvent(deleteEvent);
                return Unit.INSTANCE;
            }
            default: {
                MeditationScreenEvents downloadEvent = new MeditationScreenEvents.StartDownloadImmediately(context, response);
                viewModel.onEvent(downloadEvent);
                return Unit.INSTANCE;
            }
        }
    }
}
