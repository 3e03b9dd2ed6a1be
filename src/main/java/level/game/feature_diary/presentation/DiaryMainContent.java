/*
 * Replays a call to DiaryMainScreenKt.BlogsSection or DiaryMainScreenKt.DiaryPrompts, chosen by
 * kind, with the same seven stored arguments. Compose invokes it with a Composer, and the stored
 * changed flags get bit 0 set before going through updateChangedFlags.
 */
package level.game.feature_diary.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.data.HighlightedSection;

public final class DiaryMainContent implements Function2 {
  /**
   * Taken from the last constructor argument: 1 selects BlogsSection, and any other value selects
   * DiaryPrompts.
   */
  public final int kind;
  public final List items;
  public final Typography typography;
  public final Function2 onChange;
  public final Function1 onSelect;
  public final HighlightedSection section;
  public final Function2 secondCallback;
  public final EventHelper eventHelper;
  /**
   * The changed-flags word of the original call; for example, 0x10 becomes 0x11 when invoked.
   */
  public final int changedFlags;

  public DiaryMainContent(List items, Typography typography, Function2 onChange, Function1 onSelect, HighlightedSection section, Function2 secondCallback, EventHelper eventHelper, int changedFlags, int kind) {
    super();
    this.kind = kind;
    this.items = items;
    this.typography = typography;
    this.onChange = onChange;
    this.onSelect = onSelect;
    this.section = section;
    this.secondCallback = secondCallback;
    this.eventHelper = eventHelper;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch(this.kind) {
      case 1: {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        int changed = this.changedFlags | 1;
        // Arguments are passed in the same order in both branches, so both composables accept
        // their parameters in this order.
        DiaryMainScreenKt.BlogsSection(this.items, this.typography, this.onChange, this.onSelect, this.section, this.secondCallback, this.eventHelper, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        int changed = this.changedFlags | 1;
        DiaryMainScreenKt.DiaryPrompts(this.items, this.typography, this.onChange, this.onSelect, this.section, this.secondCallback, this.eventHelper, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
      }
    }
  }
}
