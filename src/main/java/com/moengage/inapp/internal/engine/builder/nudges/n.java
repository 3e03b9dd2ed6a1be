/*
 * Wraps a VideoNudgeBuilder as a no-argument Kotlin function that runs one of ten static
 * VideoNudgeBuilder methods, chosen by the id passed at construction. Ids 0 through 8 each have a
 * fixed target, and any other id runs G.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import kotlin.jvm.functions.Function0;

public final class n implements Function0 {
   public final int a;
   public final VideoNudgeBuilder b;

   public n(VideoNudgeBuilder builder, int classId) {
      this.a = classId;
      this.b = builder;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return VideoNudgeBuilder.Y(this.b);
      case 1:
         return VideoNudgeBuilder.H(this.b);
      case 2:
         return VideoNudgeBuilder.e0(this.b);
      case 3:
         return VideoNudgeBuilder.R(this.b);
      case 4:
         return VideoNudgeBuilder.P(this.b);
      case 5:
         return VideoNudgeBuilder.N(this.b);
      case 6:
         return VideoNudgeBuilder.b0(this.b);
      case 7:
         return VideoNudgeBuilder.E(this.b);
      case 8:
         return VideoNudgeBuilder.O(this.b);
      // Reached by id 9 and also by any negative or larger id, so a mistyped id does not throw but
      // runs G.
      default:
         return VideoNudgeBuilder.G(this.b);
      }
   }
}
