/*
 * Replays one RecoveryAutoPlayScreenKt.RecoveryAutoPlayScreen call from values captured at
 * construction. These are the event helper, the count, the selected index, the activity, the
 * enabled flag, the title, and the select, dismiss and confirm callbacks. invoke casts its first
 * argument to the Composer, ignores the second, recomputes the changed flags from the stored value
 * and calls the screen with the same arguments in the same order, returning Unit.
 */
package level.game.feature_streak_recovery.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ActivityResponse;

public final class RecoveryAutoPlayPanelLambda implements Function2 {
   public final EventHelper eventHelper;
   public final int count;
   public final int selectedIndex;
   public final ActivityResponse activity;
   public final boolean isEnabled;
   public final String title;
   public final Function1 onSelect;
   public final Function0 onDismiss;
   public final Function0 onConfirm;
   /**
    * The only field not forwarded as is: invoke sets its bit 0 and passes it through
    * updateChangedFlags first.
    */
   public final int changedFlags;

   public RecoveryAutoPlayPanelLambda(
         EventHelper eventHelper,
         int count,
         int selectedIndex,
         ActivityResponse activity,
         boolean isEnabled,
         String title,
         Function1 onSelect,
         Function0 onDismiss,
         Function0 onConfirm,
         int changedFlags) {
      this.eventHelper = eventHelper;
      this.count = count;
      this.selectedIndex = selectedIndex;
      this.activity = activity;
      this.isEnabled = isEnabled;
      this.title = title;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      // For example, a captured 2 becomes 3 before updateChangedFlags runs.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // The recomputed flags are the final argument; no default mask follows.
      RecoveryAutoPlayScreenKt.RecoveryAutoPlayScreen(this.eventHelper, this.count, this.selectedIndex, this.activity, this.isEnabled, this.title, this.onSelect, this.onDismiss, this.onConfirm, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
