/*
 * Defers a call on a push-kit controller as a no-argument Kotlin function. invoke passes the held
 * controller to one of two static methods: the first for kind 0 and the second for any other
 * value.
 */
package app.actions;

import com.moengage.hms.pushkit.internal.PushKitController;

import kotlin.jvm.functions.Function0;

public final class PushKitControllerThunk implements Function0 {
   public final PushKitController controller;
   public final int kind;

   public PushKitControllerThunk(PushKitController controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return PushKitController.b(this.controller);
         default:
            return PushKitController.c(this.controller);
      }
   }
}
