/*
 * Holds the arguments for one of three Compose screens and draws it when invoked. The
 * constructor's parameter order sets the label: 0 draws HighestStreakScreen, 1 draws
 * SpotlightScreen, and any other value draws StyleDescriptionScreen. Each screen receives the
 * stored fields in its own parameter order, and every draw passes flags built from 1.
 */
package level.game.level_core.yearly_wrap.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
  public final int label;
  public final int currentPage;
  public final Typography typography;
  public final String heading;
  public final String desc;

  /**
   * Parameters (int, Typography, String, String) select label 0. The other two constructors
   * reorder the same types so each overload is distinct.
   */
  public ScreenContentLambda(int currentPage, Typography typography, String heading, String desc, int changed) {
    this.label = 0;
    this.currentPage = currentPage;
    this.typography = typography;
    this.heading = heading;
    this.desc = desc;
  }

  public ScreenContentLambda(Typography typography, int currentPage, String heading, String desc, int changed) {
    this.label = 1;
    this.typography = typography;
    this.currentPage = currentPage;
    this.heading = heading;
    this.desc = desc;
  }

  public ScreenContentLambda(String heading, String desc, Typography typography, int currentPage, int changed) {
    this.label = 2;
    this.heading = heading;
    this.desc = desc;
    this.typography = typography;
    this.currentPage = currentPage;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    // The flags are computed once before the switch and shared by all three branches.
    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
    switch (this.label) {
      case 0:
        HighestScreenKt.HighestStreakScreen(this.currentPage, this.typography, this.heading, this.desc, composer, flags);
        return Unit.INSTANCE;
      case 1:
        SpotlightScreenKt.SpotlightScreen(this.typography, this.currentPage, this.heading, this.desc, composer, flags);
        return Unit.INSTANCE;
      default:
        StyleDescriptionScreenKt.StyleDescriptionScreen(this.heading, this.desc, this.typography, this.currentPage, composer, flags);
        return Unit.INSTANCE;
    }
  }
}
