/*
 * Defers a call on an IntentActionHandler with a fixed String key, exposed as a Kotlin no-argument
 * function; the variant chosen at construction decides which of two static accessors receives the
 * handler and the key.
 */
package app.events;

import com.moengage.richnotification.internal.IntentActionHandler;

import kotlin.jvm.functions.Function0;

public final class IntentActionHandlerArgCall implements Function0 {
  public final int variant;
  public final IntentActionHandler handler;
  /**
   * Passed unchanged as the second argument in both branches.
   */
  public final String key;

  public IntentActionHandlerArgCall(IntentActionHandler handler, String key, int variant) {
    this.variant = variant;
    this.handler = handler;
    this.key = key;
  }

  // The variant picks which accessor of the handler is invoked.
  @Override
  public final Object invoke() {
    // Only 0 maps to i; any other variant value takes the a path.
    switch (this.variant) {
      case 0:
        return IntentActionHandler.i(this.handler, this.key);
      default:
        return IntentActionHandler.a(this.handler, this.key);
    }
  }
}
