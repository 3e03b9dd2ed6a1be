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
        switch (this.mode) {
            case 0:
                this.context.showFlow(null, false, null);
                return unit;
            case 1:
                this.context.showDownloadExhausted(false, null, null, "");
                return unit;
            case 2:
                this.context.showFlow(null, false, null);
                return unit;
            default:
                this.context.showDownloadExhausted(false, null, null, "");
                return unit;
        }
    }
}
