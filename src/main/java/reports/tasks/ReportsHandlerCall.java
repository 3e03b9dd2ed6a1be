/*
 * Captures a ReportsHandler and an integer variant. On each invoke it passes the handler to one of
 * thirteen static ReportsHandler accessors and returns that result as the Kotlin function's value.
 * The mapping is fixed for each instance because both fields are final.
 */
package reports.tasks;

import com.moengage.core.internal.data.reports.ReportsHandler;

import kotlin.jvm.functions.Function0;

public final class ReportsHandlerCall implements Function0 {
  public final int variant;
  public final ReportsHandler handler;

  public ReportsHandlerCall(ReportsHandler handler, int variant) {
    this.variant = variant;
    this.handler = handler;
  }

  // The variant picks which accessor of the handler is invoked.
  @Override
  public final Object invoke() {
    // Variants 0 through 11 each select a named accessor, from w at 0 to k at 11; every other
    // value, including 12 and negatives, falls through to d.
    switch (this.variant) {
      case 0:
        return ReportsHandler.w(this.handler);
      case 1:
        return ReportsHandler.v(this.handler);
      case 2:
        return ReportsHandler.g(this.handler);
      case 3:
        return ReportsHandler.x(this.handler);
      case 4:
        return ReportsHandler.s(this.handler);
      case 5:
        return ReportsHandler.p(this.handler);
      case 6:
        return ReportsHandler.e(this.handler);
      case 7:
        return ReportsHandler.f(this.handler);
      case 8:
        return ReportsHandler.n(this.handler);
      case 9:
        return ReportsHandler.m(this.handler);
      case 10:
        return ReportsHandler.l(this.handler);
      case 11:
        return ReportsHandler.k(this.handler);
      default:
        return ReportsHandler.d(this.handler);
    }
  }
}
