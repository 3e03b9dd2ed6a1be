/*
 * Delivers one RolloutsState to a RolloutsStateSubscriber when run, packaged as a Runnable so that
 * the callback can be posted to an executor or a thread.
 */
package rollouts.notify;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateNotifier implements Runnable {
  public final int variant;
  public final RolloutsState state;
  public final RolloutsStateSubscriber subscriber;

  public RolloutsStateNotifier(RolloutsStateSubscriber subscriber, RolloutsState state, int variant) {
    this.variant = variant;
    this.subscriber = subscriber;
    // The same state object is passed on each run, so running this twice notifies the subscriber
    // twice with identical data.
    this.state = state;
  }

  // Both variants notify the subscriber the same way.
  @Override
  public final void run() {
    switch (this.variant) {
      case 0:
        this.subscriber.onRolloutsStateChanged(this.state);
        return;
      default:
        this.subscriber.onRolloutsStateChanged(this.state);
        return;
    }
  }
}
