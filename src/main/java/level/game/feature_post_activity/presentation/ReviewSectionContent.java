/*
 * Replays PostActivityReviewSection with a captured list and color, the stored flags with bit 0
 * set, and the stored defaults mask.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewSectionContent implements Function2 {
    public final List items;
    public final long color;
    public final int changed;
    /**
     * Forwarded unchanged as the final argument, unlike changed, which is OR-ed with 1; changed 2
     * and defaults 2 become updateChangedFlags(3) and 2.
     */
    public final int defaults;

    /**
     * Constructor order (changed, defaults, color, items) differs both from field order and from
     * the call order in invoke.
     */
    public ReviewSectionContent(int changed, int defaults, long color, List items) {
        this.items = items;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number)changedArg).intValue();
        PostActivityReviewSectionKt.PostActivityReviewSection(this.items, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
