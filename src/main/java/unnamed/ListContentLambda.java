/*
 * Re-runs one of two list composables with a stored list, choosing by classId: 0 calls
 * TodayScreenKt.Rows and 1 calls LevelComposablesKt.ItemList. Each call uses the Composer handed
 * to invoke and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;

public final class ListContentLambda implements Function2 {
   /**
    * Fixed by the constructor used: the three-argument form sets 0 and the two-argument form sets
    * 1.
    */
   public final int classId;
   public final int changed;
   public final List items;

   public ListContentLambda(int changed, int ignored, List items) {
      this.classId = 0;
      this.changed = changed;
      this.items = items;
   }

   public ListContentLambda(List items, int changed) {
      this.classId = 1;
      this.items = items;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      int classId = this.classId;
      Composer composer = (Composer)composerArg;
      List items = this.items;
      switch (classId) {
         case 0:
            // Here changed goes to Rows as its first argument rather than into the flags, and the
            // flags argument is built from 1 alone.
            TodayScreenKt.Rows(this.changed, items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         default:
            // Bit 0 is forced on before conversion, e.g. a stored changed of 4 becomes 5.
            LevelComposablesKt.ItemList(items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
