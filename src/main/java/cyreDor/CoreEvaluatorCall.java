/*
 * Defers one of two static CoreEvaluator calls that take the evaluator instance, as a Function0
 * that returns the call's result.
 */
package cyreDor;

import com.moengage.core.internal.CoreEvaluator;

import kotlin.jvm.functions.Function0;

public final class CoreEvaluatorCall implements Function0 {

        // Selects which evaluator call this instance forwards to.
        public final int classId;
        public final CoreEvaluator evaluator;

        public CoreEvaluatorCall(CoreEvaluator evaluator, int classId) {
            this.classId = classId;
            this.evaluator = evaluator;
        }

        @Override
        public final Object invoke() {

            // Only selector 0 picks the first call; 1 or any other value falls to the default.
            switch (this.classId) {
                case 0:
                    return CoreEvaluator.a(this.evaluator);
                default:
                    return CoreEvaluator.c(this.evaluator);
            }
        }
    }
