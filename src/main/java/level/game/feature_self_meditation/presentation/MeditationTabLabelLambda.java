package level.game.feature_self_meditation.presentation;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.LevelColors;
import level.game.level_resources.theme.TypeKt;

/**
 * Draws a screen title. Variant picks the label, and every branch uses titleStyle and the theme
 * text color.
 */
public final class MeditationTabLabelLambda implements Function2 {
    public final int variant;
    public final LevelColors colors;

    public MeditationTabLabelLambda(int i, LevelColors levelColors) {
        this.variant = i;
        this.colors = levelColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                List list = SelfMeditationSelectionScreenKt.meditationSteps;
                // The second argument is false only when bits 0–1 of the mask equal 2. For
                // example, mask 2 gives false and mask 3 gives true. When q returns false, no text
                // is drawn and F() is called instead.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextStyle textStyle = TypeKt.titleStyle;
                    LevelColors levelColors = this.colors;
                    // The masks 6, 0 and 131066 are fixed and identical in every branch. Only the
                    // label string differs.
                    TextKt.c("Meditation Timer", null, levelColors.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextStyle textStyle2 = TypeKt.titleStyle;
                    LevelColors levelColors2 = this.colors;
                    TextKt.c("Settings", null, levelColors2.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer2, 6, 0, 131066);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextStyle textStyle3 = TypeKt.titleStyle;
                    LevelColors levelColors3 = this.colors;
                    TextKt.c("Support", null, levelColors3.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer3, 6, 0, 131066);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any variant above 2 shows "Your Reported Issues".
            default:
                Composer composer4 = (Composer) obj;
                if (composer4.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextStyle textStyle4 = TypeKt.titleStyle;
                    LevelColors levelColors4 = this.colors;
                    TextKt.c("Your Reported Issues", null, levelColors4.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle4, composer4, 6, 0, 131066);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
