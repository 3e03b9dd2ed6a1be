/*
 * Draws one of two Compose screens from stored typography, heading and description. Label 0 calls
 * IdentityScreen with flags built from 1, and any other label calls WrapUpIntroScreen with flags
 * built from 3073.
 */
package level.game.level_core.yearly_wrap.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
  public final int label;
  public final Typography typography;
  public final String heading;
  public final String desc;

  /**
   * Unlike the sibling lambdas, the label is taken as an argument here, so the caller decides
   * which screen is drawn.
   */
  public ScreenLambda(int changed, Typography typography, String heading, String desc, int label) {
    this.label = label;
    this.typography = typography;
    this.heading = heading;
    this.desc = desc;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    switch (this.label) {
      case 0:
        IdentityScreenKt.IdentityScreen(this.typography, this.heading, this.desc, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      default:
        WrapUpIntroScreenKt.WrapUpIntroScreen(this.typography, this.heading, this.desc, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
  }
}
