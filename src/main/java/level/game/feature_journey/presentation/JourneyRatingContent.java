package level.game.feature_journey.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

/**
 * Holds every argument of one JourneyRatingScreen call plus its changed and defaults values, so
 * invoke can repeat the same call.
 */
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
     * Many parameters share a type (five ints, six Strings, two Function1s), so swapped arguments
     * compile and only show up as wrong values on screen.
     */
    public JourneyRatingContent(EventHelper eventHelper, String str, boolean z, int i, int i2, int i3, String str2, int i4, String str3, float f, String str4, String str5, String str6, Function1 function1, boolean z2, Function1 function12, int i5, int i6) {
        this.eventHelper = eventHelper;
        this.title = str;
        this.enabled = z;
        this.currentDay = i;
        this.totalDays = i2;
        this.selectedRating = i3;
        this.subtitle = str2;
        this.itemCount = i4;
        this.description = str3;
        this.progress = f;
        this.goal = str4;
        this.subGoal = str5;
        this.feedbackText = str6;
        this.onRatingChange = function1;
        this.isSubmitting = z2;
        this.onEvent = function12;
        this.changed = i5;
        this.defaults = i6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed always has its low bit set before the call, so a stored 6 becomes 7. defaults is
        // passed without that bit.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
        JourneyRatingScreenKt.JourneyRatingScreen(this.eventHelper, this.title, this.enabled, this.currentDay, this.totalDays, this.selectedRating, this.subtitle, this.itemCount, this.description, this.progress, this.goal, this.subGoal, this.feedbackText, this.onRatingChange, this.isSubmitting, this.onEvent, composer, a, a2);
        return Unit.INSTANCE;
    }
}
