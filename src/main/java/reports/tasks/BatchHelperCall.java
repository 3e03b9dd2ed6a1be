/*
 * Stores a BatchHelper and a variant and exposes one of fourteen static BatchHelper accessors as a
 * Kotlin no-argument function. Both fields are final, so an instance always makes the same call,
 * and the accessor's result is returned unchanged.
 */
package reports.tasks;

import com.moengage.core.internal.data.reports.BatchHelper;

import kotlin.jvm.functions.Function0;

public final class BatchHelperCall implements Function0 {
  public final int variant;
  public final BatchHelper helper;

  public BatchHelperCall(BatchHelper helper, int variant) {
    this.variant = variant;
    this.helper = helper;
  }

  // The variant picks which accessor of the helper is invoked.
  @Override
  public final Object invoke() {
    // Values 0 through 12 each name one accessor; anything else, such as 13 or -1, ends at o.
    switch (this.variant) {
      case 0:
        return BatchHelper.g(this.helper);
      case 1:
        return BatchHelper.r(this.helper);
      case 2:
        return BatchHelper.c(this.helper);
      case 3:
        return BatchHelper.n(this.helper);
      case 4:
        return BatchHelper.f(this.helper);
      case 5:
        return BatchHelper.i(this.helper);
      case 6:
        return BatchHelper.p(this.helper);
      case 7:
        return BatchHelper.a(this.helper);
      case 8:
        return BatchHelper.k(this.helper);
      case 9:
        return BatchHelper.l(this.helper);
      case 10:
        return BatchHelper.h(this.helper);
      case 11:
        return BatchHelper.m(this.helper);
      case 12:
        return BatchHelper.j(this.helper);
      default:
        return BatchHelper.o(this.helper);
    }
  }
}
