/*
 * Renders the story's page content in Compose. When the composer says the body must run, it reads
 * the current Page and the page total, remembers two callbacks and passes them to
 * WrapStoryPageContent. The select callback is onPageSelected itself. The advance callback is a
 * PageAdvanceAction over the shared pageIndex, pageCount, lastIndex and shouldAdvance states. When
 * the body is skipped, nothing is read and no callback is rebuilt.
 */
package level.game.level_core.yearly_wrap.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import level.game.level_core.yearly_wrap.dto.Page;

public final class PageContentLambda implements Function3 {
  public final boolean isPlaying;
  public final Function1 onPageSelected;
  public final MutableIntState pageCount;
  public final Function0 onFinish;
  public final Function0 onPrimaryAction;
  public final Function0 onSecondaryAction;
  public final MutableIntState pageTotal;
  public final MutableState currentPage;
  public final MutableIntState pageIndex;
  public final MutableIntState lastIndex;
  public final MutableState shouldAdvance;

  public PageContentLambda(boolean isPlaying, Function1 onPageSelected, MutableIntState pageCount, Function0 onFinish, Function0 onPrimaryAction, Function0 onSecondaryAction, MutableIntState pageTotal, MutableState currentPage, MutableIntState pageIndex, MutableIntState lastIndex, MutableState shouldAdvance) {
    this.isPlaying = isPlaying;
    this.onPageSelected = onPageSelected;
    this.pageCount = pageCount;
    this.onFinish = onFinish;
    this.onPrimaryAction = onPrimaryAction;
    this.onSecondaryAction = onSecondaryAction;
    this.pageTotal = pageTotal;
    this.currentPage = currentPage;
    this.pageIndex = pageIndex;
    this.lastIndex = lastIndex;
    this.shouldAdvance = shouldAdvance;
  }

  @Override
  public final Object invoke(Object param1Object1, Object param1Object2, Object param1Object3) {
    Composer composer = (Composer) param1Object2;
    int changed = (Integer) param1Object3;
    // 0x11 masks bits 0 and 4 of changed. When the body is not run, the else branch hands control
    // to composer.skipToGroupEnd().
    if (composer.shouldExecute((changed & 0x11) != 16, changed & 0x1)) {
      // A pageTotal of 10 gives a last page of 9; a total of 0 gives -1.
      int lastPage = this.pageTotal.getIntValue() - 1;
      // currentPage must hold a Page or null; any other type throws on this cast.
      Page page = (Page) this.currentPage.getValue();
      boolean selectedChanged = composer.changed(onPageSelected);
      // rememberedValue reads composer slots in call order, so this read and the later one for the
      // advance callback must stay in this sequence.
      Object selectCallback = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // remembered callbacks are rebuilt only when their inputs change
      if (selectedChanged || selectCallback == empty) {
        // The page-select callback is onPageSelected itself.
        selectCallback = onPageSelected;
        composer.updateRememberedValue(selectCallback);
      }
      Function1 onSelect = (Function1) selectCallback;
      boolean inputsChanged = composer.changed(this.pageCount);
      inputsChanged = inputsChanged | composer.changed(this.onFinish);
      inputsChanged = inputsChanged | composer.changed(this.onPrimaryAction);
      inputsChanged = inputsChanged | composer.changed(this.onSecondaryAction);
      Object advanceCallback = composer.rememberedValue();
      // Only pageCount and the three callbacks are keys. pageIndex, lastIndex and shouldAdvance
      // are captured without being compared.
      if (inputsChanged || advanceCallback == empty) {
        advanceCallback = new PageAdvanceAction(0, this.pageIndex, this.pageCount, this.lastIndex, this.shouldAdvance, this.onFinish, this.onPrimaryAction, this.onSecondaryAction);
        composer.updateRememberedValue(advanceCallback);
      }
      Function0 onAdvance = (Function0) advanceCallback;
      WrapStoryKt.WrapStoryPageContent(lastPage, page, this.isPlaying, onSelect, onAdvance, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
