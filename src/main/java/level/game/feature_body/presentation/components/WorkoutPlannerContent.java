/*
 * Restart lambda shared by OptionCardContent and LevelPagerRow. Each constructor fixes its
 * variant. The overload that starts with the title string sets 0 (option card). The overload that
 * starts with the modifier sets 1 (pager row). Two fields are declared Object and hold different
 * types per variant, and invoke casts them back. Both branches pass $changed with bit 0 set as the
 * flags and $$changed unchanged as the last argument.
 */
package level.game.feature_body.presentation.components;

import android.content.Context;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;

public final class WorkoutPlannerContent implements Function2 {
    // 0 restarts the option card, other values the pager row
    public final int variant;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final Typography $typography;
    public final boolean $enabled;
    public final String $title;
    /**
     * Variant 0 stores the String label here and variant 1 stores the Function1 callback. Because
     * each constructor ties the type to its variant, invoke's casts match.
     */
    public final Object $labelOrCallback;
    public final String $subtitle;
    /**
     * Variant 0 stores a Context here and variant 1 a List of items. Each is cast back in the
     * matching branch.
     */
    public final Object $contextOrItems;
    /**
     * $changed gets bit 0 before updateChangedFlags, so 8 becomes 9. $$changed is passed through
     * untouched.
     */
    public final int $changed;
    public final int $$changed;

    /**
     * This overload sets variant 0 for OptionCardContent.
     */
    public WorkoutPlannerContent(String title, String subtitle, String label, boolean enabled, Function0 onClick, Typography typography, Context context, Modifier modifier, int changed, int changedFlags) {
        this.variant = 0;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$labelOrCallback = label;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$typography = typography;
        this.$contextOrItems = context;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                // OptionCardContent takes title, subtitle, label, enabled, onClick, typography,
                // context and modifier, in that order.
                WorkoutPlannerComponentsKt.OptionCardContent(this.$title, this.$subtitle, (String) this.$labelOrCallback, this.$enabled, this.$onClick, this.$typography, (Context) this.$contextOrItems, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$$changed);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                // LevelPagerRow uses a different order: modifier, onClick, typography, enabled,
                // title, the callback, subtitle and items.
                LevelComposablesKt.LevelPagerRow(this.$modifier, this.$onClick, this.$typography, this.$enabled, this.$title, (Function1) this.$labelOrCallback, this.$subtitle, (List) this.$contextOrItems, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$$changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * This overload sets variant 1, so invoke takes the default branch.
     */
    public WorkoutPlannerContent(Modifier modifier, Function0 onClick, Typography typography, boolean enabled, String title, Function1 callback, String subtitle, List items, int changed, int changedFlags) {
        this.variant = 1;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$typography = typography;
        this.$enabled = enabled;
        this.$title = title;
        this.$labelOrCallback = callback;
        this.$subtitle = subtitle;
        this.$contextOrItems = items;
        this.$changed = changed;
        this.$$changed = changedFlags;
    }
}
