/*
 * Wraps one Evaluator in a Kotlin no-argument function so that a caller can run one of two static
 * accessors later, with the choice fixed by the variant given at construction.
 */
package app.events;

import com.moengage.richnotification.internal.Evaluator;

import kotlin.jvm.functions.Function0;

public final class EvaluatorCall implements Function0 {
  public final int variant;
  public final Evaluator evaluator;

  public EvaluatorCall(Evaluator evaluator, int variant) {
    this.variant = variant;
    this.evaluator = evaluator;
  }

  // The variant picks which accessor of the evaluator is invoked.
  @Override
  public final Object invoke() {
    // Variant 0 selects Evaluator.a; every other value, including negatives, falls through to
    // Evaluator.b.
    switch (this.variant) {
      case 0:
        return Evaluator.a(this.evaluator);
      default:
        return Evaluator.b(this.evaluator);
    }
  }
}
