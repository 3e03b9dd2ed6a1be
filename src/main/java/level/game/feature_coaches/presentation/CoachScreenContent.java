/*
 * Wraps one call to CoachListContent in two forms, chosen by kind, which each constructor fixes.
 * Kind 0 comes from the seven-argument constructor: it reads the changed flags from the second
 * invoke argument and lets the Composer skip the group when allowed. Kind 1 comes from the
 * constructor that also takes changed: it always reruns the call with flags from
 * updateChangedFlags(1). Both forms share the same captured fields.
 */
package level.game.feature_coaches.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoachScreenContent implements Function2 {
  // 0: content lambda that may be skipped, 1: restart of the recompose scope
  public final int kind;
  public final CoachScreenState state;
  public final float horizontalPadding;
  public final float verticalPadding;
  public final Typography typography;
  public final Function2 content;
  public final List coaches;
  public final LazyListState listState;

  /**
   * Constructor without a changed argument. It is the only one that yields kind 0.
   */
  public CoachScreenContent(CoachScreenState state, float horizontalPadding, float verticalPadding,
      Typography typography, Function2 content, List coaches, LazyListState listState) {
    kind = 0;
    this.state = state;
    this.horizontalPadding = horizontalPadding;
    this.verticalPadding = verticalPadding;
    this.typography = typography;
    this.content = content;
    this.coaches = coaches;
    this.listState = listState;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) o;
        // In this branch the second argument must be an Integer, or the cast throws
        // ClassCastException.
        int changed = (Integer) o1;
        // The first test is false only when the low two bits equal 2. For example, changed 2 gives
        // 2 & 3 = 2 and so false, while changed 3 gives true. The composer then decides whether to
        // run or skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          // Kind 0 passes 0 as the flags, while kind 1 passes the value from
          // RecomposeScopeImplKt.updateChangedFlags(1).
          CoachListScreenKt.CoachListContent(state, horizontalPadding, verticalPadding, typography, content, coaches,
              listState, composer, 0);
        } else {
          // Skipping leaves the group's earlier output in place instead of calling
          // CoachListContent.
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      // Reached by kind 1 and by any other kind value.
      default: {
        Composer composer = (Composer) o;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CoachListScreenKt.CoachListContent(state, horizontalPadding, verticalPadding, typography, content, coaches,
            listState, composer, changedFlags);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Constructor that sets kind 1, the form that never consults shouldExecute.
   */
  public CoachScreenContent(CoachScreenState state, float horizontalPadding, float verticalPadding,
      Typography typography, Function2 content, List coaches, LazyListState listState, int changed) {
    kind = 1;
    this.state = state;
    this.horizontalPadding = horizontalPadding;
    this.verticalPadding = verticalPadding;
    this.typography = typography;
    this.content = content;
    this.coaches = coaches;
    this.listState = listState;
  }
}
