/*
 * Click listener for nudge views that carries a builder and a FrameLayout. Id 0 treats the builder
 * as an ImageNudgeBuilder and calls its K method; any other id treats it as a VideoNudgeBuilder
 * and calls i0.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import android.view.View;
import android.widget.FrameLayout;

public final class b implements View.OnClickListener {
   public final int a;
   /**
    * Typed as ResizeableNudgeBuilder and cast only at click time, so a builder of the other
    * subclass throws ClassCastException only then.
    */
   public final ResizeableNudgeBuilder c;
   public final FrameLayout b;

   public b(ResizeableNudgeBuilder builder, FrameLayout layout, int classId) {
      this.a = classId;
      this.c = builder;
      this.b = layout;
   }

   @Override
   public final void onClick(View view) {
      switch(this.a) {
      case 0:
         ImageNudgeBuilder.K((ImageNudgeBuilder)this.c, this.b, view);
         break;
      default:
         VideoNudgeBuilder.i0((VideoNudgeBuilder)this.c, this.b, view);
      }

   }
}
