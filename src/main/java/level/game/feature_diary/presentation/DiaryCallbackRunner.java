/*
 * Runs a stored no-argument callback once and returns Unit. Every kind, including values outside 0
 * to 3, takes the same path.
 */
package level.game.feature_diary.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiaryCallbackRunner implements Function0 {
  /**
   * kind selects a branch, but every branch makes the same call, so its value does not change
   * behaviour.
   */
  public final int kind;
  public final Function0 callback;

  public DiaryCallbackRunner(int kind, Function0 callback) {
    super();
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    switch(this.kind) {
      case 3: {
        this.callback.invoke();
        return Unit.INSTANCE;
      }
      case 2: {
        this.callback.invoke();
        return Unit.INSTANCE;
      }
      case 1: {
        this.callback.invoke();
        return Unit.INSTANCE;
      }
      default: {
        this.callback.invoke();
        return Unit.INSTANCE;
      }
    }
  }
}
