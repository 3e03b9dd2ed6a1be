/*
 * Handles a tap by setting the screen's visibility toggle to true through
 * AstroStoriesScreenKt.setToggle and then running the action, on every call and regardless of the
 * tap offset. Mode picks a branch, but both branches do the same work, so it does not change
 * behaviour.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Tap handler that sets the screen's toggle state and then runs the action
public final class StoriesTapHandler implements Function1<Offset, Unit> {
    public final int mode;
    public final Function0<Unit> action;
    public final MutableState<Boolean> visibleState;

    public StoriesTapHandler(Function0<Unit> action, MutableState<Boolean> visibleState, int mode) {
        this.mode = mode;
        this.action = action;
        this.visibleState = visibleState;
    }

    @Override
    public final Unit invoke(Offset offset) {
        switch (mode) {
            case 0: {
                // The toggle is set before the action runs, so any code inside the action that
                // reads visibleState already sees true.
                AstroStoriesScreenKt.setToggle(visibleState, true);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                AstroStoriesScreenKt.setToggle(visibleState, true);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
