/*
 * One Function2 class stands in for four different composable calls, picked by kind: 0 draws a
 * PagerIndicator, 1 a FlipDigit, 2 a tab label coloured by selection, and any other value a
 * StreakRecovery. primary and secondary are untyped and are cast in invoke to what the chosen
 * branch needs. flags serves as a flag word for kind 0, a plain argument for kind 1 and the
 * default case, and a tab index for kind 2. The two short constructors fix kind to 2 or 0; only
 * the five-argument one reaches kind 1 and the default.
 */
package level.game.level_core.components;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.ColorsKt;
import level.game.level_resources.theme.TypeKt;

public final class MultiCaseComposable implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final int flags;

    /**
     * primary and secondary must already have the types that the branch for the given kind casts
     * to, or invoke throws ClassCastException.
     */
    public MultiCaseComposable(int flags, int changed, int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object secondary = this.secondary;
        Object primary = this.primary;
        int flags = this.flags;
        switch (this.kind) {
            case 0:
                ((Number) changedArg).intValue();
                LevelComposablesKt.PagerIndicator((PagerState) primary, (Modifier) secondary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArg).intValue();
                // flags is an ordinary FlipDigit argument here, so the flag word is the constant
                // updateChangedFlags(1).
                LevelComposablesKt.FlipDigit((String) primary, (Modifier) secondary, flags, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2: {
                // Tab label, highlighted when its index is the selected one
                String text = (String) primary;
                IntState selectedIndex = (MutableIntState) secondary;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                List items = LevelComposablesKt.howItWorksItems;
                // When composer.q returns false for these bits, nothing is drawn and
                // skipToGroupEnd keeps the earlier output. Its second argument is false only when
                // the low two bits of changed equal 2; for example, 6 gives false and 7 gives
                // true.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    TextStyle style = TextStyle.b(TypeKt.tabLabelStyle, 0L, TextUnitKt.c(16), null, null, 0L, null, null, 0, 0L,
                            null, null, 16777213);
                    // Example: flags 1 with selectedIndex.d() returning 1 picks tabSelectedColor;
                    // returning 0 picks tabUnselectedColor.
                    TextKt.c(text, null, flags == selectedIndex.d() ? ColorsKt.tabSelectedColor : ColorsKt.tabUnselectedColor, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                ((Number) changedArg).intValue();
                LevelComposablesKt.StreakRecovery((Function0) primary, (Function0) secondary, flags, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public MultiCaseComposable(int flags, MutableIntState selectedIndex, String text) {
        this.kind = 2;
        this.flags = flags;
        this.primary = text;
        this.secondary = selectedIndex;
    }

    public MultiCaseComposable(PagerState pagerState, Modifier modifier, int flags) {
        this.kind = 0;
        this.primary = pagerState;
        this.secondary = modifier;
        this.flags = flags;
    }
}
