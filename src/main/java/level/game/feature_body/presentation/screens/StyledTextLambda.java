/*
 * Provides two small composable bodies behind one Function2. The constructor that takes a
 * Function0 renders BodyMainScreenKt.BodyMainHeader with that action. The constructor that takes a
 * String renders the string as text in TypeKt.labelSmall.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_resources.theme.TypeKt;

public final class StyledTextLambda implements Function2 {
    // 0: body main header with an action, otherwise: styled text
    public final int variant;
    /**
     * Holds a Function0 for variant 0 or a String for variant 1, and each branch casts it back to
     * the type its constructor stored.
     */
    public final Object $value;

    public StyledTextLambda(int i, Function0 function0) {
        this.variant = 0;
        this.$value = function0;
    }

    public StyledTextLambda(String str) {
        this.variant = 1;
        this.$value = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Function0 action = (Function0) this.$value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The constant 7 is passed through updateChangedFlags, and the incoming integer is
                // only cast.
                BodyMainScreenKt.BodyMainHeader(action, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.$value;
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                // The second argument to composer.q is false only when the low two bits of the
                // incoming flags equal 2, as with 2 or 6, while 3 gives true. The text is drawn
                // only when q returns true; otherwise composer.F() runs instead.
                if (composer.q(iIntValue & 1, (iIntValue & 3) != 2)) {
                    TextStyle style = TypeKt.labelSmall;
                    TextKt.c(text, null, Color.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 131066);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
