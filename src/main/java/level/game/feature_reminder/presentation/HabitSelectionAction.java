/*
 * Forwards a selected text to a callback when invoked. Mode 0 wraps the text in a
 * SetReminderEvents.OnHabitSelected event, while any other mode passes the raw String. The
 * callback must therefore accept whichever type its mode sends.
 */
package level.game.feature_reminder.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HabitSelectionAction implements Function0 {
   // 0 wraps the text in a habit selection event, any other value passes it on as is
   public final int mode;
   public final Function1 callback;
   public final String text;

   public HabitSelectionAction(Function1 callback, String text, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.text = text;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0: {
         SetReminderEvents.OnHabitSelected selected = new SetReminderEvents.OnHabitSelected(this.text);
         this.callback.invoke(selected);
         return Unit.INSTANCE;
      }
      default: {
         this.callback.invoke(this.text);
         return Unit.INSTANCE;
      }
      }
   }
}
