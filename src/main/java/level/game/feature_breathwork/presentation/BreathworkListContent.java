/*
 * Captures the arguments of one BreathworkListScreen call so Compose can replay it. The
 * constructor stores the screen state, styling, paddings, image map and callbacks. invoke takes
 * the Composer, converts the single changed-flag word and calls BreathworkListScreen with the
 * stored values in constructor order. It mirrors WorkoutPlannerProfileContent but carries one flag
 * word instead of two.
 */
package level.game.feature_breathwork.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.level_core.data.EventHelper;

public final class BreathworkListContent implements Function2 {
    public final BreathworkScreenState screenState;
    public final Typography typography;
    /**
     * Both paddings are passed on as the float values given, with no unit conversion here.
     */
    public final float horizontalPadding;
    public final float verticalPadding;
    public final Function1 onEvent;
    public final Function3 itemContent;
    public final EventHelper eventHelper;
    public final Map images;
    public final Function2 onItemClick;
    public final Function1 onCategorySelect;
    public final Function2 onPlayClick;
    public final int changed;

    public BreathworkListContent(BreathworkScreenState breathworkScreenState, Typography typography, float horizontalPadding, float verticalPadding, Function1 onEvent, Function3 itemContent, EventHelper eventHelper, Map images, Function2 onItemClick, Function1 onCategorySelect, Function2 onPlayClick, int changed) {
        this.screenState = breathworkScreenState;
        this.typography = typography;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.onEvent = onEvent;
        this.itemContent = itemContent;
        this.eventHelper = eventHelper;
        this.images = images;
        this.onItemClick = onItemClick;
        this.onCategorySelect = onCategorySelect;
        this.onPlayClick = onPlayClick;
        this.changed = changed;
    }

    @Override
// kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Integer and dereferenced, so a null or non-Integer
        // throws before the screen call, and its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 turns a changed of 0 into 1, or 4 into 5, and leaves an odd value such as
        // 5 unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // A trailing 0 fills the last int parameter, and images, itemContent and the click
        // callbacks are forwarded untouched.
        BreathWorksListScreenKt.BreathworkListScreen(this.screenState, this.typography, this.horizontalPadding, this.verticalPadding, this.onEvent, this.itemContent, this.eventHelper, this.images, this.onItemClick, this.onCategorySelect, this.onPlayClick, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
