/*
 * Wraps a RichNotificationHandlerImpl and a fixed variant so that a later invoke runs one of four
 * of its static accessors and passes the result back unchanged as an Object.
 */
package app.events;

import com.moengage.richnotification.internal.RichNotificationHandlerImpl;

import kotlin.jvm.functions.Function0;

public final class RichNotificationHandlerCall implements Function0 {
  public final int variant;
  public final RichNotificationHandlerImpl impl;

  public RichNotificationHandlerCall(RichNotificationHandlerImpl impl, int variant) {
    this.variant = variant;
    this.impl = impl;
  }

  // The variant picks which accessor of the handler is invoked.
  @Override
  public final Object invoke() {
    // Variants 0, 1 and 2 select d, b and c; all remaining values, negative ones included, select
    // e.
    switch (this.variant) {
      case 0:
        return RichNotificationHandlerImpl.d(this.impl);
      case 1:
        return RichNotificationHandlerImpl.b(this.impl);
      case 2:
        return RichNotificationHandlerImpl.c(this.impl);
      default:
        return RichNotificationHandlerImpl.e(this.impl);
    }
  }
}
