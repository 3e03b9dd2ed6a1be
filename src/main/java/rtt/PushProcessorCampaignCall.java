/*
 * Binds a PushProcessor and a TriggerCampaign to one of three static PushProcessor methods that
 * take both. The call is deferred until the Function0 is invoked, and its result is returned.
 */
package rtt;

import com.moengage.rtt.internal.PushProcessor;
import com.moengage.rtt.internal.model.TriggerCampaign;

import kotlin.jvm.functions.Function0;

public final class PushProcessorCampaignCall implements Function0 {
    public final int kind;
    public final PushProcessor processor;
    public final TriggerCampaign campaign;
    public PushProcessorCampaignCall(PushProcessor processor, TriggerCampaign campaign, int i) {
        this.kind = i;
        this.processor = processor;
        this.campaign = campaign;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PushProcessor.c(this.processor, this.campaign);
            case 1:
                return PushProcessor.a(this.processor, this.campaign);
            // Any kind besides 0 and 1 reaches d, so negative codes do too.
            default:
                return PushProcessor.d(this.processor, this.campaign);
        }
    }
}
