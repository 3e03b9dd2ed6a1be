/*
 * Holds a campaigns-available listener and a selector as a no-argument Kotlin function. invoke
 * passes the listener to one of two static methods on the in-app helper class: kind 0 picks the
 * first, and any other value the second.
 */
package inapp.calls;

import com.moengage.inapp.MoEInAppHelper;
import com.moengage.inapp.listeners.SelfHandledCampaignsAvailableListener;

import kotlin.jvm.functions.Function0;

public final class SelfHandledCampaignsListenerThunk implements Function0 {
   public final SelfHandledCampaignsAvailableListener listener;
   public final int kind;

   public SelfHandledCampaignsListenerThunk(SelfHandledCampaignsAvailableListener listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return MoEInAppHelper.d(this.listener);
         default:
            return MoEInAppHelper.g(this.listener);
      }
   }
}
