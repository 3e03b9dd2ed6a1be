/*
 * Wraps an IllustrationViewHolder as a no-argument Kotlin function. The construction-time integer
 * selects one of six static IllustrationViewHolder methods: 0 to 4 map to fixed branches and every
 * other value goes to the default. The selected method's result is returned.
 */
package com.moengage.cards.ui.internal.adapter;

import kotlin.jvm.functions.Function0;

public final class f implements Function0 {
   public final int a;
   public final IllustrationViewHolder b;

   public f(IllustrationViewHolder holder, int classId) {
      this.a = classId;
      this.b = holder;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return IllustrationViewHolder.o(this.b);
      case 1:
         return IllustrationViewHolder.l(this.b);
      case 2:
         return IllustrationViewHolder.i(this.b);
      case 3:
         return IllustrationViewHolder.b(this.b);
      case 4:
         return IllustrationViewHolder.a(this.b);
      default:
         return IllustrationViewHolder.n(this.b);
      }
   }
}
