/*
 * Dialog button listener for card items. When a button is pressed, it hands the adapter, position
 * and card captured at construction, plus the dialog and the button index Android reports in
 * which, to BasicViewHolder for id 0 or to IllustrationViewHolder for any other id.
 */
package com.moengage.cards.ui.internal.adapter;

import android.content.DialogInterface;

import com.moengage.cards.core.model.Card;
import com.moengage.cards.ui.adapter.CardListAdapter;

public final class e implements DialogInterface.OnClickListener {
   public final int a;
   public final CardListAdapter b;
   /**
    * Stored as a plain int, so later changes to the list do not update it.
    */
   public final int c;
   public final Card d;

   public e(CardListAdapter adapter, int position, Card card, int classId) {
      this.a = classId;
      this.b = adapter;
      this.c = position;
      this.d = card;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.a) {
      case 0:
         BasicViewHolder.c(this.b, this.c, this.d, dialog, which);
         break;
      default:
         IllustrationViewHolder.k(this.b, this.c, this.d, dialog, which);
      }

   }
}
