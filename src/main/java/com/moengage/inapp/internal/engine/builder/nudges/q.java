/*
 * Holds a VideoNudgeBuilder and a MediaMeta for a deferred call. Invoke passes both to
 * VideoNudgeBuilder.X when the id is 0 and to VideoNudgeBuilder.F for any other id.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import com.moengage.inapp.internal.model.MediaMeta;

import kotlin.jvm.functions.Function0;

public final class q implements Function0 {
   public final int a;
   public final VideoNudgeBuilder b;
   public final MediaMeta c;

   public q(VideoNudgeBuilder builder, MediaMeta meta, int classId) {
      this.a = classId;
      this.b = builder;
      this.c = meta;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return VideoNudgeBuilder.X(this.b, this.c);
      default:
         return VideoNudgeBuilder.F(this.b, this.c);
      }
   }
}
