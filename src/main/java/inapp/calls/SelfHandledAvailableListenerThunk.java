/*
 * Holds a self-handled listener and a selector as a no-argument Kotlin function. invoke passes the
 * listener to one of two static methods on the in-app helper class, chosen by kind, and returns
 * the result.
 */
package inapp.calls;

import com.moengage.inapp.MoEInAppHelper;
import com.moengage.inapp.listeners.SelfHandledAvailableListener;

import kotlin.jvm.functions.Function0;

public final class SelfHandledAvailableListenerThunk implements Function0 {
   public final SelfHandledAvailableListener listener;
   public final int kind;

   public SelfHandledAvailableListenerThunk(SelfHandledAvailableListener listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return MoEInAppHelper.k(this.listener);
         default:
            return MoEInAppHelper.m(this.listener);
      }
   }
}
