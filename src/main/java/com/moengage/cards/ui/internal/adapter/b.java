/*
 * Long-click listener for card items. It forwards to BasicViewHolder for id 0, or to
 * IllustrationViewHolder for any other id, passing the activity, adapter, position and card
 * captured at construction along with the pressed view. It returns the delegate's result, which
 * tells Android whether the long click was consumed.
 */
package com.moengage.cards.ui.internal.adapter;

import android.app.Activity;
import android.view.View;

import com.moengage.cards.core.model.Card;
import com.moengage.cards.ui.adapter.CardListAdapter;
import com.moengage.cards.ui.adapter.ViewHolder;

public final class b implements View.OnLongClickListener {
   public final int a;
   /**
    * Held as the ViewHolder supertype and cast only at click time, so it must be the subclass that
    * the id selects.
    */
   public final ViewHolder f;
   public final Activity b;
   public final CardListAdapter c;
   public final int d;
   public final Card e;

   public b(ViewHolder holder, Activity activity, CardListAdapter adapter, int position, Card card, int classId) {
      this.a = classId;
      this.f = holder;
      this.b = activity;
      this.c = adapter;
      this.d = position;
      this.e = card;
   }

   @Override
   public final boolean onLongClick(View view) {
      switch(this.a) {
      case 0:
         return BasicViewHolder.e((BasicViewHolder)this.f, this.b, this.c, this.d, this.e, view);
      default:
         return IllustrationViewHolder.g((IllustrationViewHolder)this.f, this.b, this.c, this.d, this.e, view);
      }
   }
}
