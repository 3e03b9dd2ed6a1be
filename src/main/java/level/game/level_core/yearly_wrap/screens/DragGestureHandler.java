package level.game.level_core.yearly_wrap.screens;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Moves the pager from a pointer Offset. The left half of width steps back a page, and the right
 * half steps forward.
 */
public final class DragGestureHandler implements Function1 {
  public final int width;
  public final Function0 onFinish;
  public final Function0 onPrimaryAction;
  public final Function0 onSecondaryAction;
  public final MutableIntState pageIndex;
  public final MutableIntState pageCount;
  public final MutableIntState lastIndex;
  public final MutableState shouldAdvance;

  public DragGestureHandler(int width, MutableIntState pageIndex, MutableIntState pageCount, MutableIntState lastIndex, MutableState shouldAdvance, Function0 onFinish, Function0 onPrimaryAction, Function0 onSecondaryAction) {
    this.width = width;
    this.onFinish = onFinish;
    this.onPrimaryAction = onPrimaryAction;
    this.onSecondaryAction = onSecondaryAction;
    this.pageIndex = pageIndex;
    this.pageCount = pageCount;
    this.lastIndex = lastIndex;
    this.shouldAdvance = shouldAdvance;
  }

  @Override
  public final Object invoke(Object param1Object) {
    // x coordinate is stored in the high 32 bits of the packed offset
    float x = Float.intBitsToFloat((int) (((Offset) param1Object).a >> 32));
    // Division is done in int before widening. A width of 1081 gives half 540.0, not 540.5.
    float half = this.width / 2;
    int i;
    // An x exactly at half counts as the right side.
    if (x < half) {
      List list = WrapStoryKt.specialPageIds;
      // Stepping back stops at 0. Stepping forward stops at pageCount, one past the last page
      // index.
      i = Math.max(0, this.pageIndex.getIntValue() - 1);
    } else {
      List list = WrapStoryKt.specialPageIds;
      i = Math.min(this.pageCount.getIntValue(), this.pageIndex.getIntValue() + 1);
    }
    this.pageIndex.setIntValue(i);
    if (this.pageIndex.getIntValue() < this.pageCount.getIntValue()) {
      int index = this.pageIndex.getIntValue();
      this.lastIndex.setIntValue(index);
    }
    // A right-side tap while already at pageCount fires onFinish again. With pageCount 0, even a
    // left tap leaves index 0 and fires it.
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
