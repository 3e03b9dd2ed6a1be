package level.game.feature_body.presentation.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.components.LevelContext;

/**
 * No-argument callback on a LevelContext. Modes 0 and 2 both hide the flow dialog. Mode 1 and every other
 * mode call showDownloadExhausted with false, two nulls and an empty string.
 */
public final class LevelContextAction implements Function0 {
    public final int mode;
    public final LevelContext context;

    public LevelContextAction(LevelContext levelContext, int mode) {
        this.mode = mode;
        this.context = levelContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LevelContext levelContext = this.context;
        switch (this.mode) {
            case 0:
                levelContext.showFlow(null, false, null);
                return unit;
            case 1:
                levelContext.showDownloadExhausted(false, null, null, "");
                return unit;
            case 2:
                levelContext.showFlow(null, false, null);
                return unit;
            default:
                levelContext.showDownloadExhausted(false, null, null, "");
                return unit;
        }
    }
}
