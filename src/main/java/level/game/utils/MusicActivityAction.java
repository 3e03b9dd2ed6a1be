/*
 * This callback sends the music view model one event about a single activity. Variants 0, 1, 3 and
 * 4 send a delete request. Variants 2 and 5, and any other value, send an immediate-download
 * request. Both constructors store the same three values and differ only in where the Context and
 * the activity appear in the parameter list.
 */
package level.game.utils;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_music.presentation.MusicScreenEvents;
import level.game.feature_music.presentation.MusicViewModel;
import level.game.level_core.domain.ActivityResponse;

public final class MusicActivityAction implements Function0 {
    public final int variant;
    public final MusicViewModel musicViewModel;
    public final Context context;
    /**
     * Fixed at construction, so the event always concerns this activity, whatever the screen shows
     * later.
     */
    public final ActivityResponse activityResponse;

    /**
     * Context comes before the activity here, which lets Java tell this overload from the next
     * one.
     */
    public MusicActivityAction(MusicViewModel musicViewModel, Context context, ActivityResponse activityResponse, int variant) {
        this.variant = variant;
        this.musicViewModel = musicViewModel;
        this.context = context;
        this.activityResponse = activityResponse;
    }

    public MusicActivityAction(MusicViewModel musicViewModel, ActivityResponse activityResponse, Context context, int variant) {
        this.variant = variant;
        this.musicViewModel = musicViewModel;
        this.activityResponse = activityResponse;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The delete event takes the context first, while the download event below takes
                // the activity first, so the two constructors must be called with different
                // argument orders.
                this.musicViewModel.onEvent(new MusicScreenEvents.OnDeleteCLicked(this.context, this.activityResponse));
                return Unit.INSTANCE;
            case 1:
                this.musicViewModel.onEvent(new MusicScreenEvents.OnDeleteCLicked(this.context, this.activityResponse));
                return Unit.INSTANCE;
            case 2:
                this.musicViewModel.onEvent(new MusicScreenEvents.StartDownloadImmediately(this.activityResponse, this.context));
                return Unit.INSTANCE;
            case 3:
                this.musicViewModel.onEvent(new MusicScreenEvents.OnDeleteCLicked(this.context, this.activityResponse));
                return Unit.INSTANCE;
            case 4:
                this.musicViewModel.onEvent(new MusicScreenEvents.OnDeleteCLicked(this.context, this.activityResponse));
                return Unit.INSTANCE;
            case 5:
                this.musicViewModel.onEvent(new MusicScreenEvents.StartDownloadImmediately(this.activityResponse, this.context));
                return Unit.INSTANCE;
            // Any variant above 5, or a negative one, lands here, so an unexpected value starts a
            // download rather than a delete.
            default:
                this.musicViewModel.onEvent(new MusicScreenEvents.StartDownloadImmediately(this.activityResponse, this.context));
                return Unit.INSTANCE;
        }
    }
}
