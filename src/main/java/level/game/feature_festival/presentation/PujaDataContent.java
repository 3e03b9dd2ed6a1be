/*
 * Re-runs the PujaCard composable with a stored PujaData and click callback. Both kind branches
 * make the same call, with change flags fixed at 1 and passed through updateChangedFlags, so the
 * stored kind does not change what is drawn.
 */
package level.game.feature_festival.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_festival.data.PujaData;

public final class PujaDataContent implements Function2 {
  public final int kind;

  public final PujaData puja;

  public final Function1 onClick;

  public PujaDataContent(PujaData puja, Function1 onClick, int flags, int kind) {
    this.kind = kind;
    this.puja = puja;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    int j = kind;
    Composer composer = (Composer) composerObj;
    ((Integer) changedObj).getClass();

    switch (j) {
      case 0:
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        FestivalMainScreenKt.PujaCard(puja, onClick, composer, i);
        return Unit.INSTANCE;
      default:
        int i0 = RecomposeScopeImplKt.updateChangedFlags(1);
        FestivalMainScreenKt.PujaCard(puja, onClick, composer, i0);
        return Unit.INSTANCE;
    }
  }
}
