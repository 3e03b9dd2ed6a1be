/*
 * Reports one filter choice to onSelect when invoked with no arguments. The kind fixed at
 * construction chooses which part of the shared FilterState is read, and the read happens at call
 * time, so each invoke sees the state as it is then. The list branches pass a fixed label and the
 * list; the coach branch passes an id string and a name.
 */
package level.game.feature_mind.presentation.screens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_mind.presentation.states.FilterState;
import level.game.level_core.data.FilterData;

public final class FilterSelectionAction implements Function0 {
   public final FilterState state;
   public final Function2 onSelect;
   // 3 reports the selected coach, 2 and 4 the singles, the rest the series
   public final int kind;

   public FilterSelectionAction(Function2 onSelect, FilterState state, int kind) {
      this.kind = kind;
      this.onSelect = onSelect;
      this.state = state;
   }

   @Override
   public Object invoke() {
      switch (kind) {
         case 0: {
            // Cases 0 and 1 behave the same as the default branch.
            List seriesData = this.state.getSeriesData();
            this.onSelect.invoke("Series", seriesData);
            return Unit.INSTANCE;
         }
         case 1: {
            List seriesData = this.state.getSeriesData();
            this.onSelect.invoke("Series", seriesData);
            return Unit.INSTANCE;
         }
         case 2: {
            List singlesData = this.state.getIndividualData();
            this.onSelect.invoke("Singles", singlesData);
            return Unit.INSTANCE;
         }
         case 3: {
            // An absent "coach" key yields null, which the next steps handle.
            FilterData selectedFilter = (FilterData) state.getSelectedFilterOption().get("coach");
            String coachName;
            // The assignment inside the condition keeps a non-null name; an empty string covers
            // both no selection and a null name.
            if (selectedFilter == null || (coachName = selectedFilter.getName()) == null) {
               coachName = "";
            }

            // Call the onSelect callback with the coach's ID and name
            this.onSelect.invoke(
                    String.valueOf(selectedFilter != null ? Integer.valueOf(selectedFilter.getId()) : null),
                    coachName
            );
            return Unit.INSTANCE;
         }
         case 4: {
            List singlesData = this.state.getIndividualData();
            this.onSelect.invoke("Singles", singlesData);
            return Unit.INSTANCE;
         }
         default: {
            List seriesData = this.state.getSeriesData();
            this.onSelect.invoke("Series", seriesData);
            return Unit.INSTANCE;
         }
      }
   }
}
