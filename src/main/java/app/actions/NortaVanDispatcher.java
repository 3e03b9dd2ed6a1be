/*
 * Binds a PushToInAppHandler and a TestInAppCampaignData so that one of two static handler methods
 * can run later through invoke().
 */
package app.actions;

import com.moengage.inapp.internal.PushToInAppHandler;
import com.moengage.inapp.internal.model.testinapp.TestInAppCampaignData;

import kotlin.jvm.functions.Function0;

public final class NortaVanDispatcher implements Function0 {
    public final int opcode;
    public final PushToInAppHandler handler;
    public final TestInAppCampaignData data;

    public NortaVanDispatcher(PushToInAppHandler handler, TestInAppCampaignData data, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // The default label and case 1 share one branch, so only opcode 0 calls h, while 1 and
        // every other value call f.
        switch (opcode) {
            case 0:
                return PushToInAppHandler.h(handler, data);
            default:
            case 1:
                return PushToInAppHandler.f(handler, data);
        }
    }
}
