/*
 * Captures the arguments of one of two composable calls so that Compose can rerun the call later
 * by invoking this object with a Composer. Both modes share the same fields, and they differ in
 * which field carries the changed-flags word. The only computation here is setting bit 0 of that
 * word and passing it through RecomposeScopeImplKt.updateChangedFlags.
 */
package level.game.feature_create_playlist.presentation.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_hall_of_fame.data.UserProfileData;
import level.game.feature_hall_of_fame.presentation.ProfileDataScreenKt;
import level.game.level_core.domain.ActivityResponse;

/**
 * Shared restart lambda for two composables, chosen by kind: 1 draws ProfileTopSection, 0 draws
 * PlaylistActivityCard. Fields data, callback and extra hold different types per kind, so the
 * casts in invoke only hold for the constructor that set kind.
 */
public final class ActivityCardContent implements Function2 {
  /**
   * Only the constructors set this: 1 for the profile form and 0 for the activity form. invoke
   * treats any value other than 1 the same as 0.
   */
  public final int kind;
  public final Object data;
  public final boolean flag;
  /**
   * In the profile form this is an ordinary argument of ProfileTopSection. In the activity form it
   * is the changed-flags word that invoke ORs with 1.
   */
  public final int number;
  public final Function callback;
  public final Object extra;
  public final Typography typography;
  /**
   * In the profile form this is the changed-flags word. In the activity form it is passed
   * unchanged as the last argument of PlaylistActivityCard.
   */
  public final int flags;

  public ActivityCardContent(UserProfileData profile, boolean flag, int number, Function0 onFirst, Function0 onSecond, Typography typography, int flags) {
    super();
    this.kind = 0x1;
    this.data = profile;
    this.flag = flag;
    this.number = number;
    this.callback = onFirst;
    this.extra = onSecond;
    this.typography = typography;
    this.flags = flags;
  }

  public ActivityCardContent(ActivityResponse response, Typography typography, boolean flag, Function1 onAction, Modifier modifier, int number, int flags) {
    super();
    this.kind = 0;
    this.data = response;
    this.typography = typography;
    this.flag = flag;
    this.callback = onAction;
    this.extra = modifier;
    this.number = number;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    switch(this.kind) {
      case 1: {
        // Bit 0 is forced on before updateChangedFlags, so flags of 0x30 becomes 0x31.
        int changed = this.flags | 1;
        ProfileDataScreenKt.ProfileTopSection((UserProfileData)this.data, this.flag, this.number, (Function0)this.callback, (Function0)this.extra, this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
      }
      default: {
        // Here number, not flags, is the changed word, so a number of 4 becomes 5, and flags is
        // passed unmodified as the final argument.
        int changed = this.number | 1;
        PlayListActivityCardKt.PlaylistActivityCard((ActivityResponse)this.data, this.typography, this.flag, (Function1)this.callback, (Modifier)this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(changed), this.flags);
        return Unit.INSTANCE;
      }
    }
  }
}
