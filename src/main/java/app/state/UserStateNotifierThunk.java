/*
 * Turns a notifier and a selector into a no-argument Kotlin function, so that one specific static
 * call can be passed around and run later. Each invoke maps the kind to one of nine static methods
 * on the notifier class, passes the held instance and returns the result.
 */
package app.state;

import com.moengage.core.internal.notifier.state.UserStateNotifier;

import kotlin.jvm.functions.Function0;

public final class UserStateNotifierThunk implements Function0 {
   public final UserStateNotifier notifier;
   public final int kind;

   public UserStateNotifierThunk(UserStateNotifier notifier, int kind) {
      this.kind = kind;
      this.notifier = notifier;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return UserStateNotifier.h(this.notifier);
         case 1:
            return UserStateNotifier.g(this.notifier);
         case 2:
            return UserStateNotifier.s(this.notifier);
         case 3:
            return UserStateNotifier.c(this.notifier);
         case 4:
            return UserStateNotifier.p(this.notifier);
         case 5:
            return UserStateNotifier.f(this.notifier);
         case 6:
            return UserStateNotifier.a(this.notifier);
         case 7:
            return UserStateNotifier.b(this.notifier);
         // Kind 8 and any value outside 0 to 7 end up here.
         default:
            return UserStateNotifier.o(this.notifier);
      }
   }
}
