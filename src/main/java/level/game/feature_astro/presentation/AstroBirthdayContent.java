/*
 * Replays one of three birthday-entry pickers from AstroBirthdayKt when Compose restarts a group.
 * Kind 0 calls AstroDatePicker, kind 1 calls AstroLocationPicker, and any other value calls
 * AstroTimePicker. All three receive the same title, event callback, click callback and
 * EventHelper, plus the stored changedFlags with bit 1 ORed in. The first constructor takes kind
 * from the caller. The second fixes kind to 2 and takes title last, matching the time picker's
 * argument order.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class AstroBirthdayContent implements Function2 {
    public final int kind;
    public final String title;
    public final Function1 onEvent;
    public final Function0 onClick;
    public final EventHelper eventHelper;
    public final int changedFlags;

    /**
     * The caller chooses kind here. Passing 2, or any value other than 0 or 1, reaches the time
     * picker through the default branch.
     */
    public AstroBirthdayContent(String title, Function1 onEvent, Function0 onClick, EventHelper eventHelper, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.onEvent = onEvent;
        this.onClick = onClick;
        this.eventHelper = eventHelper;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The boxed Integer argument is unboxed and its value discarded.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AstroBirthdayKt.AstroDatePicker(this.title, this.onEvent, this.onClick, this.eventHelper, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AstroBirthdayKt.AstroLocationPicker(this.title, this.onEvent, this.onClick, this.eventHelper, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The time picker takes title after the EventHelper, unlike the other two pickers,
                // so the arguments are reordered here.
                AstroBirthdayKt.AstroTimePicker(this.onEvent, this.onClick, this.eventHelper, this.title, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    public AstroBirthdayContent(Function1 onEvent, Function0 onClick, EventHelper eventHelper, String title, int changedFlags) {
        this.kind = 2;
        this.onEvent = onEvent;
        this.onClick = onClick;
        this.eventHelper = eventHelper;
        this.title = title;
        this.changedFlags = changedFlags;
    }
}
