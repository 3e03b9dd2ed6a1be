/*
 * Captures the arguments of one widget-info item and replays them into
 * WidgetInfoScreenKtKt.WidgetInfoItem whenever it is invoked as a two-argument function with a
 * Composer. The constructor only copies values into final fields. invoke casts its first argument
 * to Composer, ignores the second, and passes every stored field in constructor order along with a
 * changed-flags value.
 */
package level.game.feature_streak_widget;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StreakWidgetContent implements Function2 {
  public final int iconRes;
  public final BiasAlignment contentAlignment;
  public final BiasAlignment textAlignment;
  public final int index;
  public final Typography typography;
  public final float width;
  public final String text;
  public final float height;
  public final Modifier modifier;

  /**
   * The first BiasAlignment becomes contentAlignment and the second becomes textAlignment, and
   * invoke forwards them in that same order, so swapping the two arguments here swaps them in the
   * rendered item.
   */
  public StreakWidgetContent(int iconRes, String text, float width, float height, BiasAlignment biasAlignment, BiasAlignment biasAlignment2, Modifier modifier, int index, Typography typography, int i3) {
    this.iconRes = iconRes;
    this.text = text;
    this.width = width;
    this.height = height;
    this.contentAlignment = biasAlignment;
    this.textAlignment = biasAlignment2;
    this.modifier = modifier;
    this.index = index;
    this.typography = typography;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int changed = RecomposeScopeImplKt.updateChangedFlags(221233);
    WidgetInfoScreenKtKt.WidgetInfoItem(this.iconRes, this.text, this.width, this.height, this.contentAlignment, this.textAlignment, this.modifier, this.index, this.typography, composer, changed);
    return Unit.INSTANCE;
  }

}
