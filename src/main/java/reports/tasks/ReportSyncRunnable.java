/*
 * Runs one report sync step for a given context and trigger point, packaged as a Runnable so that
 * it can be handed to an executor or a thread. Variant 0 calls ReportsHandler.c; any other value
 * passes the same three arguments to ReportsManager.z instead.
 */
package reports.tasks;

import android.content.Context;

import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint;
import com.moengage.core.internal.data.reports.ReportsHandler;
import com.moengage.core.internal.data.reports.ReportsManager;

public final class ReportSyncRunnable implements Runnable {
  public final int variant;
  public final Context context;
  public final ReportSyncTriggerPoint point;
  public final ReportsHandler handler;

  public ReportSyncRunnable(ReportsHandler handler, Context context, ReportSyncTriggerPoint point, int variant) {
    this.variant = variant;
    this.handler = handler;
    this.context = context;
    // The three captured values go in the same order to whichever static method runs, and neither
    // path reads anything else from this object.
    this.point = point;
  }

  // The variant picks whether the handler or the manager performs the sync step.
  @Override
  public final void run() {
    switch (this.variant) {
      case 0:
        ReportsHandler.c(this.handler, this.context, this.point);
        return;
      default:
        ReportsManager.z(this.handler, this.context, this.point);
        return;
    }
  }
}
