/*
 * Replays one of two filter composables, chosen by kind, which each constructor fixes. The
 * constructor taking a FilterState sets 0, and invoke then calls CoachFilterScreen. The one taking
 * a Typography sets 1, and invoke then calls LevelComposablesKt.FilterLayout. The two forms share
 * one set of fields, several typed Object, and invoke casts them back to the types its branch
 * expects, so each field must be read through the branch that matches how it was stored.
 */
package level.game.feature_mind.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import level.game.feature_mind.presentation.states.FilterState;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.data.EventHelper;

public final class FilterScreenComposable implements Function2 {
   // 0 draws the coach filter screen, 1 the shared filter layout
   public final int kind;
   // In the shared layout form this holds the changed flags
   public final int index;
   public final String title;
   public final Modifier modifier;
   public final Function0 onBack;
   // In the shared layout form these three hold a Function2, a Typography and a Function1
   public final Object filterState;
   public final Function1 onFilterChange;
   public final Object filterContent;
   public final String label;
   public final Object eventHelper;
   public final Function2 onSelect;
   public final Function2 onAction;
   // Changed flags for the coach filter screen, default flags for the shared layout
   public final int flags;

   public FilterScreenComposable(int index, String title, Modifier modifier, Function0 onBack, FilterState filterState, Function1 onFilterChange, Function4 filterContent, String label, EventHelper eventHelper, Function2 onSelect, Function2 onAction, int flags) {
      // Set here and nowhere else, so an instance stays in the coach filter form for its lifetime.
      this.kind = 0;
      this.index = index;
      this.title = title;
      this.modifier = modifier;
      this.onBack = onBack;
      this.filterState = filterState;
      this.onFilterChange = onFilterChange;
      this.filterContent = filterContent;
      this.label = label;
      this.eventHelper = eventHelper;
      this.onSelect = onSelect;
      this.onAction = onAction;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            // These casts hold because kind 0 is set only by the FilterState constructor, which
            // stored exactly these types.
            FilterState state = (FilterState) this.filterState;
            Function4 content = (Function4) this.filterContent;
            EventHelper helper = (EventHelper) this.eventHelper;
            Composer composer = (Composer) composerArg;
            // Sets the lowest bit on the stored flags before updating them; for example, stored
            // flags 6 become 7.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            CoachFilterScreenKt.CoachFilterScreen(index, title, modifier, onBack, state, onFilterChange, content, label, helper, this.onSelect, onAction, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            // Kind 1 is set only by the Typography constructor, so these three fields hold its
            // content, typography and option-click callback.
            Function2 content = (Function2) this.filterState;
            Typography typography = (Typography) this.filterContent;
            Function1 onOptionClick = (Function1) this.eventHelper;
            Composer composer = (Composer) composerArg;
            // A stored index of 4 becomes 4 | 1 = 5 before updating; the flags field goes
            // unchanged into the last argument.
            int changed = RecomposeScopeImplKt.updateChangedFlags(index | 1);
            // FilterLayout's parameter order differs from the constructor's: onSelect and onAction
            // precede content, and title follows typography.
            LevelComposablesKt.FilterLayout(modifier, this.onSelect, onAction, content, onFilterChange, typography, title, onOptionClick, onBack, label, composer, changed, this.flags);
            return Unit.INSTANCE;
         }
      }
   }

   public FilterScreenComposable(Modifier modifier, Function2 onSelect, Function2 onAction, Function2 content, Function1 onFilterChange, Typography typography, String title, Function1 onOptionClick,
           Function0 onBack, String label, int index, int flags) {
      // Fixes the shared layout form; modifier and the callbacks land in the same fields the coach
      // form uses.
      this.kind = 1;
      this.modifier = modifier;
      this.onSelect = onSelect;
      this.onAction = onAction;
      this.filterState = content;
      this.onFilterChange = onFilterChange;
      this.filterContent = typography;
      this.title = title;
      this.eventHelper = onOptionClick;
      this.onBack = onBack;
      this.label = label;
      this.index = index;
      this.flags = flags;
   }
}
