/*
 * Packs an InitialisationHandler and an SdkInstance with a mode, so a single Function0 type can
 * defer either of two static InitialisationHandler calls that take both objects. invoke returns
 * that call's result as is.
 */
package initialisation.callbacks;

import com.moengage.core.internal.initialisation.InitialisationHandler;
import com.moengage.core.internal.model.SdkInstance;

import kotlin.jvm.functions.Function0;

public final class InitialisationAction implements Function0 {
    public final int mode;
    public final InitialisationHandler this$0;
    public final SdkInstance $instance;

    public InitialisationAction(InitialisationHandler initialisationHandler, SdkInstance sdkInstance, int mode) {
        this.mode = mode;
        this.this$0 = initialisationHandler;
        this.$instance = sdkInstance;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only mode 0 has its own case; any other value, such as 1 or -1, runs the default call.
        switch (this.mode) {
            case 0:
                return InitialisationHandler.A(this.this$0, this.$instance);
            default:
                return InitialisationHandler.a(this.this$0, this.$instance);
        }
    }
}
