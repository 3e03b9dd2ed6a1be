/*
 * Wraps an ActionHandler as a no-argument Kotlin function whose body is fixed by an integer given
 * at construction. Invoking it passes the handler to one of five static ActionHandler methods and
 * returns that method's result.
 */
package com.moengage.cards.ui.internal;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
   public final int a;
   public final ActionHandler b;

   public a_2(ActionHandler handler, int classId) {
      this.a = classId;
      this.b = handler;
   }

   @Override
   public final Object invoke() {
      // Values 0 to 3 each pick a fixed method. Any other value, including a negative one, falls
      // to the default branch.
      switch(this.a) {
      case 0:
         return ActionHandler.e(this.b);
      case 1:
         return ActionHandler.f(this.b);
      case 2:
         return ActionHandler.c(this.b);
      case 3:
         return ActionHandler.b(this.b);
      default:
         return ActionHandler.a(this.b);
      }
   }
}
