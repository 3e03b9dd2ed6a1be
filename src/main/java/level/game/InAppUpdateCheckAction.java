package level.game;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.event.HomeScreenState;
import level.game.level_core.extensions.HelperFunctionsKt;
import level.game.utils.InAppUpdateHelper;

/**
 * Starts an in-app update on demand. All three branches are identical, so the index has no effect.
 */
public final class InAppUpdateCheckAction implements Function0 {
    public final int index;
    public final InAppUpdateHelper inAppUpdateHelper;
    public final ManagedActivityResultLauncher launcher;
    public final Context context;
    public final MutableIntState intState;
    public final State homeScreenState;

    public InAppUpdateCheckAction(InAppUpdateHelper inAppUpdateHelper, ManagedActivityResultLauncher managedActivityResultLauncher, Context context, MutableIntState mutableIntState, State state, int i) {
        this.index = i;
        this.inAppUpdateHelper = inAppUpdateHelper;
        this.launcher = managedActivityResultLauncher;
        this.context = context;
        this.intState = mutableIntState;
        this.homeScreenState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        State state = this.homeScreenState;
        IntState intState = this.intState;
        Context context = this.context;
        ManagedActivityResultLauncher managedActivityResultLauncher = this.launcher;
        InAppUpdateHelper inAppUpdateHelper = this.inAppUpdateHelper;
        switch (i) {
            case 0: {
                // Work is done only when intState.d() returns 0. Any other value makes the call a
                // no-op.
                if (intState.d() == 0) {
                    // Whether the update is flexible is read from the current home state at call
                    // time. false and 2 are passed through unchanged.
                    InAppUpdateHelper.startUpdate$default(inAppUpdateHelper, managedActivityResultLauncher, false, ((HomeScreenState) state.getValue()).updateStatus.isFlexible(), 2);
                    // updateChecked is read right after startUpdate$default returns. If it is
                    // false at that moment, redirectToPlayStore runs as the fallback with the
                    // captured context.
                    if (inAppUpdateHelper.updateChecked) {
                        return Unit.INSTANCE;
                    }
                    HelperFunctionsKt.redirectToPlayStore(context);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (intState.d() == 0) {
                    InAppUpdateHelper.startUpdate$default(inAppUpdateHelper, managedActivityResultLauncher, false, ((HomeScreenState) state.getValue()).updateStatus.isFlexible(), 2);
                    if (inAppUpdateHelper.updateChecked) {
                        return Unit.INSTANCE;
                    }
                    HelperFunctionsKt.redirectToPlayStore(context);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (intState.d() == 0) {
                    InAppUpdateHelper.startUpdate$default(inAppUpdateHelper, managedActivityResultLauncher, false, ((HomeScreenState) state.getValue()).updateStatus.isFlexible(), 2);
                    if (inAppUpdateHelper.updateChecked) {
                        return Unit.INSTANCE;
                    }
                    HelperFunctionsKt.redirectToPlayStore(context);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
