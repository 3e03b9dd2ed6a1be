package level.game.feature_astro.presentation;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_mantra_meditation.presentation.MantraInsightsKt;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

/**
 * Composable body chosen by kind: 0 and 1 draw a text label, and any other kind calls NumberStat.
 * The four-argument constructor takes kind from the caller. The three-argument one always sets
 * kind 2.
 */
public final class SelectableLabel implements Function2 {
    public final int kind;
    public final int itemIndex;
    public final int selectedIndex;
    public final String text;

    public SelectableLabel(int itemIndex, int selectedIndex, int kind, String text) {
        this.kind = kind;
        this.itemIndex = itemIndex;
        this.selectedIndex = selectedIndex;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                Integer it = (Integer) changedArg;
                int value = it.intValue();
                // Whether the label is drawn or the group is skipped depends only on bit 0 of the
                // changed value and on whether its low two bits equal 2.
                if (composer.shouldExecute((value & 3) != 2, value & 1)) {
                    // Labels other than the selected one are drawn at 40% alpha.
                    TextKt.c(this.text, null, Color.c(this.itemIndex == this.selectedIndex ? 1.0f : 0.4f, Color.f), 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, TypeKt.bodyLarge, composer, 0, 0, 130042);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                Integer it2 = (Integer) changedArg;
                int value2 = it2.intValue();
                if (composer2.shouldExecute((value2 & 3) != 2, value2 & 1)) {
                    // Same as kind 0, but the base colour is the theme's textColor, so the label
                    // follows the current theme. The unselected ones still get 40% alpha.
                    TextKt.c(this.text, null, Color.c(this.itemIndex == this.selectedIndex ? 1.0f : 0.4f, LevelTheme.getColors(composer2).textColor), 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, TypeKt.bodyLarge, composer2, 0, 0, 130042);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The changed argument is unboxed and dropped. In this branch selectedIndex
                // carries the caller's changed flags, not a selection, and bit 0 is set before
                // updateChangedFlags.
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MantraInsightsKt.NumberStat(this.itemIndex, this.text, composer3, RecomposeScopeImplKt.updateChangedFlags(this.selectedIndex | 1));
                return Unit.INSTANCE;
        }
    }

    public SelectableLabel(int itemIndex, String text, int selectedIndex) {
        this.kind = 2;
        this.itemIndex = itemIndex;
        this.text = text;
        this.selectedIndex = selectedIndex;
    }
}
