/*
 * Packs five click reactions into one View.OnClickListener. The integer given at construction
 * picks the branch, and the four untyped fields are cast to the types that branch needs before
 * they are passed on with the clicked view. Ids 0 to 3 send card clicks to BasicViewHolder or
 * IllustrationViewHolder, together with an activity, a container or widget, and the card. Any
 * other id calls ViewEngineUtilsKt with an SdkInstance, a list, a view and a
 * NativeCampaignPayload.
 */
package com.moengage.cards.ui.internal.adapter;

import android.app.Activity;
import android.view.View;

import com.moengage.cards.core.model.Card;
import com.moengage.cards.core.model.Container;
import com.moengage.cards.core.model.Widget;
import com.moengage.core.internal.model.SdkInstance;
import com.moengage.inapp.internal.engine.ViewEngineUtilsKt;
import com.moengage.inapp.internal.model.NativeCampaignPayload;

import java.util.List;

public final class a_2 implements View.OnClickListener {
   public final int a;
   /**
    * The fields are typed Object so that one class can carry the arguments for every branch. A
    * value of the wrong type for the chosen branch throws ClassCastException only when onClick
    * runs, not at construction.
    */
   public final Object b;
   public final Object c;
   public final Object e;
   public final Object d;

   public a_2(int classId, Object target, Object host, Object element, Object payload) {
      this.a = classId;
      this.b = target;
      this.c = host;
      this.e = element;
      this.d = payload;
   }

   @Override
   public final void onClick(View view) {
      switch(this.a) {
      case 0:
         BasicViewHolder.l((BasicViewHolder)this.b, (Activity)this.c, (Container)this.e, (Card)this.d, view);
         break;
      case 1:
         BasicViewHolder.f((BasicViewHolder)this.b, (Activity)this.c, (Widget)this.e, (Card)this.d, view);
         break;
      case 2:
         IllustrationViewHolder.f((IllustrationViewHolder)this.b, (Activity)this.c, (Widget)this.e, (Card)this.d, view);
         break;
      case 3:
         IllustrationViewHolder.d((IllustrationViewHolder)this.b, (Activity)this.c, (Container)this.e, (Card)this.d, view);
         break;
      // Every id outside 0 to 3 lands here, so for those ids the fields must hold the in-app types
      // rather than the card types.
      default:
         ViewEngineUtilsKt.g((SdkInstance)this.b, (List)this.c, (View)this.e, (NativeCampaignPayload)this.d, view);
      }

   }
}
