/*
 * Defers one of three static NudgeBuilder calls behind a no-argument function: b for id 0, c for
 * id 1 and a for any other id. Each call receives the captured builder.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
   public final int a;
   public final NudgeBuilder b;

   public c(NudgeBuilder builder, int classId) {
      this.a = classId;
      this.b = builder;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return NudgeBuilder.b(this.b);
      case 1:
         return NudgeBuilder.c(this.b);
      default:
         return NudgeBuilder.a(this.b);
      }
   }
}
