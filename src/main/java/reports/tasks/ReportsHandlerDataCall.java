/*
 * Pairs a ReportsHandler with a BatchData value and, on invoke, hands both to one of two static
 * accessors chosen by the variant.
 */
package reports.tasks;

import com.moengage.core.internal.data.reports.ReportsHandler;
import com.moengage.core.internal.model.data.BatchData;

import kotlin.jvm.functions.Function0;

public final class ReportsHandlerDataCall implements Function0 {
  public final int variant;
  public final BatchData data;
  public final ReportsHandler handler;

  public ReportsHandlerDataCall(ReportsHandler handler, BatchData data, int variant) {
    this.variant = variant;
    this.handler = handler;
    this.data = data;
  }

  // The variant picks which accessor of the handler is invoked.
  @Override
  public final Object invoke() {
    // Variant 0 uses r and any other value uses j; both take the handler first and the data
    // second.
    switch (this.variant) {
      case 0:
        return ReportsHandler.r(this.handler, this.data);
      default:
        return ReportsHandler.j(this.handler, this.data);
    }
  }
}
