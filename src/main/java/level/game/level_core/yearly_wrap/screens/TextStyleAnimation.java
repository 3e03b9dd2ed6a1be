/*
 * Returns a TextStyle blended between two styles by the current value of an Animatable, so a
 * composable can read it while the animation runs. Both label values compute the same blend.
 */
package level.game.level_core.yearly_wrap.screens;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;

import kotlin.jvm.functions.Function0;

public final class TextStyleAnimation implements Function0 {
  public final int label;
  public final TextStyle styleA;
  public final TextStyle styleB;
  public final Animatable progress;

  public TextStyleAnimation(TextStyle styleA, TextStyle styleB, Animatable progress, int label) {
    this.label = label;
    this.styleA = styleA;
    this.styleB = styleB;
    this.progress = progress;
  }

  @Override
  public final Object invoke() {
    switch (this.label) {
      case 0:
        {
          float fraction = ((Number) this.progress.getValue()).floatValue();
          // A fraction of 0 yields styleA, 1 yields styleB, and 0.5 lies midway between them.
          return TextStyleKt.lerp(this.styleA, this.styleB, fraction);
        }
      default:
        {
          float fraction = ((Number) this.progress.getValue()).floatValue();
          return TextStyleKt.lerp(this.styleA, this.styleB, fraction);
        }
    }
  }
}
