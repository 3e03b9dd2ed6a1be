/*
 * Defers one of eight static InAppFileManager calls behind a Kotlin Function0. The kind code
 * chosen at construction picks which call invoke makes on the stored manager, and the result is
 * returned as an Object.
 */
package inapp;

import com.moengage.inapp.internal.repository.InAppFileManager;

import kotlin.jvm.functions.Function0;

public final class InAppFileNoArgCall implements Function0 {
    public final int kind;
    public final InAppFileManager manager;
    public InAppFileNoArgCall(InAppFileManager manager, int i) {
        this.kind = i;
        this.manager = manager;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InAppFileManager.h(this.manager);
            case 1:
                return InAppFileManager.o(this.manager);
            case 2:
                return InAppFileManager.k(this.manager);
            case 3:
                return InAppFileManager.a(this.manager);
            case 4:
                return InAppFileManager.g(this.manager);
            case 5:
                return InAppFileManager.q(this.manager);
            case 6:
                return InAppFileManager.d(this.manager);
            // Kinds outside 0 to 6, negatives included, all land on i rather than throwing.
            default:
                return InAppFileManager.i(this.manager);
        }
    }
}
