/*
 * Wraps a LevelContext as a no-argument callback whose invoke() performs one of a fixed set of
 * actions, chosen by the variant given at construction. Most variants open a dialog, sheet or flow
 * on the context with default arguments. One variant sets a preference flag and one builds a new
 * int state from the timer tick. The object holds no mutable state of its own, so repeated calls
 * with the same variant repeat the same action.
 */
package level.game.ui;

import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.components.LevelContext;

public final class LevelContextAction2 implements Function0 {
    // Selects which action invoke() runs.
    public final int variant;
    /**
     * Target of every branch; invoke() dereferences it on each call, so a null context fails when
     * invoked rather than at construction.
     */
    public final LevelContext levelContext;

    public LevelContextAction2(LevelContext levelContext, int variant) {
        this.variant = variant;
        this.levelContext = levelContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mapping: 0 and 1 open showO1Dialog and 4 opens the default sheet. 6, 7, 8, 12, 14, 19,
        // 21 and 23 open the download-exhausted dialog. 5, 9, 10, 11, 13, 15 to 18, 20, 22 and any
        // value outside 0 to 23 call showFlow; for example variant 30 and variant -1 both reach
        // showFlow.
        switch (this.variant) {
            case 0: {
                // Passes the same null, false, null as case 1, so variants 0 and 1 have the same
                // effect.
                this.levelContext.showO1Dialog(null, false, null);
                return Unit.INSTANCE;
            }
            case 1: {
                this.levelContext.showO1Dialog(null, false, null);
                return Unit.INSTANCE;
            }
            case 2:
                // The only branch that changes stored preference data instead of showing UI; it
                // only ever sets the flag to true, so calling it again just repeats the same
                // write.
                this.levelContext.getDataPreferences().setLightThemeVideoShown(true);
                return Unit.INSTANCE;
            case 3:
                // This is the only branch that returns something other than Unit. The caller
                // receives the result of SnapshotIntStateKt.mutableIntStateOf on the current tick value.
                return SnapshotIntStateKt.mutableIntStateOf(this.levelContext.timerTick.getValue());
            case 4:
                this.levelContext.showDefaultSheet(false, null);
                return Unit.INSTANCE;
            case 5:
                this.levelContext.showFlow(null, false, null);
                return Unit.INSTANCE;
            case 6:
                // Every download-exhausted branch passes the same false, null, null and an empty
                // last string, so those variants differ only in the number the caller chose.
                this.levelContext.showDownloadExhaustedDialog(false, null, null, "");
                return Unit.INSTANCE;
            case 7:
                this.levelContext.showDownloadExhaustedDialog(false, null, null, "");
                return Unit.INSTANCE;
            case 8:
                this.levelContext.showDownloadExhaustedDialog(false, null, null, "");
                return Unit.INSTANCE;
            case 9:
                this.levelContext.showFlow(null, false, null);
                return Unit.INSTANCE;
            case 10:
                this.levelContext.showFlow(null, false, null);
                return Unit.INSTANCE;
            case 11:
                this.levelContext.showFlow(null, false, null);
                return Unit.INSTANCE;
            case 12:
                this.levelContext.showDownloadExhaustedDialog(false, null, null, "");
                return Unit.INSTANCE;
            case 13:
                this.levelContext.showFlow(null, false, null);
                return Unit.INSTANCE;
            case 14:
                this.levelContext.showDownloadExhaustedDialog(false, null, null, "");
                return Unit.INSTANCE;
            case 15:
                this.levelContext.showFlow(null, false, null);
                return Unit.INSTANCE;
            case 16:
                this.levelContext.showFlow(null, false, null);
                return Unit.INSTANCE;
            case 17:
                this.levelContext.showFlow(null, false, null);
                return Unit.INSTANCE;
            case 18:
                this.levelContext.showFlow(null, false, null);
                return Unit.INSTANCE;
            case 19:
                this.levelContext.showDownloadExhaustedDialog(false, null, null, "");
                return Unit.INSTANCE;
            case 20:
                this.levelContext.showFlow(null, false, null);
                return Unit.INSTANCE;
            case 21:
                this.levelContext.showDownloadExhaustedDialog(false, null, null, "");
                return Unit.INSTANCE;
            case 22:
                this.levelContext.showFlow(null, false, null);
                return Unit.INSTANCE;
            case 23:
                this.levelContext.showDownloadExhaustedDialog(false, null, null, "");
                return Unit.INSTANCE;
            default:
                // Catches every variant not listed, negatives included, so an out-of-range variant
                // still shows the flow instead of failing.
                this.levelContext.showFlow(null, false, null);
                return Unit.INSTANCE;
        }
    }
}
