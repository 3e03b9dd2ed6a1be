/*
 * Holds the arguments for one of two Compose screens and renders that screen when invoked with a
 * Composer. The constructor used picks the screen. The one taking a MostPlayedActivity sets label
 * 0 for MostPopularActivityScreen, and the one taking a String sets label 1 for TopActivityStyle.
 * invoke ignores its second argument and always passes changed flags built from 1.
 */
package level.game.level_core.yearly_wrap.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.yearly_wrap.dto.MostPlayedActivity;

public final class ActivityLambda implements Function2 {
  public final int label;
  public final Typography typography;
  public final String heading;
  public final String desc;
  // a String for the style screen, a MostPlayedActivity for the most popular activity screen
  public final Object detail;

  public ActivityLambda(Typography typography, String heading, String desc, String detail, int changed) {
    this.label = 1;
    this.typography = typography;
    this.heading = heading;
    this.desc = desc;
    this.detail = detail;
  }

  /**
   * The argument order differs from the other constructor, so the two overloads are chosen by
   * signature.
   */
  public ActivityLambda(String heading, MostPlayedActivity detail, Typography typography, String desc, int changed) {
    this.label = 0;
    this.heading = heading;
    this.detail = detail;
    this.typography = typography;
    this.desc = desc;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.label) {
      case 0:
        {
          // The cast holds because only the label-0 constructor sets label 0, and that constructor
          // accepts only a MostPlayedActivity.
          MostPlayedActivity mostPopularActivity = (MostPlayedActivity) this.detail;
          Composer composer = (Composer) composerArg;
          int flags = RecomposeScopeImplKt.updateChangedFlags(1);
          MostPopularActivityKt.MostPopularActivityScreen(this.heading, mostPopularActivity, this.typography, this.desc, composer, flags);
          return Unit.INSTANCE;
        }
      default:
        {
          String text = (String) this.detail;
          Composer composer = (Composer) composerArg;
          int flags = RecomposeScopeImplKt.updateChangedFlags(1);
          TopActivityStyleKt.TopActivityStyle(this.typography, this.heading, this.desc, text, composer, flags);
          return Unit.INSTANCE;
        }
    }
  }
}
