/*
 * Binds an Evaluator, a CardMeta and a case number into a no-argument function that calls one of
 * three static Evaluator methods with both objects and returns the result.
 */
package renriDex;

import com.moengage.cards.core.internal.model.CardMeta;
import com.moengage.cards.core.internal.repository.Evaluator;

import kotlin.jvm.functions.Function0;

public final class EvaluatorTask implements Function0 {
    // Selects which evaluator call invoke() forwards to.
    public final int classId;
    public final CardMeta cardMeta;
    public final Evaluator evaluator;

    public EvaluatorTask(Evaluator evaluator, CardMeta cardMeta, int i) {
        this.classId = i;
        this.evaluator = evaluator;
        this.cardMeta = cardMeta;
    }

    @Override
    public final Object invoke() {
        // 0 calls b, 1 calls c, and any other value calls a, each with the evaluator and the
        // stored CardMeta.
        switch (this.classId) {
            case 0:
                return Evaluator.b(this.evaluator, this.cardMeta);
            case 1:
                return Evaluator.c(this.evaluator, this.cardMeta);
            default:
                return Evaluator.a(this.evaluator, this.cardMeta);
        }
    }
}
