/*
 * Defers a call on a push-kit handler as a no-argument Kotlin function. invoke passes the held
 * handler to one of two static methods, choosing by kind, and returns that method's result.
 */
package app.actions;

import com.moengage.hms.pushkit.internal.PushKitHandlerImpl;

import kotlin.jvm.functions.Function0;

public final class PushKitHandlerThunk implements Function0 {
   public final PushKitHandlerImpl handler;
   public final int kind;

   public PushKitHandlerThunk(PushKitHandlerImpl handler, int kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return PushKitHandlerImpl.a(this.handler);
         default:
            return PushKitHandlerImpl.b(this.handler);
      }
   }
}
