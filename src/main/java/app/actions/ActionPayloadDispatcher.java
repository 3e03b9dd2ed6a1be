/*
 * Binds a handler, an Action and a CampaignPayload so that a three-argument ActionHandler call can
 * run later through invoke().
 */
package app.actions;

import com.moengage.inapp.internal.ActionHandler;
import com.moengage.inapp.internal.model.CampaignPayload;
import com.moengage.inapp.model.actions.Action;

import kotlin.jvm.functions.Function0;

public final class ActionPayloadDispatcher implements Function0 {
    /**
     * Only 0 is matched explicitly, and 1 and every other value call ActionHandler.b0, so the
     * field acts as a two-way switch.
     */
    public final int opcode;
    public final ActionHandler handler;
    public final Action action;
    public final CampaignPayload payload;

    public ActionPayloadDispatcher(ActionHandler handler, Action action, CampaignPayload payload, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
            case 0:
                return ActionHandler.A(handler, action, payload);
            default:
                return ActionHandler.b0(handler, action, payload);
        }
    }
}
