/*
 * Packs a notifier and a selector into a no-argument Kotlin function. invoke calls one of four
 * static methods on the notifier class with the held instance and returns whatever that method
 * gives back.
 */
package app.state;

import com.moengage.core.internal.notifier.appstate.AppStateNotifier;

import kotlin.jvm.functions.Function0;

public final class AppStateNotifierThunk implements Function0 {
   public final AppStateNotifier notifier;
   // Selects which notifier call invoke() makes.
   public final int kind;

   public AppStateNotifierThunk(AppStateNotifier notifier, int kind) {
      this.kind = kind;
      this.notifier = notifier;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return AppStateNotifier.d(this.notifier);
         case 1:
            return AppStateNotifier.b(this.notifier);
         case 2:
            return AppStateNotifier.e(this.notifier);
         // Reached for 3 and for any other kind outside 0 to 2.
         default:
            return AppStateNotifier.c(this.notifier);
      }
   }
}
