/*
 * Advances a paged story by one step when invoked, sharing its index states with the composables
 * that read them. After incrementing pageIndex, it copies the new index into lastIndex while that
 * index is still a valid page. When the index reaches pageCount, it calls onFinish and then
 * exactly one of the two actions, chosen by shouldAdvance. Both label values run the same steps.
 */
package level.game.level_core.yearly_wrap.screens;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageAdvanceAction implements Function0 {
  public final int label;
  public final Function0 onFinish;
  public final Function0 onPrimaryAction;
  public final Function0 onSecondaryAction;
  public final MutableIntState pageIndex;
  public final MutableIntState pageCount;
  public final MutableIntState lastIndex;
  public final MutableState shouldAdvance;

  public PageAdvanceAction(int label, MutableIntState pageIndex, MutableIntState pageCount, MutableIntState lastIndex, MutableState shouldAdvance, Function0 onFinish, Function0 onPrimaryAction, Function0 onSecondaryAction) {
    this.label = label;
    this.onFinish = onFinish;
    this.onPrimaryAction = onPrimaryAction;
    this.onSecondaryAction = onSecondaryAction;
    this.pageIndex = pageIndex;
    this.pageCount = pageCount;
    this.lastIndex = lastIndex;
    this.shouldAdvance = shouldAdvance;
  }

  @Override
  public final Object invoke() {
    switch (this.label) {
      case 0:
        {
          this.pageIndex.setIntValue(this.pageIndex.getIntValue() + 1);
          this.pageIndex.getIntValue();
          // Example with pageCount 5: pageIndex 3 becomes 4, which is below 5, so lastIndex
          // becomes 4. From 4 the index becomes 5, lastIndex stays 4 and the finish branch runs.
          if (this.pageIndex.getIntValue() < this.pageCount.getIntValue()) {
            this.lastIndex.setIntValue(this.pageIndex.getIntValue());
          }
          // Only exact equality finishes, so an index already past pageCount keeps climbing with
          // no callbacks.
          if (this.pageIndex.getIntValue() == this.pageCount.getIntValue()) {
            this.onFinish.invoke();
            // shouldAdvance must hold a non-null Boolean, since the value is unboxed here.
            if ((Boolean) this.shouldAdvance.getValue()) {
              this.onPrimaryAction.invoke();
            } else {
              this.onSecondaryAction.invoke();
            }
          }
          return Unit.INSTANCE;
        }
      default:
        {
          this.pageIndex.setIntValue(this.pageIndex.getIntValue() + 1);
          if (this.pageIndex.getIntValue() < this.pageCount.getIntValue()) {
            this.lastIndex.setIntValue(this.pageIndex.getIntValue());
          }
          if (this.pageIndex.getIntValue() == this.pageCount.getIntValue()) {
            this.onFinish.invoke();
            if ((Boolean) this.shouldAdvance.getValue()) {
              this.onPrimaryAction.invoke();
            } else {
              this.onSecondaryAction.invoke();
            }
          }
          return Unit.INSTANCE;
        }
    }
  }
}
