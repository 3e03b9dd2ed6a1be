/*
 * Reports a button click from the activity options bottom sheet to EventHelper and then runs the
 * caller's callback. The constructor used fixes kind, and invoke() branches on it: kind 0 logs an
 * add or remove favorite click, and any other kind logs an add reminder click plus, when flag is
 * set, a Reminder page visit.
 */
package level.game.feature_media_player.audio.presentation;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.data.EventHelper;

public final class ActivityOptionsAction implements Function0 {
    // 0 logs the favorite toggle, 1 logs the reminder action
    public final int kind;
    public final EventHelper eventHelper;
    public final String label;
    public final Object properties;
    public final boolean flag;
    public final Function0 callback;

    /**
     * Reminder variant, kind 1. Only the parameter order tells it apart from the favorite
     * constructor: here label and the Map come before flag.
     */
    public ActivityOptionsAction(EventHelper eventHelper, String label, Map properties, boolean flag, Function0 callback) {
        this.kind = 1;
        this.eventHelper = eventHelper;
        this.label = label;
        this.properties = properties;
        this.flag = flag;
        this.callback = callback;
    }

    public ActivityOptionsAction(EventHelper eventHelper, boolean flag, String label, Map properties, Function0 callback) {
        this.kind = 0;
        this.eventHelper = eventHelper;
        this.flag = flag;
        this.label = label;
        this.properties = properties;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // flag true logs "Remove Favorite" and false logs "Add Favorite". In both branches
                // the callback runs only after the events are logged.
                this.eventHelper.buttonClickedEvent(this.flag ? "Remove Favorite" : "Add Favorite", "Activity Options Bottom Sheet", this.label, (Map) this.properties);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.eventHelper.buttonClickedEvent("Add Reminder", "Activity Options Bottom Sheet", this.label, (Map) this.properties);
                if (this.flag) {
                    this.eventHelper.pageVisitEvent("Reminder", "Activity Options Bottom Sheet", this.label, (Map) this.properties);
                }
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
