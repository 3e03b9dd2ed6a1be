/*
 * Wraps a callback and a visibility MutableState into one no-argument Kotlin function, and
 * caseIndex picks what it does. Index 0 runs the callback and then sets the state to true. Index 1
 * runs the callback and then sets the state to false. Index 2 and above, plus the default branch,
 * set the state to false first and then run the callback.
 */
package level.game.feature_journey.presentation;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_media_player.audio.presentation.LevelPlayerScreenKt;

public final class DismissSheetAction implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int caseIndex;

    public final Function0 action;

    public final MutableState visibleState;

    public DismissSheetAction(Function0 action, MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.visibleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Order matters to anything that reads visibleState. For indexes 0 and 1 the callback sees
        // the old value. For index 2 and above the state already reads false when the callback
        // runs.
        switch (this.caseIndex) {
            case 0:
                this.action.invoke();
                this.visibleState.setValue(Boolean.TRUE);
                return unit;
            case 1:
                float f = LevelPlayerScreenKt.ScreenPadding;
                this.action.invoke();
                this.visibleState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                float f2 = LevelPlayerScreenKt.ScreenPadding;
                this.visibleState.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
            case 3:
                this.visibleState.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
            case 4:
                this.visibleState.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
        }
    }
}
