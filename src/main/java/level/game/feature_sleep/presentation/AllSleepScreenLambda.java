/*
 * Replays one AllSleepScreenKt.AllSleepScreen call from values captured at construction. These are
 * the visibility flag, the SleepUiState, the back, retry, item-click, see-all and select
 * callbacks, and three composable slots: content, header and itemContent. invoke casts its first
 * argument to the Composer, ignores the second, recomputes the flags from the stored changedFlags
 * and calls AllSleepScreen with everything in the same order, returning Unit.
 */
package level.game.feature_sleep.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import level.game.level_core.data.EventHelper;

public final class AllSleepScreenLambda implements Function2 {
   public final boolean visible;
   public final Function0 onBack;
   public final EventHelper eventHelper;
   public final SleepUiState uiState;
   public final Function0 onRetry;
   /**
    * content, header and itemContent take three, two and five arguments; they are handed over
    * unchanged and never called here.
    */
   public final Function3 content;
   public final Function2 header;
   public final Function5 itemContent;
   public final Function1 onItemClick;
   public final Function1 onSeeAll;
   public final Function1 onSelect;
   public final int changedFlags;

   public AllSleepScreenLambda(
         boolean visible,
         Function0 onBack,
         EventHelper eventHelper,
         SleepUiState uiState,
         Function0 onRetry,
         Function3 content,
         Function2 header,
         Function5 itemContent,
         Function1 onItemClick,
         Function1 onSeeAll,
         Function1 onSelect,
         int changedFlags) {
      this.visible = visible;
      this.onBack = onBack;
      this.eventHelper = eventHelper;
      this.uiState = uiState;
      this.onRetry = onRetry;
      this.content = content;
      this.header = header;
      this.itemContent = itemContent;
      this.onItemClick = onItemClick;
      this.onSeeAll = onSeeAll;
      this.onSelect = onSelect;
      this.changedFlags = changedFlags;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      // Sets bit 0 of the captured flags before updateChangedFlags; for example, a captured 0
      // becomes 1.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // Ends with a constant 0 after the recomputed flags on every replay.
      AllSleepScreenKt.AllSleepScreen(this.visible, this.onBack, this.eventHelper, this.uiState, this.onRetry, this.content, this.header, this.itemContent, this.onItemClick, this.onSeeAll, this.onSelect, composer, updatedFlags, 0);
      return Unit.INSTANCE;
   }
}
