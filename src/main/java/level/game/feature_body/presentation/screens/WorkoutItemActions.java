/*
 * Turns a tap on a workout item into one BodySectionEvents value sent through onEvent, with the
 * variant choosing which event. Every event is built from the same captured context and
 * ActivityResponse. The response's name and id are read when invoke runs, not when the object is
 * constructed.
 */
package level.game.feature_body.presentation.screens;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_body.presentation.BodySectionEvents;
import level.game.level_core.domain.ActivityResponse;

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

    /**
     * This constructor sets the same fields as the other one; only the parameter order of context
     * and response differs.
     */
    public WorkoutItemActions(Function1 onEvent, ActivityResponse activityResponse, Context context, int variant) {
        this.variant = variant;
        this.$onEvent = onEvent;
        this.$response = activityResponse;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 2 send ToggleFavorite with false and a ToastMessageHandler built with 1, 2
        // or 3. Variants 3 and 4 send DeleteSingleWorkout, and 5 and 6 send
        // StartDownloadImmediately. Variant 7 sends ToggleFavorite with true and handler 5, and
        // any other value, including negatives, sends true with handler 4.
        switch (this.variant) {
            case 0: {
                String name = this.$response.getName();
                // The id is turned into a String with String.valueOf, and a null name becomes an
                // empty string, so the event never receives null for either value.
                this.$onEvent.invoke(new BodySectionEvents.ToggleFavorite(String.valueOf(this.$response.getId()), name == null ? "" : name, false, new ToastMessageHandler(this.$context, 1)));
                return Unit.INSTANCE;
            }
            case 1: {
                String name2 = this.$response.getName();
                this.$onEvent.invoke(new BodySectionEvents.ToggleFavorite(String.valueOf(this.$response.getId()), name2 == null ? "" : name2, false, new ToastMessageHandler(this.$context, 2)));
                return Unit.INSTANCE;
            }
            case 2: {
                String name3 = this.$response.getName();
                this.$onEvent.invoke(new BodySectionEvents.ToggleFavorite(String.valueOf(this.$response.getId()), name3 == null ? "" : name3, false, new ToastMessageHandler(this.$context, 3)));
                return Unit.INSTANCE;
            }
            case 3:
                // The delete and download events carry the context and the whole response, not the
                // extracted id and name.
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
                String name4 = this.$response.getName();
                this.$onEvent.invoke(new BodySectionEvents.ToggleFavorite(String.valueOf(this.$response.getId()), name4 == null ? "" : name4, true, new ToastMessageHandler(this.$context, 5)));
                return Unit.INSTANCE;
            }
            default: {
                String name5 = this.$response.getName();
                this.$onEvent.invoke(new BodySectionEvents.ToggleFavorite(String.valueOf(this.$response.getId()), name5 == null ? "" : name5, true, new ToastMessageHandler(this.$context, 4)));
                return Unit.INSTANCE;
            }
        }
    }
}
