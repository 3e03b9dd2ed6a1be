/*
 * Adapts an eight-argument call into a call of ContextMenuUiKt.c. It casts the first six arguments
 * to a Modifier, a String, a boolean, a ContextMenuColors, a Function3 and a Function0, and takes
 * a Composer and an int of flags. It fills one three-bit flag slot per argument. Then it either
 * calls composer.F() or forwards the values and rearranged flags to ContextMenuUiKt.c.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class a_2 implements Function8 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        Modifier modifier = (Modifier) obj;
        String str = (String) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj4;
        Function3 function3 = (Function3) obj5;
        Function0 function0 = (Function0) obj6;
        Composer composer = (Composer) obj7;
        int intValue = ((Integer) obj8).intValue();
        // Record which arguments changed since the last composition
        if ((intValue & 6) == 0) {
            intValue |= composer.M(modifier) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= composer.M(str) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            intValue |= composer.b(booleanValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            intValue |= composer.M(contextMenuColors) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            intValue |= composer.A(function3) ? 16384 : 8192;
        }
        if ((196608 & intValue) == 0) {
            intValue |= composer.A(function0) ? 131072 : 65536;
        }
        // The second argument is false only when bit 0 is clear and every bit of 599186 is set.
        // Those bits are 1, 4, 7, 10, 13, 16 and 19, the low value of each of seven slots; bit 19
        // can only come from the incoming int.
        if (!composer.q(intValue & 1, (599187 & intValue) != 599186)) {
            composer.F();
            return Unit.INSTANCE;
        } else {
            // Slots are moved to the target's parameter order. Modifier bits 1–3 shift left 9 to
            // bits 10–12, the fourth place. String, boolean and colors bits 4–12 shift right 3 to
            // bits 1–9. The Function3 and Function0 slots at bits 13–18 stay where they are.
            ContextMenuUiKt.c(str, booleanValue, contextMenuColors, modifier, function3, function0, composer, ((intValue << 9) & 7168) | ((intValue >> 3) & 1022) | (458752 & intValue) | (intValue & 57344));
            return Unit.INSTANCE;
        }
    }
}
