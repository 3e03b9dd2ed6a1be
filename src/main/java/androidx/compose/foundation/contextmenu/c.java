/*
 * Wraps a callback so that calling invoke runs it only while the captured flag is true; invoke
 * always returns Unit.
 */
package androidx.compose.foundation.contextmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    /**
     * Picks the switch case in invoke. Every case, including default for values outside 0–5, runs
     * callback only when enabled is true, so the id does not change the outcome.
     */
    public final int classId;
    public final boolean enabled;
    /**
     * Run at most once per invoke, and not at all when enabled is false.
     */
    public final Function0 callback;

    public c(boolean z, Function0 function0, int i) {
        this.classId = i;
        this.enabled = z;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ContextMenuColors contextMenuColors = ContextMenuUiKt.a;
                if (this.enabled) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.enabled) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (this.enabled) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (this.enabled) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                if (this.enabled) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                if (this.enabled) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
