/*
 * Runs when Apply is pressed on the player's bottom sheet. It logs the click with the chosen bead
 * count and speed, passes a changed bead count on only if it meets the minimum, passes the speed
 * on when speed changes are allowed, and then closes the sheet. The chosen values come from the
 * two Compose states, while currentBeadCount is the count in effect when the action was built.
 */
package level.game.feature_media_player.audio.presentation;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.data.EventHelper;

public final class ApplySettingsAction implements Function0 {
    public final Context context;
    public final MutableIntState beadCountState;
    /**
     * Compared with beadCountState so that an unchanged count is not reported back.
     */
    public final int currentBeadCount;
    public final Function1 onBeadCountChange;
    public final EventHelper eventHelper;
    public final MutableState speedState;
    public final Function1 onSheetVisibilityChange;
    public final boolean canChangeSpeed;
    public final Function1 onSpeedChange;

    public ApplySettingsAction(EventHelper eventHelper, int currentBeadCount, Function1 onBeadCountChange, Context context, boolean canChangeSpeed, Function1 onSpeedChange, Function1 onSheetVisibilityChange, MutableIntState beadCountState, MutableState speedState) {
        this.eventHelper = eventHelper;
        this.currentBeadCount = currentBeadCount;
        this.onBeadCountChange = onBeadCountChange;
        this.context = context;
        this.canChangeSpeed = canChangeSpeed;
        this.onSpeedChange = onSpeedChange;
        this.onSheetVisibilityChange = onSheetVisibilityChange;
        this.beadCountState = beadCountState;
        this.speedState = speedState;
    }

    @Override
    public final Object invoke() {
        EventHelper eventHelper = this.eventHelper;
        // The event records the selected values even when the bead count is rejected afterwards.
        Pair pair = new Pair("bead_count", String.valueOf(this.beadCountState.getIntValue()));
        MutableState speedState = this.speedState;
        Map params = MapsKt.mapOf(pair, new Pair("speed", (String) speedState.getValue()));
        eventHelper.buttonClickedEvent("Apply", "Bottom Sheet", "Digi Mala Player", params);
        MutableIntState beadCountState = this.beadCountState;
        // A new count is applied only if it differs from the current one and is at least 11. With a
        // current count of 8, choosing 10 shows a toast and 12 is applied. With 20, choosing 15 is
        // applied.
        if (beadCountState.getIntValue() != this.currentBeadCount) {
            if (beadCountState.getIntValue() >= 11) {
                this.onBeadCountChange.invoke(Integer.valueOf(beadCountState.getIntValue()));
            } else {
                // Duration 0 is Toast.LENGTH_SHORT. After the toast the old count stays, and the
                // sheet still closes.
                Toast.makeText(this.context, "Bead count can’t be below 11", 0).show();
            }
        }
        // Speed is applied whether or not the bead count was accepted.
        if (this.canChangeSpeed) {
            this.onSpeedChange.invoke((String) speedState.getValue());
        }
        // FALSE hides the sheet on every path.
        this.onSheetVisibilityChange.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
