/*
 * Turns a Boolean outcome into a short toast naming the coach. The kind set at construction
 * decides the wording, and the result decides whether a message appears and which one.
 */
package level.game.feature_mind.presentation.screens;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoachToastHandler implements Function1 {
   public final Context context;
   public final String coachName;
   // 0 reports a follow toggle, anything else a like
   public final int kind;

   public CoachToastHandler(int kind, String coachName, Context context) {
      this.kind = kind;
      this.context = context;
      this.coachName = coachName;
   }

   @Override
   public Object invoke(Object result) {
      // Unboxing throws ClassCastException for a non-Boolean value and NullPointerException for
      // null.
      boolean isSuccess = (Boolean) result;
      switch (kind) {
         case 0:
            // For follows, true reports following and false reports unfollowing, so this branch
            // always shows a toast.
            if (isSuccess) {
               String message = "You're now following " + this.coachName;
               Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } else {
               // Show unfollowed message
               Toast.makeText(this.context, "You unfollowed " + this.coachName, Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
         default:
            // A false result shows no toast in this branch.
            if (isSuccess) {
               String message = "You appreciated " + coachName;
               Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
      }
   }
}
