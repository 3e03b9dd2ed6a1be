package level.game.level_core.yearly_wrap.screens;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.jvm.functions.Function0;

/**
 * Turns progress.e() into an int through MathHelpersKt.c. Label 0 passes 0 and 200, and any other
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
        value = MathHelpersKt.c(((Number) this.progress.e()).floatValue(), 0, 200);
        break;
      default:
        value = MathHelpersKt.c(((Number) this.progress.e()).floatValue(), 0, 34);
        break;
    }
    return value;
  }
}
