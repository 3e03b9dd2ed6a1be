/*
 * Defers a VideoNudgeBuilder call that needs a Uri. Invoke passes the captured builder and Uri to
 * VideoNudgeBuilder.h0 when the id is 0, otherwise to VideoNudgeBuilder.M, and returns that
 * method's result.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class l implements Function0 {
   public final int a;
   public final VideoNudgeBuilder b;
   public final Uri c;

   public l(VideoNudgeBuilder builder, Uri uri, int classId) {
      this.a = classId;
      this.b = builder;
      this.c = uri;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return VideoNudgeBuilder.h0(this.b, this.c);
      default:
         return VideoNudgeBuilder.M(this.b, this.c);
      }
   }
}
