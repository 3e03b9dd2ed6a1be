/*
 * Click callback for the activity options bottom sheet. Invoking it logs analytics through
 * EventHelper under the screen label "Activity Options Bottom Sheet", using the captured item id
 * and property map, and then runs the captured completion callback. The kind code chooses between
 * a share click and a rate click. A rate click also records a "Rating" page visit.
 */
package level.game.feature_media_player.audio.presentation;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.data.EventHelper;

public final class ActivityOptionsClick implements Function0 {
    // 0 = share, anything else = rate activity
    public final int $kind;
    public final EventHelper $eventHelper;
    public final String $itemId;
    public final Function0 $onDone;
    public final Object $properties;

    /**
     * The property map is kept as an Object and cast back to Map on every invoke, so the map given
     * here reaches EventHelper as the same object each time.
     */
    public ActivityOptionsClick(EventHelper eventHelper, String itemId, Map properties, Function0 onDone, int kind) {
        this.$kind = kind;
        this.$eventHelper = eventHelper;
        this.$itemId = itemId;
        this.$properties = properties;
        this.$onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.$kind;
        Function0 onDone = this.$onDone;
        Object properties = this.$properties;
        String itemId = this.$itemId;
        EventHelper eventHelper = this.$eventHelper;
        switch (kind) {
            case 0:
                eventHelper.buttonClickedEvent("Share", "Activity Options Bottom Sheet", itemId, (Map) properties);
                // In both branches onDone runs only after every event for that branch has been
                // logged.
                onDone.invoke();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 comes here (e.g. 1 or 5): first a "Rate Activity" button
                // click is logged, then a "Rating" page visit.
                eventHelper.buttonClickedEvent("Rate Activity", "Activity Options Bottom Sheet", itemId, (Map) properties);
                eventHelper.pageVisitEvent("Rating", "Activity Options Bottom Sheet", itemId, (Map) properties);
                onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
