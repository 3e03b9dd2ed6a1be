/*
 * Captures every argument of one WrapStory call so Compose can replay the same call. Invoking it
 * with a Composer calls WrapStory again with the stored response, content, callbacks and flags,
 * and ignores its own second argument.
 */
package level.game.level_core.yearly_wrap.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.yearly_wrap.dto.YearlyWrapResponse;

public final class WrapStoryContent implements Function2 {
  public final YearlyWrapResponse response;
  public final Function2 content;
  public final Function0 onNext;
  public final Function0 onBack;
  public final boolean isAudioPlaying;
  public final Function0 onShare;
  public final Function0 onReplay;
  public final Function0 onExit;
  public final Function1 onAudioToggle;
  public final Function0 onRetry;
  public final boolean isSpecialPage;
  public final Function1 onPageChange;
  /**
   * Holds the changed bits captured from the original call; they are reused for each replay.
   */
  public final int changed;

  public WrapStoryContent(YearlyWrapResponse response, Function2 content, Function0 onNext, Function0 onBack, boolean isAudioPlaying, Function0 onShare, Function0 onReplay, Function0 onExit, Function1 onAudioToggle, Function0 onRetry, boolean isSpecialPage, Function1 onPageChange, int changed) {
    this.response = response;
    this.content = content;
    this.onNext = onNext;
    this.onBack = onBack;
    this.isAudioPlaying = isAudioPlaying;
    this.onShare = onShare;
    this.onReplay = onReplay;
    this.onExit = onExit;
    this.onAudioToggle = onAudioToggle;
    this.onRetry = onRetry;
    this.isSpecialPage = isSpecialPage;
    this.onPageChange = onPageChange;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    // Bit 0 is forced on before conversion; for example, changed 0x30 becomes 0x31.
    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
    // The argument order must match WrapStory's parameter list exactly, because several adjacent
    // parameters share the type Function0 and a swap would still compile.
    WrapStoryKt.WrapStory(this.response, this.content, this.onNext, this.onBack, this.isAudioPlaying, this.onShare, this.onReplay, this.onExit, this.onAudioToggle, this.onRetry, this.isSpecialPage, this.onPageChange, composer, flags, 0);
    return Unit.INSTANCE;
  }
}
