/*
 * Wraps a SyncHandler so that one of three of its static accessors can run later through the
 * Kotlin no-argument function interface.
 */
package reports.tasks;

import com.moengage.core.internal.data.reports.SyncHandler;

import kotlin.jvm.functions.Function0;

public final class SyncHandlerCall implements Function0 {
  public final int variant;
  public final SyncHandler handler;

  public SyncHandlerCall(SyncHandler handler, int variant) {
    this.variant = variant;
    this.handler = handler;
  }

  // The variant picks which accessor of the handler is invoked.
  @Override
  public final Object invoke() {
    // Variant 0 picks b and 1 picks c; anything else picks h.
    switch (this.variant) {
      case 0:
        return SyncHandler.b(this.handler);
      case 1:
        return SyncHandler.c(this.handler);
      default:
        return SyncHandler.h(this.handler);
    }
  }
}
