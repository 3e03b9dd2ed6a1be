/*
 * Restart callback for the set-a-reminder screen content. It captures the arguments of
 * SetAReminderScreenContent and, when Compose invokes it with a Composer, calls that composable
 * again with the same values. invoke builds the changed flags from the constant 1 and passes the
 * stored default flags through updateChangedFlags before the call. Because every field is final, a
 * restart always renders with the values captured when this object was built, and rendering new
 * values requires a new instance.
 */
package level.game.feature_reminder.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.RuntimePermissionHelper;

public final class SetReminderScreenContent implements Function2 {
   public final SetReminderScreenState state;
   public final Function1 onEvent;
   public final Function1 onTextSelected;
   public final Map labels;
   public final float horizontalPadding;
   public final float verticalPadding;
   public final float itemSpacing;
   public final String label;
   public final Typography typography;
   public final RuntimePermissionHelper permissionHelper;
   public final boolean enabled;
   public final int defaultFlags;

   public SetReminderScreenContent(float horizontalPadding, float verticalPadding, SetReminderScreenState state, float itemSpacing, String label, Typography typography, Function1<? super SetReminderEvents, Unit> onEvent, Map labels, Function1<? super String, Unit> onTextSelected, boolean enabled, RuntimePermissionHelper permissionHelper, int changed, int defaultFlags) {
      this.horizontalPadding = horizontalPadding;
      this.verticalPadding = verticalPadding;
      this.state = state;
      this.itemSpacing = itemSpacing;
      this.label = label;
      this.typography = typography;
      this.onEvent = onEvent;
      this.labels = labels;
      this.onTextSelected = onTextSelected;
      this.enabled = enabled;
      this.permissionHelper = permissionHelper;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      Function1 onTextSelected = this.onTextSelected;
      boolean enabled = this.enabled;
      RuntimePermissionHelper permissionHelper = this.permissionHelper;
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      int updatedDefaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
      float horizontalPadding = this.horizontalPadding;
      float verticalPadding = this.verticalPadding;
      SetReminderScreenState state = this.state;
      float itemSpacing = this.itemSpacing;
      String label = this.label;
      Typography typography = this.typography;
      Function1 onEvent = this.onEvent;
      Map labels = this.labels;
      // The argument order matches the composable's parameter list, which differs from this
      // constructor's order. Reordering either side must keep the two aligned.
      SetAReminderScreenKt.SetAReminderScreenContent(horizontalPadding, verticalPadding, state, itemSpacing, label, typography, onEvent, labels, onTextSelected, enabled, permissionHelper, composer, changedFlags, updatedDefaultFlags);
      return Unit.INSTANCE;
   }
}
