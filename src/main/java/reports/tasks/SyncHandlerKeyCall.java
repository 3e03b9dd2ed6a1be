/*
 * Captures a SyncHandler with a String key and, on invoke, forwards both to one of three static
 * accessors selected by the fixed variant, then returns the result.
 */
package reports.tasks;

import com.moengage.core.internal.data.reports.SyncHandler;

import kotlin.jvm.functions.Function0;

public final class SyncHandlerKeyCall implements Function0 {
  public final int variant;
  public final String key;
  public final SyncHandler handler;

  public SyncHandlerKeyCall(SyncHandler handler, String key, int variant) {
    this.variant = variant;
    this.handler = handler;
    this.key = key;
  }

  // The variant picks which accessor of the handler is invoked.
  @Override
  public final Object invoke() {
    // Variant 0 maps to g and 1 to e; any other value, such as 2, maps to d.
    switch (this.variant) {
      case 0:
        return SyncHandler.g(this.handler, this.key);
      case 1:
        return SyncHandler.e(this.handler, this.key);
      default:
        return SyncHandler.d(this.handler, this.key);
    }
  }
}
