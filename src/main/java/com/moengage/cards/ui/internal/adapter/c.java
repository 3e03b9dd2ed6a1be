/*
 * Exposes a BasicViewHolder as a no-argument Kotlin function. The integer passed at construction
 * picks which of five static BasicViewHolder methods runs, and that method's result is returned
 * unchanged. Ids outside 0 to 3 all reach the default.
 */
package com.moengage.cards.ui.internal.adapter;

import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
   public final int a;
   public final BasicViewHolder b;

   public c(BasicViewHolder holder, int classId) {
      this.a = classId;
      this.b = holder;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return BasicViewHolder.b(this.b);
      case 1:
         return BasicViewHolder.j(this.b);
      case 2:
         return BasicViewHolder.d(this.b);
      case 3:
         return BasicViewHolder.m(this.b);
      default:
         return BasicViewHolder.a(this.b);
      }
   }
}
