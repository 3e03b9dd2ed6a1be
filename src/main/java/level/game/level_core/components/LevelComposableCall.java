/*
 * Holds twenty arguments for EventTrackedList in final fields. Each time invoke runs, it casts its
 * first argument to Composer and forwards all twenty in constructor order, returning Unit. Nothing
 * is checked or transformed on the way, so null values reach EventTrackedList as given.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class LevelComposableCall implements Function2 {
    /**
     * Many fields share the List and String types, so constructor arguments given in the wrong
     * order still compile; their positions must match EventTrackedList's parameters.
     */
    public final List items;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final String title;
    public final List entries;
    public final List options;
    public final List tags;
    public final List actions;
    public final List rows;
    public final List extras;
    public final boolean enabled;
    public final String label;
    public final String subtitle;
    /**
     * eventHelper, eventName and metadata are passed along together in this order, and this class
     * uses them for nothing else.
     */
    public final EventHelper eventHelper;
    public final String eventName;
    public final Map metadata;
    /**
     * A raw long passed without conversion.
     */
    public final long labelColor;
    public final String startText;
    public final String endText;

    // The last parameter is not used; invoke() always passes fixed flags.
    public LevelComposableCall(List items, int selectedIndex, Function1 onSelect, Function0 onDismiss, String title,
            List entries, List options, List tags, List actions, List rows, List extras, boolean enabled,
            String label, String subtitle, EventHelper eventHelper, String eventName, Map metadata, long labelColor,
            String startText, String endText, int changed) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.title = title;
        this.entries = entries;
        this.options = options;
        this.tags = tags;
        this.actions = actions;
        this.rows = rows;
        this.extras = extras;
        this.enabled = enabled;
        this.label = label;
        this.subtitle = subtitle;
        this.eventHelper = eventHelper;
        this.eventName = eventName;
        this.metadata = metadata;
        this.labelColor = labelColor;
        this.startText = startText;
        this.endText = endText;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3457);
        // The composer goes in after endText, and the derived mask comes last.
        LevelComposablesKt.EventTrackedList(items, selectedIndex, onSelect, onDismiss, title, entries, options, tags,
                actions, rows, extras, enabled, label, subtitle, eventHelper, eventName, metadata, labelColor,
                startText, endText, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
