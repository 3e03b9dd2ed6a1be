/*
 * Wraps a ResizeableNudgeBuilder as a no-argument Kotlin function that runs one of nine static
 * ResizeableNudgeBuilder methods, picked by the id given at construction. Ids 0 to 7 map to fixed
 * methods and every other value maps to D.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import kotlin.jvm.functions.Function0;

public final class f implements Function0 {
   public final int a;
   public final ResizeableNudgeBuilder b;

   public f(ResizeableNudgeBuilder builder, int classId) {
      this.a = classId;
      this.b = builder;
   }

   @Override
   public final Object invoke() {
      // The builder is the only argument, so the branches differ only in which static method
      // receives it and what that method returns.
      switch(this.a) {
      case 0:
         return ResizeableNudgeBuilder.j(this.b);
      case 1:
         return ResizeableNudgeBuilder.f(this.b);
      case 2:
         return ResizeableNudgeBuilder.r(this.b);
      case 3:
         return ResizeableNudgeBuilder.s(this.b);
      case 4:
         return ResizeableNudgeBuilder.x(this.b);
      case 5:
         return ResizeableNudgeBuilder.m(this.b);
      case 6:
         return ResizeableNudgeBuilder.A(this.b);
      case 7:
         return ResizeableNudgeBuilder.C(this.b);
      default:
         return ResizeableNudgeBuilder.D(this.b);
      }
   }
}
