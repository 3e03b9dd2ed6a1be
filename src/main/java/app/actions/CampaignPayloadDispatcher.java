/*
 * Captures a CampaignPayload on its own and, on invoke(), passes it to one static method from
 * InAppModuleManager, UtilsKt or ViewBuilder. No receiver object is held, so the same payload can
 * feed any of those classes.
 */
package app.actions;

import com.moengage.inapp.internal.InAppModuleManager;
import com.moengage.inapp.internal.UtilsKt;
import com.moengage.inapp.internal.ViewBuilder;
import com.moengage.inapp.internal.model.CampaignPayload;

import kotlin.jvm.functions.Function0;

public final class CampaignPayloadDispatcher implements Function0 {
    /**
     * Opcode 0 goes to InAppModuleManager, 1 and 2 go to UtilsKt, and 3 to 5 go to ViewBuilder.
     * Every other value also lands on ViewBuilder, through ViewBuilder.n.
     */
    public final int opcode;
    public final CampaignPayload payload;

    public CampaignPayloadDispatcher(CampaignPayload payload, int opcode) {
        this.opcode = opcode;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
            case 0:
                return InAppModuleManager.z(payload);
            case 1:
                return UtilsKt.e(payload);
            case 2:
                return UtilsKt.D(payload);
            case 3:
                return ViewBuilder.j(payload);
            case 4:
                return ViewBuilder.m(payload);
            case 5:
                return ViewBuilder.g(payload);
            default:
                return ViewBuilder.n(payload);
        }
    }
}
