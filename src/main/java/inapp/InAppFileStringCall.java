/*
 * Binds an InAppFileManager and a string to one of five static InAppFileManager methods. invoke
 * passes both to the method the kind code selects and returns its result.
 */
package inapp;

import com.moengage.inapp.internal.repository.InAppFileManager;

import kotlin.jvm.functions.Function0;

public final class InAppFileStringCall implements Function0 {
    public final int kind;
    public final InAppFileManager manager;
    public final String tag;
    public InAppFileStringCall(InAppFileManager manager, String tag, int i) {
        this.kind = i;
        this.manager = manager;
        this.tag = tag;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InAppFileManager.n(this.manager, this.tag);
            case 1:
                return InAppFileManager.c(this.manager, this.tag);
            case 2:
                return InAppFileManager.l(this.manager, this.tag);
            case 3:
                return InAppFileManager.e(this.manager, this.tag);
            // Every kind other than 0 to 3 reaches m, so an unexpected code still runs a call.
            default:
                return InAppFileManager.m(this.manager, this.tag);
        }
    }
}
