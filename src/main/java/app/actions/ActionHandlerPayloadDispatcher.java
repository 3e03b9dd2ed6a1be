/*
 * Holds an ActionHandler, a CampaignPayload and an opcode, and defers a two-argument static
 * ActionHandler call behind a no-argument Function0. invoke() passes both captured values to the
 * method the opcode selects and returns what that method returns. All three fields are final, so
 * the handler, the payload and the choice of method do not change after construction.
 */
package app.actions;

import com.moengage.inapp.internal.ActionHandler;
import com.moengage.inapp.internal.model.CampaignPayload;

import kotlin.jvm.functions.Function0;

public final class ActionHandlerPayloadDispatcher implements Function0 {
    /**
     * Values 0 to 9 pick distinct methods, and any other value goes to ActionHandler.h.
     */
    public final int opcode;
    public final ActionHandler handler;
    public final CampaignPayload payload;

    
    public ActionHandlerPayloadDispatcher(ActionHandler handler, CampaignPayload payload, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Example: opcode 4 runs ActionHandler.w(handler, payload), while opcode 10 or -1 takes
        // the default branch.
        switch (opcode) {
            case 0:
                return ActionHandler.D(handler, payload);
            case 1:
                return ActionHandler.e0(handler, payload);
            case 2:
                return ActionHandler.f0(handler, payload);
            case 3:
                return ActionHandler.c0(handler, payload);
            case 4:
                return ActionHandler.w(handler, payload);
            case 5:
                return ActionHandler.p(handler, payload);
            case 6:
                return ActionHandler.R(handler, payload);
            case 7:
                return ActionHandler.i(handler, payload);
            case 8:
                return ActionHandler.f(handler, payload);
            case 9:
                return ActionHandler.x(handler, payload);
            default:
                return ActionHandler.h(handler, payload);
        }
    }
}
