/*
 * Draws a single piece of support text in one of two styles, chosen by constructor argument order:
 * (String, LevelColors) gives type 0 and (LevelColors, String) gives type 1. Each branch reads the
 * changed flags from its second argument and lets the Composer decide whether to run the body or
 * skip to the end of the group.
 */
package level.game.feature_support.presentation;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.LevelColors;
import level.game.level_resources.theme.TypeKt;

public final class SupportTextLambda implements Function2 {
  public final int type;

  public final LevelColors colors;
  public final String text;

  public SupportTextLambda(String text, LevelColors levelColors) {
    this.type = 0;
    this.text = text;
    this.colors = levelColors;
  }

  public SupportTextLambda(LevelColors levelColors, String text) {
    this.type = 1;
    this.colors = levelColors;
    this.text = text;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    switch (this.type) {
      // Type 0 hands the text to TextKt.c with colors.primaryText and TypeKt.titleLarge.
      case 0:
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
          long j = this.colors.primaryText;
          TextStyle textStyle = TypeKt.titleLarge;
          TextKt.c(this.text, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      // Type 1 uses colors.secondaryText, TypeKt.bodySmall and the value TextUnitKt.c(16) instead,
      // with different trailing flag arguments from type 0.
      default:
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Number) obj2).intValue();
        if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
          TextKt.c(this.text, null, this.colors.secondaryText, TextUnitKt.c(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.bodySmall, composer2, 24576, 0, 131050);
        } else {
          composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }

}
