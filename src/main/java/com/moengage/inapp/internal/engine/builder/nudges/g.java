/*
 * Click listener that passes a ResizeableNudgeBuilder, a RelativeLayout, a FrameLayout, a
 * ViewDimension, a view and two ImageViews, all captured at construction, plus the clicked view,
 * to ResizeableNudgeBuilder.h for id 0 or to ResizeableNudgeBuilder.q for any other id.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.moengage.core.internal.model.ViewDimension;

public final class g implements View.OnClickListener {
   public final int a;
   public final ResizeableNudgeBuilder b;
   public final RelativeLayout c;
   public final FrameLayout d;
   public final ViewDimension e;
   public final View f;
   public final ImageView g;
   public final ImageView i;

   public g(ResizeableNudgeBuilder builder, RelativeLayout layout, FrameLayout container, ViewDimension dimension, View view, ImageView firstImage, ImageView secondImage, int classId) {
      this.a = classId;
      this.b = builder;
      this.c = layout;
      this.d = container;
      this.e = dimension;
      this.f = view;
      // The two ImageViews are passed in the order they were given to the constructor, so swapping
      // firstImage and secondImage swaps which one each delegate receives in that parameter
      // position.
      this.g = firstImage;
      this.i = secondImage;
   }

   @Override
   public final void onClick(View view) {
      switch(this.a) {
      case 0:
         // The clicked view is appended last and may be a different view from the one captured in
         // f.
         ResizeableNudgeBuilder.h(this.b, this.c, this.d, this.e, this.f, this.g, this.i, view);
         break;
      default:
         ResizeableNudgeBuilder.q(this.b, this.c, this.d, this.e, this.f, this.g, this.i, view);
      }

   }
}
