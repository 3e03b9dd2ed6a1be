/*
 * Re-runs the AudioWaveform composable with the captured width, height and color whenever it is
 * invoked with a Composer and a changed-flags argument, then returns Unit.
 */
package level.game.level_core.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class WaveformRenderer implements Function2 {
    public final float width;
    public final float height;
    public final long color;
    public final int sampleCount;

    /**
     * The parameter order (width, height, sampleCount, color) differs from the order of the
     * AudioWaveform call (width, height, color). Callers must put the mask third and the color
     * fourth.
     */
    public WaveformRenderer(float width, float height, int sampleCount, long color) {
        this.width = width;
        this.height = height;
        this.color = color;
        this.sampleCount = sampleCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue = (Integer) changedArg;
        // AudioWaveform has no sample-count parameter: the fourth captured int is the call's changed mask.
        AudioWaveformPlayerKt.AudioWaveform(this.width, this.height, this.color, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.sampleCount | 1));
        // ORing in 1 sets bit 0 of the captured mask before it passes through updateChangedFlags;
        // for example, a captured 6 becomes 7. Unit.INSTANCE is returned because Function2 needs
        // an Object result.
        return Unit.INSTANCE;
    }
}
