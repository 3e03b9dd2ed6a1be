/*
 * Pairs an IllustrationViewHolder with a ViewDimension for a deferred call. Invoking it passes
 * both to IllustrationViewHolder.h, m or e, for id 0, id 1 or any other id respectively.
 */
package com.moengage.cards.ui.internal.adapter;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class g implements Function0 {
   public final int a;
   public final IllustrationViewHolder b;
   /**
    * Final and passed as is on every call, so repeated invocations all receive the same dimension
    * object.
    */
   public final ViewDimension c;

   public g(IllustrationViewHolder holder, ViewDimension dimension, int classId) {
      this.a = classId;
      this.b = holder;
      this.c = dimension;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return IllustrationViewHolder.h(this.b, this.c);
      case 1:
         return IllustrationViewHolder.m(this.b, this.c);
      default:
         return IllustrationViewHolder.e(this.b, this.c);
      }
   }
}
