/*
 * When invoked, passes the stored DictatingState to callback and returns Unit. Ids 0, 1 and every
 * other value do exactly the same, so id does not change the result.
 */
package level.game.feature_affirmation.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DictatingStateCallback implements Function0{
   public final int id;
   public final Function1 callback;
   /**
    * Captured at construction, so the callback gets this same instance on every call.
    */
   public final DictatingState state;

   public DictatingStateCallback(Function1 callback, DictatingState state, int id) {
      this.id = id;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0: {
            callback.invoke(state);
            return Unit.INSTANCE;
         }
         case 1: {
            callback.invoke(state);
            return Unit.INSTANCE;
         }
         default: {
            callback.invoke(state);
            return Unit.INSTANCE;
         }
      }
   }
}
