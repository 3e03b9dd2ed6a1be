/*
 * Replays one AllSleepScreenKt.FilterBar call with arguments captured when the object is built.
 * The constructor stores the sessions and highlights lists, the tab and index selections, the text
 * and typography, the loading flag and three callbacks. invoke casts its first argument to the
 * Composer, ignores the second, recomputes the changed flags and calls FilterBar again with the
 * stored values in the same order, returning Unit. No field is changed after construction, so
 * every replay passes identical inputs.
 */
package level.game.feature_sleep.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class AllSleepScreenContentLambda implements Function2 {
   public final EventHelper eventHelper;
   public final List sessions;
   public final List highlights;
   public final int selectedTab;
   public final Typography typography;
   public final String title;
   public final Function0 onBack;
   public final Function1 onItemClick;
   public final int selectedIndex;
   public final String subtitle;
   public final Function1 onSelect;
   public final boolean isLoading;
   /**
    * changedFlags holds the changed bits from the original call and is only read after bit 0 is
    * set; flags goes through untouched as FilterBar's last argument.
    */
   public final int changedFlags;
   public final int flags;

   public AllSleepScreenContentLambda(
         EventHelper eventHelper,
         List sessions,
         List highlights,
         int selectedTab,
         Typography typography,
         String title,
         Function0 onBack,
         Function1 onItemClick,
         int selectedIndex,
         String subtitle,
         Function1 onSelect,
         boolean isLoading,
         int changedFlags,
         int flags) {
      this.eventHelper = eventHelper;
      this.sessions = sessions;
      this.highlights = highlights;
      this.selectedTab = selectedTab;
      this.typography = typography;
      this.title = title;
      this.onBack = onBack;
      this.onItemClick = onItemClick;
      this.selectedIndex = selectedIndex;
      this.subtitle = subtitle;
      this.onSelect = onSelect;
      this.isLoading = isLoading;
      this.changedFlags = changedFlags;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      // OR-ing 1 sets bit 0 before updateChangedFlags recomputes the mask; for example, a captured
      // 6 becomes 7 before the update.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // The arguments must follow FilterBar's parameter order exactly; the constant 0 always sits
      // between the recomputed flags and the stored flags.
      AllSleepScreenKt.FilterBar(this.eventHelper, this.sessions, this.highlights, this.selectedTab, this.typography, this.title, this.onBack, this.onItemClick, this.selectedIndex, this.subtitle, this.onSelect, this.isLoading, composer, updatedFlags, 0, this.flags);
      return Unit.INSTANCE;
   }
}
