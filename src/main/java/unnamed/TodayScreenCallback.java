/*
 * Holds one of two actions for the today screen behind a Function0, storing its inputs in four
 * untyped slots whose types depend on the mode. Mode 0 writes a string into three MutableState
 * holders. Any other mode starts an in-app update and opens the store listing when the helper
 * reports that no update check happened.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.extensions.RedirectToPlayStoreKt;
import level.game.utils.InAppUpdateHelper;

public final class TodayScreenCallback implements Function0 {
    public final int mode;
    /**
     * The slots are cast only in invoke, so objects of the wrong type for the mode fail with
     * ClassCastException when the callback runs, not when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TodayScreenCallback(int mode, Object first, Object second, Object third, Object fourth) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                String value = (String) this.first;
                MutableState hideState = (MutableState) this.second;
                MutableState valueState = (MutableState) this.third;
                MutableState showState = (MutableState) this.fourth;
                Object screenMarker = TodayScreenKt.initMarker;
                // The hide flag is cleared and the value is stored before the show flag turns
                // true, so code reacting to the show flag finds the new value already set.
                hideState.setValue(Boolean.FALSE);
                valueState.setValue(value);
                showState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                // Here the first to fourth slots must be the update helper, the result launcher,
                // the screen state and a Context, in that order.
                InAppUpdateHelper inAppUpdateHelper = (InAppUpdateHelper) this.first;
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.second;
                TodayScreenState state = (TodayScreenState) this.third;
                Context context = (Context) this.fourth;
                // the third parameter gets its default value (false), as the call's mask 4 gave it
                inAppUpdateHelper.startUpdateFlow(launcher, state.isNewUpdateAvailableData().getForceUpdate(), false);
                // The flag is read after startUpdateFlow returns; when it is still false, the user
                // is sent to the store listing through the Context instead.
                if (!inAppUpdateHelper.getUpdateChecked()) {
                    RedirectToPlayStoreKt.redirectToPlayStore(context);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
