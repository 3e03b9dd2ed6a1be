/*
 * Composable text lambda with three styles chosen by kind, each highlighting the item whose index
 * equals selectedIndex. Every branch first asks the Composer whether to run, using the incoming
 * Integer flags. If it should not run, the branch calls skipToGroupEnd; otherwise it passes the
 * text, a color and a TypeKt style to TextKt.c. The four-argument constructor always builds kind
 * 1, and the five-argument one takes kind explicitly.
 */
package level.game.feature_diary.presentation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import level.game.level_core.ui.LevelColors;
import level.game.level_resources.theme.TypeKt;

public final class DiaryTextComposable implements Function2 {
    public final int kind;
    public final int index;
    public final String text;
    public final int selectedIndex;
    public final LevelColors colors;

    public DiaryTextComposable(int index, int selectedIndex, String text, LevelColors colors) {
        this.kind = 1;
        this.text = text;
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.colors = colors;
    }

    public DiaryTextComposable(int index, int selectedIndex, LevelColors colors, String text, int kind) {
        this.kind = kind;
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.colors = colors;
        this.text = text;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {

        switch (kind) {
            case 0 -> {
                final Composer composer = (Composer) p0;
                // p1 is cast to Integer here, not to Number as in the other lambdas, so a Number
                // of another type throws ClassCastException.
                final int intValue = ((Integer) p1).intValue();
                // The first argument is false only when the low two bits equal 2: flags of 2 or 6
                // give false, and flags of 0, 1 or 3 give true. The low bit goes in as the second
                // argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    final Modifier j = PaddingKt.h(Modifier.Companion, 10, 0f, 2);
                    final TextStyle textStyle = TypeKt.getTitleSmall();
                    // Selection is an exact index match: with index 2 and selectedIndex 2 the
                    // Color.f value is used, and otherwise colors.textPrimary.
                    final long color = (this.index == this.selectedIndex) ? Color.f : colors.textPrimary;
                    final TextAlign TextAlign = new TextAlign(3);
                    TextKt.c(text,j, color, 0, null, null, null, 0,  null, TextAlign, 0,  0,false,0,0, null, textStyle, composer, 48,0, 130040);

                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1 -> {
                final Composer composer = (Composer) p0;
                final int intValue = ((Integer) p1).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Both arms of the style choice give getTitleMedium, so only the color changes
                    // with selection: textPrimary for the selected index and textSecondary for the
                    // rest.
                    TextKt.c(StringsKt.d0(text, " ", text),null, (this.index == this.selectedIndex) ? colors.textPrimary : colors.textSecondary, 0,null,null,null, 0,null,new TextAlign(3), 0,0,false,0,0,null,(this.index == this.selectedIndex) ? TypeKt.getTitleMedium() : TypeKt.getTitleMedium(),composer,0, 0, 130042);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default -> {
                final Composer composer = (Composer) p0;
                final int intValue = ((Integer) p1).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    final TextStyle textStyle = TypeKt.getTitleSmall();
                    // Same selection rule as kind 1, but the style is getTitleSmall and the text
                    // is passed unchanged.
                    final long color = (this.index == this.selectedIndex) ? colors.textPrimary : colors.textSecondary;
                    final TextAlign TextAlign = new TextAlign(3);

                    TextKt.c(text,null, color, 0,null,null,null,0,null,TextAlign,0, 0,false,0,0,null, textStyle,composer,0,0,130042);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
