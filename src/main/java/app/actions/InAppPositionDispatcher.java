/*
 * Captures an InAppPosition and a String with no owning object. On invoke() it passes both to a
 * static method in InAppModuleManager or UtilsKt and returns that method's result.
 */
package app.actions;

import com.moengage.inapp.internal.InAppModuleManager;
import com.moengage.inapp.internal.UtilsKt;
import com.moengage.inapp.model.enums.InAppPosition;

import kotlin.jvm.functions.Function0;

public final class InAppPositionDispatcher implements Function0 {
    public final int opcode;
    public final InAppPosition position;
    public final String text;

    public InAppPositionDispatcher(InAppPosition position, String text, int opcode) {
        this.opcode = opcode;
        this.position = position;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Opcodes 0 and 1 go to InAppModuleManager.q and .r, 2 goes to UtilsKt.H, and 3 and all
        // other values go to UtilsKt.b. Every branch passes position first, then text.
        switch (opcode) {
            case 0:
                return InAppModuleManager.q(this.position, this.text);
            case 1:
                return InAppModuleManager.r(this.position, this.text);
            case 2:
                return UtilsKt.H(this.position, this.text);
            default:
                return UtilsKt.b(this.position, this.text);
        }
    }
}
