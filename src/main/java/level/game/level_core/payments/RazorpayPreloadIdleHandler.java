/*
 * Preloads Razorpay Checkout once, when the thread's message queue goes idle, and reports the
 * outcome through the shared flags on RazorpayInitializer.
 */
package level.game.level_core.payments;

import android.content.Context;
import android.os.MessageQueue;

import com.razorpay.Checkout;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RazorpayPreloadIdleHandler implements MessageQueue.IdleHandler {
   public final Context context;

   public RazorpayPreloadIdleHandler(Context context) {
      this.context = context;
   }

   @Override
   public final boolean queueIdle() {
      Context ctx = this.context;
      AtomicBoolean initializing = RazorpayInitializer.initializing;

      try {
         Checkout.preload(ctx.getApplicationContext());
         RazorpayInitializer.initialized.set(true);
      } catch (Exception e) {
         // Preload failures are ignored.
      } finally {
         // This runs on success and on failure, so the in-progress flag is always released;
         // initialized is set only when preload returns normally.
         initializing.set(false);
      }

      // Returning false removes this handler after a single run.
      return false;
   }
}
