/*
 * Replays one selectable list row. kind 0 draws a UserActivityStatItem from a UserActivityStat;
 * any other kind draws a LevelSelectableRow from a String. Both branches pass the same three
 * booleans and the stored flags with bit 0 set.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;

public final class PostActivityContent implements Function2 {

    /**
     * Typed as Object because its real type depends on kind; a wrong pairing fails with
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object content;

    public final boolean isSelected;
    public final boolean isHighlighted;
    public final boolean isLast;
    /**
     * Flags from the original call; 0 is replayed as updateChangedFlags(1).
     */
    public final int changed;

    public final int kind;
    public PostActivityContent(Object content, boolean isSelected, boolean isHighlighted, boolean isLast, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.isSelected = isSelected;
        this.isHighlighted = isHighlighted;
        this.isLast = isLast;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number)obj2).intValue();
                CombinedStatsKt.UserActivityStatItem((UserActivityStat)this.content, isSelected, isHighlighted, isLast, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number)obj2).intValue();
                LevelComposablesKt.LevelSelectableRow((String)this.content, isSelected, isHighlighted, isLast, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
