/*
 * Binds a ResizeableNudgeBuilder to a ViewDimension behind a no-argument function. On invoke, both
 * go to one of four static ResizeableNudgeBuilder methods: y, g, w or B, for ids 0, 1, 2 and any
 * other value respectively.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class j implements Function0 {
   public final int a;
   public final ResizeableNudgeBuilder b;
   public final ViewDimension c;

   public j(ResizeableNudgeBuilder builder, ViewDimension dimension, int classId) {
      this.a = classId;
      this.b = builder;
      this.c = dimension;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return ResizeableNudgeBuilder.y(this.b, this.c);
      case 1:
         return ResizeableNudgeBuilder.g(this.b, this.c);
      case 2:
         return ResizeableNudgeBuilder.w(this.b, this.c);
      default:
         return ResizeableNudgeBuilder.B(this.b, this.c);
      }
   }
}
