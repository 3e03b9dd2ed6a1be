/*
 * Captures a BasicViewHolder and a ViewDimension so that a later call to invoke can pass both to
 * one of three static BasicViewHolder methods. Ids 0 and 1 pick g and k, and any other id picks i.
 */
package com.moengage.cards.ui.internal.adapter;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
   public final int a;
   public final BasicViewHolder b;
   public final ViewDimension c;

   public d(BasicViewHolder holder, ViewDimension dimension, int classId) {
      this.a = classId;
      this.b = holder;
      this.c = dimension;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return BasicViewHolder.g(this.b, this.c);
      case 1:
         return BasicViewHolder.k(this.b, this.c);
      default:
         return BasicViewHolder.i(this.b, this.c);
      }
   }
}
