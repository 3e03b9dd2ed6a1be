/*
 * Click listener bound to a VideoNudgeBuilder. It passes the builder and the clicked view to
 * VideoNudgeBuilder.I for id 0 or to VideoNudgeBuilder.U for any other id.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import android.view.View;

public final class s implements View.OnClickListener {
   public final int a;
   public final VideoNudgeBuilder b;

   public s(VideoNudgeBuilder builder, int classId) {
      this.a = classId;
      this.b = builder;
   }

   @Override
   public final void onClick(View view) {
      switch(this.a) {
      case 0:
         VideoNudgeBuilder.I(this.b, view);
         break;
      default:
         VideoNudgeBuilder.U(this.b, view);
      }

   }
}
