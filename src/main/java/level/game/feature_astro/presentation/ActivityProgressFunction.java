package level.game.feature_astro.presentation;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

import level.game.level_core.components.ActivityCardsKt;
import level.game.level_core.extensions.AudioWaveformPlayerKt;

/**
 * Supplies the current progress as a boxed Float for every kind.
 */
public final class ActivityProgressFunction implements Function0 {
    public final int kind;
    public final MutableFloatState progressState;

    public ActivityProgressFunction(MutableFloatState mutableFloatState, int i) {
        this.kind = i;
        this.progressState = mutableFloatState;
    }

    @Override
    public final Object invoke() {
        StaticProvidableCompositionLocal localActivityProgress;
        switch (this.kind) {
            case 0:
                return Float.valueOf(this.progressState.a());
            case 1:
                return Float.valueOf(this.progressState.a());
            case 2:
                localActivityProgress = ActivityCardsKt.LocalActivityProgress;
                return Float.valueOf(this.progressState.a());
            case 3:
                localActivityProgress = ActivityCardsKt.LocalActivityProgress;
                return Float.valueOf(this.progressState.a());
            // Kinds 0 to 3 return the raw state value. Any other kind reads it through
            // getProgressValue instead.
            default:
                return Float.valueOf(AudioWaveformPlayerKt.getProgressValue(this.progressState));
        }
    }
}
