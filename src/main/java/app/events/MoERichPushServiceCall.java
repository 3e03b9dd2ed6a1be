/*
 * Packages a MoERichPushIntentService with a variant as a Kotlin no-argument function; each invoke
 * forwards the service to one of four static accessors and returns what that accessor returns.
 */
package app.events;

import com.moengage.richnotification.internal.MoERichPushIntentService;

import kotlin.jvm.functions.Function0;

public final class MoERichPushServiceCall implements Function0 {
  public final int variant;
  public final MoERichPushIntentService service;

  public MoERichPushServiceCall(MoERichPushIntentService service, int variant) {
    this.variant = variant;
    this.service = service;
  }

  // The variant picks which accessor of the service is invoked.
  @Override
  public final Object invoke() {
    // Cases 0, 1 and 2 select f, a and d in that order; any other value, such as 7, reaches e.
    switch (this.variant) {
      case 0:
        return MoERichPushIntentService.f(this.service);
      case 1:
        return MoERichPushIntentService.a(this.service);
      case 2:
        return MoERichPushIntentService.d(this.service);
      default:
        return MoERichPushIntentService.e(this.service);
    }
  }
}
