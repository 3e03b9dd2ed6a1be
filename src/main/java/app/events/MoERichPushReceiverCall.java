/*
 * Holds a MoERichPushReceiver and a variant, and on invoke passes the receiver to one of two
 * static accessors and returns that call's result.
 */
package app.events;

import com.moengage.richnotification.internal.MoERichPushReceiver;

import kotlin.jvm.functions.Function0;

public final class MoERichPushReceiverCall implements Function0 {
  public final int variant;
  public final MoERichPushReceiver receiver;

  public MoERichPushReceiverCall(MoERichPushReceiver receiver, int variant) {
    this.variant = variant;
    this.receiver = receiver;
  }

  // The variant picks which accessor of the receiver is invoked.
  @Override
  public final Object invoke() {
    // Variant 0 goes to b; all other values go to a.
    switch (this.variant) {
      case 0:
        return MoERichPushReceiver.b(this.receiver);
      default:
        return MoERichPushReceiver.a(this.receiver);
    }
  }
}
