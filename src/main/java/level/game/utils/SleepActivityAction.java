/*
 * This callback sends the sleep view model one event about a sleep activity captured at
 * construction. Variants 0 and 1 send DeleteSleepActivity, variant 2 sends DeleteSingleSleep, and
 * any other value sends StartDownloadImmediately.
 */
package level.game.utils;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_sleep.presentation.SleepEvents;
import level.game.feature_sleep.presentation.SleepViewModel;
import level.game.level_core.domain.ActivityResponse;

public final class SleepActivityAction implements Function0 {
    public final int variant;
    public final SleepViewModel sleepViewModel;
    public final Context context;
    public final ActivityResponse activityResponse;

    public SleepActivityAction(SleepViewModel sleepViewModel, Context context, ActivityResponse activityResponse, int variant) {
        this.variant = variant;
        this.sleepViewModel = sleepViewModel;
        this.context = context;
        this.activityResponse = activityResponse;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.sleepViewModel.onEvent(new SleepEvents.DeleteSleepActivity(this.context, this.activityResponse));
                return Unit.INSTANCE;
            case 1:
                this.sleepViewModel.onEvent(new SleepEvents.DeleteSleepActivity(this.context, this.activityResponse));
                return Unit.INSTANCE;
            case 2:
                // Variant 2 sends a separate single-item delete event instead of
                // DeleteSleepActivity; the view model decides how the two are handled.
                this.sleepViewModel.onEvent(new SleepEvents.DeleteSingleSleep(this.context, this.activityResponse));
                return Unit.INSTANCE;
            // This covers 3 and every other value, negatives included, so an unexpected variant
            // starts a download.
            default:
                this.sleepViewModel.onEvent(new SleepEvents.StartDownloadImmediately(this.context, this.activityResponse));
                return Unit.INSTANCE;
        }
    }
}
