/*
 * Routes a tap on one ActivityResponse to one of two callbacks. A journey goes to onJourneyClick
 * with Boolean.TRUE, its journey data, a source label and the response itself, and any other
 * response goes to onActivityClick alone. The variant fixed at construction decides only that
 * label, and every path returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import level.game.level_core.domain.ActivityResponse;

// Opens a journey or a single activity, tagging journeys with the screen section they came from.
public final class ActivityClickHandler implements Function0 {
    /**
     * Selects the source label: 0 yields "Recent", while 1, 2 or any other value yields "Welcome
     * Banner".
     */
    public final int variant;
    public final ActivityResponse activity;
    public final Function4 onJourneyClick;
    /**
     * Receives the ActivityResponse only; none of the journey arguments reach it.
     */
    public final Function1 onActivityClick;

    public ActivityClickHandler(ActivityResponse response, Function4 onJourneyClick, Function1 onActivityClick, int variant) {
        this.variant = variant;
        this.activity = response;
        this.onJourneyClick = onJourneyClick;
        this.onActivityClick = onActivityClick;
    }

    @Override
    public final Object invoke() {
        // Example: variant 1 with a journey response calls onJourneyClick(TRUE, journeyData,
        // "Welcome Banner", activity). Variant 0 with the same response differs only in sending
        // "Recent".
        switch (variant) {
            case 0: {
                Object sharedState = TodayScreenKt.sharedState;
                // The isJourney() test picks the callback in every case, so a non-journey response
                // reaches onActivityClick the same way whatever the variant.
                if (activity.isJourney()) {
                    onJourneyClick.invoke(Boolean.TRUE, activity.getJourneyData(), "Recent", activity);
                } else {
                    onActivityClick.invoke(activity);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Object sharedState = TodayScreenKt.sharedState;
                if (activity.isJourney()) {
                    onJourneyClick.invoke(Boolean.TRUE, activity.getJourneyData(), "Welcome Banner", activity);
                } else {
                    onActivityClick.invoke(activity);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Object sharedState = TodayScreenKt.sharedState;
                if (activity.isJourney()) {
                    onJourneyClick.invoke(Boolean.TRUE, activity.getJourneyData(), "Welcome Banner", activity);
                } else {
                    onActivityClick.invoke(activity);
                }
                return Unit.INSTANCE;
            }
            default: {
                Object sharedState = TodayScreenKt.sharedState;
                if (activity.isJourney()) {
                    onJourneyClick.invoke(Boolean.TRUE, activity.getJourneyData(), "Welcome Banner", activity);
                } else {
                    onActivityClick.invoke(activity);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
