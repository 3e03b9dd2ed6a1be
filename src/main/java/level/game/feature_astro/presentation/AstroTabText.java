package level.game.feature_astro.presentation;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

/**
 * Text for one tab. Kind 0 colors it from Color.f, and kinds 1 to 3 use the theme text color. Any
 * other kind also uses the theme color but switches the style from bodyLarge to titleMedium.
 */
public final class AstroTabText implements Function2 {
    public final int kind;
    public final int itemIndex;
    public final MutableIntState selectedIndexState;
    public final String label;

    /**
     * Always builds kind 0, whatever the tab.
     */
    public AstroTabText(int i, MutableIntState mutableIntState, String str) {
        this.kind = 0;
        this.itemIndex = i;
        this.selectedIndexState = mutableIntState;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long b;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the flags is passed on, together with whether the low two bits differ
                // from 2. Flags 6 give false and flags 7 give true. When the call returns false,
                // the text is not drawn and composer.F runs instead.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    b = Color.f;
                    // Selected tab is fully opaque, the others are dimmed
                    float f = this.itemIndex == this.selectedIndexState.d() ? 1.0f : 0.4f;
                    long c = Color.c(f, b);
                    TextKt.c(this.label, null, c, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, TypeKt.bodyLarge, composer, 0, 0, 130042);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    b = LevelTheme.colors(composer2).textColor;
                    float f2 = this.itemIndex == this.selectedIndexState.d() ? 1.0f : 0.4f;
                    long c2 = Color.c(f2, b);
                    TextKt.c(this.label, null, c2, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, TypeKt.bodyLarge, composer2, 0, 0, 130042);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    b = LevelTheme.colors(composer3).textColor;
                    float f3 = this.itemIndex == this.selectedIndexState.d() ? 1.0f : 0.4f;
                    long c3 = Color.c(f3, b);
                    TextKt.c(this.label, null, c3, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, TypeKt.bodyLarge, composer3, 0, 0, 130042);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    b = LevelTheme.colors(composer4).textColor;
                    float f4 = this.itemIndex == this.selectedIndexState.d() ? 1.0f : 0.4f;
                    long c4 = Color.c(f4, b);
                    TextKt.c(this.label, null, c4, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, TypeKt.bodyLarge, composer4, 0, 0, 130042);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    b = LevelTheme.colors(composer5).textColor;
                    float f5 = this.itemIndex == this.selectedIndexState.d() ? 1.0f : 0.4f;
                    long c5 = Color.c(f5, b);
                    // Only this kind uses titleMedium.
                    TextKt.c(this.label, null, c5, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, TypeKt.titleMedium, composer5, 0, 0, 130042);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Lets the caller choose the kind. The label comes before the state here, unlike the other
     * constructor.
     */
    public AstroTabText(int i, String str, MutableIntState mutableIntState, int i2) {
        this.kind = i2;
        this.itemIndex = i;
        this.label = str;
        this.selectedIndexState = mutableIntState;
    }
}
