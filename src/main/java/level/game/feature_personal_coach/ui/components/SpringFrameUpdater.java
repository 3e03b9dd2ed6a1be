/*
 * Moves a displayed progress value toward a fixed target once per frame, given each frame's
 * timestamp in nanoseconds as a Long. The gap since the previous frame, kept in
 * lastFrameTimeNanos$delegate, sets how far displayProgress moves, so the motion follows elapsed
 * time rather than frame count. Both switch branches run identical code, so caseIndex has no
 * effect.
 */
package level.game.feature_personal_coach.ui.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SpringFrameUpdater implements Function1 {
    public final int caseIndex;
    public final MutableFloatState $displayProgress;
    public final float $targetProgress;
    public final MutableFloatState $velocity;
    public final MutableLongState lastFrameTimeNanos$delegate;

    public SpringFrameUpdater(float targetProgress, MutableLongState lastFrameTimeNanos$delegate, MutableFloatState velocity, MutableFloatState displayProgress, int caseIndex) {
        this.caseIndex = caseIndex;
        this.$targetProgress = targetProgress;
        this.lastFrameTimeNanos$delegate = lastFrameTimeNanos$delegate;
        this.$velocity = velocity;
        this.$displayProgress = displayProgress;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                long frameTimeNanos = (Long) obj;
                // Zero marks that no earlier frame was seen, so the first call only records its
                // timestamp and leaves progress and velocity untouched; a real timestamp of
                // exactly 0 would be treated the same way.
                if (this.lastFrameTimeNanos$delegate.getLongValue() != 0L) {
                    // Converts the nanosecond gap to seconds; a gap of 16,666,667 ns gives about
                    // 0.0167 s.
                    float deltaSeconds = (frameTimeNanos - this.lastFrameTimeNanos$delegate.getLongValue()) / 1E09F;
                    // Adds the elapsed seconds to the stored velocity on each frame after the
                    // first.
                    this.$velocity.setFloatValue(this.$velocity.getFloatValue() + deltaSeconds);
                    // Exponential smoothing factor towards the target
                    float smoothing = RangesKt.coerceIn(1.0F - (float) Math.exp(deltaSeconds * -2.5F), 0.0F, 1.0F);
                    float current = this.$displayProgress.getFloatValue();
                    // Moves a fraction of the remaining gap: at 0.0167 s the factor is 1 -
                    // e^-0.0417 ≈ 0.041, so going from 0.2 toward 1.0 the value becomes 0.2 + 0.8
                    // × 0.041 ≈ 0.233. The clamp makes a backwards timestamp give factor 0, so
                    // there is no movement, and a very long gap approach factor 1, so the value
                    // lands on the target.
                    this.$displayProgress.setFloatValue((this.$targetProgress - this.$displayProgress.getFloatValue()) * smoothing + current);
                }
                // Recorded on every call, including the first, so the next frame measures from
                // this one.
                this.lastFrameTimeNanos$delegate.setLongValue(frameTimeNanos);
                return Unit.INSTANCE;
            }
            default: {
                long frameTimeNanos = (Long) obj;
                if (this.lastFrameTimeNanos$delegate.getLongValue() != 0L) {
                    float deltaSeconds = (frameTimeNanos - this.lastFrameTimeNanos$delegate.getLongValue()) / 1E09F;
                    this.$velocity.setFloatValue(this.$velocity.getFloatValue() + deltaSeconds);
                    float smoothing = RangesKt.coerceIn(1.0F - (float) Math.exp(deltaSeconds * -2.5F), 0.0F, 1.0F);
                    float current = this.$displayProgress.getFloatValue();
                    this.$displayProgress.setFloatValue((this.$targetProgress - this.$displayProgress.getFloatValue()) * smoothing + current);
                }
                this.lastFrameTimeNanos$delegate.setLongValue(frameTimeNanos);
                return Unit.INSTANCE;
            }
        }
    }
}
