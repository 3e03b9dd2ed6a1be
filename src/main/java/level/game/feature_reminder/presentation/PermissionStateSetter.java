/*
 * Acts as a no-argument callback for the reminder screen, where mode picks the stored value. The
 * permission list is read from its state at the moment of invocation, not at construction.
 */
package level.game.feature_reminder.presentation;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs ContextCompat.checkSelfPermission for each permission, then records a fixed result in resultState.
 */
public final class PermissionStateSetter implements Function0 {
   // 0 sets the result state to false, any other value to true
   public final int mode;
   public final MutableState permissions;
   public final Context context;
   public final MutableState resultState;

   public PermissionStateSetter(MutableState permissions, Context context, MutableState resultState, int mode) {
      this.mode = mode;
      this.permissions = permissions;
      this.context = context;
      this.resultState = resultState;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0: {
         // The state's value must be a List of Strings, or the cast throws. An empty list skips
         // the loop, but the result is still written.
         for (String permission : (List<String>) this.permissions.getValue()) {
            ContextCompat.checkSelfPermission(context, permission);
         }
         resultState.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      }
      default: {
         for (String permission : (List<String>) this.permissions.getValue()) {
            ContextCompat.checkSelfPermission(context, permission);
         }
         // The state is written only after every permission in the list has been queried, so
         // observers see the new value once the loop ends.
         resultState.setValue(Boolean.TRUE);
         return Unit.INSTANCE;
      }
      }
   }
}
