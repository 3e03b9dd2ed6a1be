/*
 * Wraps one of two composable calls behind a single Function2, chosen by which constructor built
 * the object. The callback constructor sets type 0 and renders
 * WidgetInfoScreenKtKt.WidgetInfoHeader; the modifier constructor sets type 1 and renders
 * CustomLinearProgressIndicatorKt.LinearProgressIndicator. Both paths pass the same value and two
 * colors. Only the shared object field differs, and invoke casts it according to type.
 */
package level.game.feature_streak_widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.CustomLinearProgressIndicatorKt;

public final class StreakWidgetProgressLambda implements Function2 {
  /**
   * The constructor fixes type, and invoke uses it to decide how to cast callbackOrModifier; any
   * value other than 0 falls through to the progress-indicator branch.
   */
  public final int type;
  public final float value;
  public final long primaryColor;
  public final long secondaryColor;

  // Holds the close callback (type 0) or the modifier (type 1).
  public final Object callbackOrModifier;

  public StreakWidgetProgressLambda(float value, Modifier modifier, long primaryColor, long secondaryColor, int i) {
    this.type = 1;
    this.value = value;
    this.callbackOrModifier = modifier;
    this.primaryColor = primaryColor;
    this.secondaryColor = secondaryColor;
  }

  public StreakWidgetProgressLambda(float value, long primaryColor, long secondaryColor, Function0 function0, int i) {
    this.type = 0;
    this.value = value;
    this.primaryColor = primaryColor;
    this.secondaryColor = secondaryColor;
    this.callbackOrModifier = function0;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    switch (this.type) {
      case 0:
        Function0 callback = (Function0) this.callbackOrModifier;
        Composer composer = (Composer) obj;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        WidgetInfoScreenKtKt.WidgetInfoHeader(this.value, this.primaryColor, this.secondaryColor, callback, composer, changed);
        return Unit.INSTANCE;
      // Reached for type 1; the cast to Modifier holds because only the modifier constructor sets
      // that type.
      default:
        Modifier modifier = (Modifier) this.callbackOrModifier;
        Composer composer2 = (Composer) obj;
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(3505);
        CustomLinearProgressIndicatorKt.LinearProgressIndicator(this.value, modifier, this.primaryColor, this.secondaryColor, composer2, changed2);
        return Unit.INSTANCE;
    }
  }

}
