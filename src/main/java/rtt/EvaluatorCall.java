/*
 * Defers one of four static Evaluator calls, each given the stored evaluator and a
 * TriggerCampaign. invoke picks the call from the kind code and returns its result.
 */
package rtt;

import com.moengage.rtt.internal.Evaluator;
import com.moengage.rtt.internal.model.TriggerCampaign;

import kotlin.jvm.functions.Function0;

public final class EvaluatorCall implements Function0 {
    public final int kind;
    public final Evaluator evaluator;
    public final TriggerCampaign campaign;
    public EvaluatorCall(Evaluator evaluator, TriggerCampaign campaign, int i) {
        this.kind = i;
        this.evaluator = evaluator;
        this.campaign = campaign;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return Evaluator.b(this.evaluator, this.campaign);
            case 2:
                return Evaluator.a(this.evaluator, this.campaign);
            // Cases match by value, not order: 1 runs b, 2 runs a, 0 runs e, and any other code
            // runs c.
            case 0:
                return Evaluator.e(this.evaluator, this.campaign);
            default:
                return Evaluator.c(this.evaluator, this.campaign);
        }
    }
}
