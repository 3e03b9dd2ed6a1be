/*
 * Handles a tap on an affirmation topic. It either passes the category name to onSelect or shows a
 * toast when five topics are already chosen. Every id runs the same steps.
 */
package level.game.feature_affirmation.presentation;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.data.AffirmationCategory;

public final class CategorySelectAction implements Function0{
   public final int id;
   /**
    * These are the names already selected; the limit check tests this list's size and whether it
    * contains category.getName().
    */
   public final List selectedNames;
   public final AffirmationCategory category;
   public final Context context;
   public final Function1 onSelect;

   public CategorySelectAction(List selectedNames, AffirmationCategory category, Context context, Function1 onSelect, int id) {
      this.id = id;
      this.selectedNames = selectedNames;
      this.category = category;
      this.context = context;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0: {
            List selected = this.selectedNames;
            // Only a size of exactly 5 blocks a new name. With five names and the tapped one
            // absent, a toast appears and onSelect is not called. With five names including the
            // tapped one, or with three names, onSelect receives the name.
            int size = selected.size();
            AffirmationCategory category = this.category;
            // At most five topics may be selected; an already selected one can still be toggled
            if (size == 5 && !selected.contains(category.getName())) {
               // Duration 0 is Toast.LENGTH_SHORT.
               Toast.makeText(context, "You have already selected 5 topics", 0).show();
            } else {
               String name = category.getName();
               onSelect.invoke(name);
            }
            return Unit.INSTANCE;
         }
         default: {
            List selected = this.selectedNames;
            int size = selected.size();
            AffirmationCategory category = this.category;
            if (size == 5 && !selected.contains(category.getName())) {
               Toast.makeText(context, "You have already selected 5 topics", 0).show();
            } else {
               String name = category.getName();
               onSelect.invoke(name);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
