/*
 * Captures a ScreenNameTrackingHelper and defers one of three static helper methods behind a
 * Function0.
 */
package app.analytics.thunks;

import com.moengage.core.internal.data.ScreenNameTrackingHelper;

import kotlin.jvm.functions.Function0;

public final class ScreenNameDispatcher implements Function0 {
    public final int opcode;
    public final ScreenNameTrackingHelper helper;

    public ScreenNameDispatcher(ScreenNameTrackingHelper helper, int opcode) {
        this.opcode = opcode;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        // Opcode 0 calls a, 1 calls d, and any other value calls b.
        switch (opcode) {
            case 0:
                return ScreenNameTrackingHelper.a(helper);
            case 1:
                return ScreenNameTrackingHelper.d(helper);
            default:
                return ScreenNameTrackingHelper.b(helper);
        }
    }
}
