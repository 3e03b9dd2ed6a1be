/*
 * Binds a ReportsHandler to a ReportAddResponse as a Kotlin no-argument function; invoking it
 * passes both to one of two static accessors and returns the result.
 */
package reports.tasks;

import com.moengage.core.internal.data.reports.ReportsHandler;
import com.moengage.core.internal.model.network.ReportAddResponse;

import kotlin.jvm.functions.Function0;

public final class ReportsHandlerResponseCall implements Function0 {
  public final int variant;
  public final ReportAddResponse response;
  public final ReportsHandler handler;

  public ReportsHandlerResponseCall(ReportsHandler handler, ReportAddResponse response, int variant) {
    this.variant = variant;
    this.handler = handler;
    this.response = response;
  }

  // The variant picks which accessor of the handler is invoked.
  @Override
  public final Object invoke() {
    // Variant 0 selects h and all other values select u, so a variant of 1 behaves the same as a
    // variant of 5.
    switch (this.variant) {
      case 0:
        return ReportsHandler.h(this.handler, this.response);
      default:
        return ReportsHandler.u(this.handler, this.response);
    }
  }
}
