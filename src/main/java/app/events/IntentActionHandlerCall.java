/*
 * Captures an IntentActionHandler and a variant so that one of four static accessors can run later
 * through the Kotlin no-argument function interface, with its result returned as is.
 */
package app.events;

import com.moengage.richnotification.internal.IntentActionHandler;

import kotlin.jvm.functions.Function0;

public final class IntentActionHandlerCall implements Function0 {
  public final int variant;
  public final IntentActionHandler handler;

  public IntentActionHandlerCall(IntentActionHandler handler, int variant) {
    this.variant = variant;
    this.handler = handler;
  }

  // The variant picks which accessor of the handler is invoked.
  @Override
  public final Object invoke() {
    // Cases 0, 1 and 2 select f, c and d; every other value, such as 3 or -1, selects g.
    switch (this.variant) {
      case 0:
        return IntentActionHandler.f(this.handler);
      case 1:
        return IntentActionHandler.c(this.handler);
      case 2:
        return IntentActionHandler.d(this.handler);
      default:
        return IntentActionHandler.g(this.handler);
    }
  }
}
