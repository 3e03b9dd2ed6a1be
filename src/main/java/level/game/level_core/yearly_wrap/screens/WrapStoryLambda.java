/*
 * Replays a toggle button call with its stored enabled flag and click handler. Label 0 calls
 * ProgressToggleButton, and any other label calls AudioToggleButton.
 */
package level.game.level_core.yearly_wrap.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WrapStoryLambda implements Function2 {
  public final int label;
  public final boolean enabled;
  public final Function0 onClick;
  public final int changed;

  /**
   * The label decides which button is drawn; it is not derived from the other arguments.
   */
  public WrapStoryLambda(boolean enabled, Function0 onClick, int changed, int label) {
    this.label = label;
    this.enabled = enabled;
    this.onClick = onClick;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    switch (this.label) {
      case 0:
        // Both branches set bit 0 of the stored changed value before updateChangedFlags; for
        // example, changed 4 becomes 5.
        WrapStoryKt.ProgressToggleButton(this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
      default:
        WrapStoryKt.AudioToggleButton(this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
  }
}
