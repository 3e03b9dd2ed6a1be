/*
 * Runs one of two story tap behaviours, chosen by label. Label 0 treats its three stored objects
 * as a CoroutineScope, a two-argument function and a GraphicsLayer. It builds a
 * WrapStoryKt$WrapStory$2$3$1$1 from the function, the layer and the isSpecial state, and passes
 * it to BuildersKt.c with that scope. Any other label treats the three objects as Function0
 * values: it runs the first, then runs the second when isSpecial is true or the third otherwise.
 */
package level.game.level_core.yearly_wrap.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class StoryTapAction implements Function0 {
  public final int label;
  public final Object target;
  public final Function handler;
  public final Object extra;
  public final MutableState isSpecial;

  public StoryTapAction(Object target, Function handler, Object extra, MutableState isSpecial, int label) {
    this.label = label;
    this.target = target;
    this.handler = handler;
    this.extra = extra;
    this.isSpecial = isSpecial;
  }

  @Override
  public final Object invoke() {
    switch (this.label) {
      case 0:
        {
          CoroutineScope scope = (CoroutineScope) this.target;
          Function2 function = (Function2) this.handler;
          GraphicsLayer imageLayer = (GraphicsLayer) this.extra;
          List list = WrapStoryKt.specialPageIds;
          BuildersKt.c(scope, null, null, new WrapStoryKt$WrapStory$2$3$1$1(function, imageLayer, this.isSpecial, null), 3);
          return Unit.INSTANCE;
        }
      default:
        {
          Function0 first = (Function0) this.target;
          Function0 whenSet = (Function0) this.handler;
          Function0 otherwise = (Function0) this.extra;
          List list = WrapStoryKt.specialPageIds;
          first.invoke();
          // isSpecial must hold a non-null Boolean here, since it is unboxed.
          if ((Boolean) this.isSpecial.getValue()) {
            whenSet.invoke();
          } else {
            otherwise.invoke();
          }
          return Unit.INSTANCE;
        }
    }
  }
}
