package level.game.feature_body.presentation.screens;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_body.presentation.BodySectionEvents;
import level.game.level_core.domain.ActivityResponse;

/**
 * The two constructors differ only in the order of Context and ActivityResponse; both store the
 * same fields.
 */
public final class WorkoutItemActions implements Function0 {
    // selects which workout event is sent
    public final int variant;
    public final Function1 $onEvent;
    public final Context $context;
    public final ActivityResponse $response;

    public WorkoutItemActions(Function1 onEvent, Context context, ActivityResponse activityResponse, int variant) {
        this.variant = variant;
        this.$onEvent = onEvent;
        this.$context = context;
        this.$response = activityResponse;
    }

    public WorkoutItemActions(Function1 onEvent, ActivityResponse activityResponse, Context context, int variant) {
        this.variant = variant;
        this.$onEvent = onEvent;
        this.$response = activityResponse;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 2 send a favorite toggle with false and toast codes 1, 2 and 3. Variant 7
        // and every other value send true with codes 5 and 4. Variants 3 and 4 both delete, and 5
        // and 6 both download.
        switch (this.variant) {
            case 0: {
                ActivityResponse activityResponse = this.$response;
                // A null name is replaced by an empty string so the event always carries a
                // non-null name.
                String name = activityResponse.getName();
                // The id goes through String.valueOf, so a null id would arrive as the text
                // "null".
                this.$onEvent.invoke(new BodySectionEvents.ToggleFavorite(String.valueOf(activityResponse.getId()), name == null ? "" : name, false, new ToastMessageHandler(this.$context, 1)));
                return Unit.INSTANCE;
            }
            case 1: {
                ActivityResponse activityResponse2 = this.$response;
                String name2 = activityResponse2.getName();
                this.$onEvent.invoke(new BodySectionEvents.ToggleFavorite(String.valueOf(activityResponse2.getId()), name2 == null ? "" : name2, false, new ToastMessageHandler(this.$context, 2)));
                return Unit.INSTANCE;
            }
            case 2: {
                ActivityResponse activityResponse3 = this.$response;
                String name3 = activityResponse3.getName();
                this.$onEvent.invoke(new BodySectionEvents.ToggleFavorite(String.valueOf(activityResponse3.getId()), name3 == null ? "" : name3, false, new ToastMessageHandler(this.$context, 3)));
                return Unit.INSTANCE;
            }
            case 3:
                // The whole response and context are handed over here, unlike the favorite events,
                // which carry only id and name.
                this.$onEvent.invoke(new BodySectionEvents.DeleteSingleWorkout(this.$context, this.$response));
                return Unit.INSTANCE;
            case 4:
                this.$onEvent.invoke(new BodySectionEvents.DeleteSingleWorkout(this.$context, this.$response));
                return Unit.INSTANCE;
            case 5:
                this.$onEvent.invoke(new BodySectionEvents.StartDownloadImmediately(this.$context, this.$response));
                return Unit.INSTANCE;
            case 6:
                this.$onEvent.invoke(new BodySectionEvents.StartDownloadImmediately(this.$context, this.$response));
                return Unit.INSTANCE;
            case 7: {
                ActivityResponse activityResponse4 = this.$response;
                String name4 = activityResponse4.getName();
                this.$onEvent.invoke(new BodySectionEvents.ToggleFavorite(String.valueOf(activityResponse4.getId()), name4 == null ? "" : name4, true, new ToastMessageHandler(this.$context, 5)));
                return Unit.INSTANCE;
            }
            default: {
                ActivityResponse activityResponse5 = this.$response;
                String name5 = activityResponse5.getName();
                this.$onEvent.invoke(new BodySectionEvents.ToggleFavorite(String.valueOf(activityResponse5.getId()), name5 == null ? "" : name5, true, new ToastMessageHandler(this.$context, 4)));
                return Unit.INSTANCE;
            }
        }
    }
}
