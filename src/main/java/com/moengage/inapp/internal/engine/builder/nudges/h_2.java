/*
 * Captures a ResizeableNudgeBuilder and a DisplaySize for a deferred call. Ids 0 and 1 go to
 * ResizeableNudgeBuilder methods z and i. Id 2 goes to method a of
 * ResizeableNudgeBuilder$handleBackgroundImageForResizeableNudge$2, and every other id goes to
 * method b of that class.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import com.moengage.inapp.internal.model.enums.DisplaySize;

import kotlin.jvm.functions.Function0;

public final class h_2 implements Function0 {
   public final int a;
   public final ResizeableNudgeBuilder b;
   public final DisplaySize c;

   public h_2(ResizeableNudgeBuilder builder, DisplaySize size, int classId) {
      this.a = classId;
      this.b = builder;
      this.c = size;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return ResizeableNudgeBuilder.z(this.b, this.c);
      case 1:
         return ResizeableNudgeBuilder.i(this.b, this.c);
      // From here the call goes to the nested class instead of ResizeableNudgeBuilder, but the
      // arguments and their order stay the same.
      case 2:
         return ResizeableNudgeBuilder$handleBackgroundImageForResizeableNudge$2.a(this.b, this.c);
      default:
         return ResizeableNudgeBuilder$handleBackgroundImageForResizeableNudge$2.b(this.b, this.c);
      }
   }
}
