package level.game.level_core.yearly_wrap.screens;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.jvm.functions.Function0;

/**
 * Turns the progress animation's value into an int through lerp. Label 0 passes 0 and 200, and any other
 * label passes 0 and 34.
 */
public final class AnimatedClampedInt implements Function0 {
  public final int label;
  public final Animatable progress;

  public AnimatedClampedInt(Animatable progress, int label) {
    this.label = label;
    this.progress = progress;
  }

  @Override
  public final Object invoke() {
    int value;
    switch (this.label) {
      case 0:
        value = MathHelpersKt.lerp(0, 200, ((Number) this.progress.getValue()).floatValue());
        break;
      default:
        value = MathHelpersKt.lerp(0, 34, ((Number) this.progress.getValue()).floatValue());
        break;
    }
    return value;
  }
}
