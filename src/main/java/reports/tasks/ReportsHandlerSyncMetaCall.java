/*
 * Holds a ReportsHandler and a ReportSyncMeta and exposes a deferred call that gives both to one
 * of two static accessors, picked by the variant fixed at construction.
 */
package reports.tasks;

import com.moengage.core.internal.data.reports.ReportsHandler;
import com.moengage.core.internal.model.data.ReportSyncMeta;

import kotlin.jvm.functions.Function0;

public final class ReportsHandlerSyncMetaCall implements Function0 {
  public final int variant;
  public final ReportsHandler handler;
  public final ReportSyncMeta meta;

  public ReportsHandlerSyncMetaCall(ReportsHandler handler, ReportSyncMeta meta, int variant) {
    this.variant = variant;
    this.handler = handler;
    this.meta = meta;
  }

  // The variant picks which accessor of the handler is invoked.
  @Override
  public final Object invoke() {
    // Only 0 reaches b; every other value goes to o.
    switch (this.variant) {
      case 0:
        return ReportsHandler.b(this.handler, this.meta);
      default:
        return ReportsHandler.o(this.handler, this.meta);
    }
  }
}
