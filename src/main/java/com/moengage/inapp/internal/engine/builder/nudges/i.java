/*
 * Defers a ResizeableNudgeBuilder call that takes two ints. The builder and both values are fixed
 * at construction and passed, firstValue then secondValue, to method v for id 0 or to method o for
 * any other id.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import kotlin.jvm.functions.Function0;

public final class i implements Function0 {
   public final int a;
   public final ResizeableNudgeBuilder b;
   public final int c;
   public final int d;

   public i(ResizeableNudgeBuilder builder, int firstValue, int secondValue, int classId) {
      this.a = classId;
      this.b = builder;
      this.c = firstValue;
      this.d = secondValue;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return ResizeableNudgeBuilder.v(this.b, this.c, this.d);
      default:
         return ResizeableNudgeBuilder.o(this.b, this.c, this.d);
      }
   }
}
