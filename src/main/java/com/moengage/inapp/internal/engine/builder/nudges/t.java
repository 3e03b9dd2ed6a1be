/*
 * Click listener that carries a VideoNudgeBuilder and two ImageViews. On click it passes them,
 * with the clicked view, to VideoNudgeBuilder.T for id 0 or to VideoNudgeBuilder.g0 otherwise. The
 * ImageViews keep the order they were given to the constructor.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import android.view.View;
import android.widget.ImageView;

public final class t implements View.OnClickListener {
   public final int a;
   public final VideoNudgeBuilder b;
   public final ImageView c;
   public final ImageView d;

   public t(VideoNudgeBuilder builder, ImageView firstImage, ImageView secondImage, int classId) {
      this.a = classId;
      this.b = builder;
      this.c = firstImage;
      this.d = secondImage;
   }

   @Override
   public final void onClick(View view) {
      switch(this.a) {
      case 0:
         VideoNudgeBuilder.T(this.b, this.c, this.d, view);
         break;
      default:
         VideoNudgeBuilder.g0(this.b, this.c, this.d, view);
      }

   }
}
