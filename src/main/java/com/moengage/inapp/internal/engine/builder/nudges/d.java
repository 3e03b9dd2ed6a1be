/*
 * Captures a ResizeableNudgeBuilder, a float and a DisplaySize so that invoke can later pass all
 * three, in that order, to ResizeableNudgeBuilder.l for id 0 or to ResizeableNudgeBuilder.t for
 * any other id.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import com.moengage.inapp.internal.model.enums.DisplaySize;

import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
   public final int a;
   public final ResizeableNudgeBuilder b;
   /**
    * Stored as a primitive float, so the value is fixed at construction.
    */
   public final float c;
   public final DisplaySize d;

   public d(ResizeableNudgeBuilder builder, float value, DisplaySize size, int classId) {
      this.a = classId;
      this.b = builder;
      this.c = value;
      this.d = size;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return ResizeableNudgeBuilder.l(this.b, this.c, this.d);
      default:
         return ResizeableNudgeBuilder.t(this.b, this.c, this.d);
      }
   }
}
