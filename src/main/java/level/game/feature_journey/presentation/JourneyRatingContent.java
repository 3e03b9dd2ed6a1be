/*
 * Stores the full argument list of JourneyRatingScreenKt.JourneyRatingScreen, including its
 * changed and defaults masks, so the screen can be composed again later from a Composer alone.
 * invoke unboxes and drops its int argument and normalises the saved masks. It then forwards the
 * sixteen stored values in constructor order.
 */
package level.game.feature_journey.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class JourneyRatingContent implements Function2 {

    public final EventHelper eventHelper;

    public final String title;

    public final boolean enabled;

    public final int currentDay;

    public final int totalDays;

    public final int selectedRating;

    public final String subtitle;

    public final int itemCount;

    public final String description;

    public final float progress;

    public final String goal;

    public final String subGoal;

    public final String feedbackText;

    public final Function1 onRatingChange;

    public final boolean isSubmitting;

    public final Function1 onEvent;

    public final int changed;

    public final int defaults;

    /**
     * Each field is final and set once here. Every re-invocation therefore renders with the values
     * captured at construction, and new values need a new instance.
     */
    public JourneyRatingContent(EventHelper eventHelper, String title, boolean enabled, int currentDay, int totalDays, int selectedRating, String subtitle, int itemCount, String description, float progress, String goal, String subGoal, String feedbackText, Function1 onRatingChange, boolean isSubmitting, Function1 onEvent, int changed, int defaults) {
        this.eventHelper = eventHelper;
        this.title = title;
        this.enabled = enabled;
        this.currentDay = currentDay;
        this.totalDays = totalDays;
        this.selectedRating = selectedRating;
        this.subtitle = subtitle;
        this.itemCount = itemCount;
        this.description = description;
        this.progress = progress;
        this.goal = goal;
        this.subGoal = subGoal;
        this.feedbackText = feedbackText;
        this.onRatingChange = onRatingChange;
        this.isSubmitting = isSubmitting;
        this.onEvent = onEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing 1 into the saved changed mask before normalising marks the call as forced, so the
        // screen body is not skipped on this pass.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
        // Several neighbouring arguments share a type, such as the three ints currentDay,
        // totalDays and selectedRating. Swapping two of them would still compile but pass the
        // wrong values.
        JourneyRatingScreenKt.JourneyRatingScreen(this.eventHelper, this.title, this.enabled, this.currentDay, this.totalDays, this.selectedRating, this.subtitle, this.itemCount, this.description, this.progress, this.goal, this.subGoal, this.feedbackText, this.onRatingChange, this.isSubmitting, this.onEvent, composer, a, a2);
        return Unit.INSTANCE;
    }
}
