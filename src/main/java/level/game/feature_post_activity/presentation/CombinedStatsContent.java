/*
 * Re-invokes LeagueRankCard with the six values captured at construction, the Composer handed to
 * invoke, and the stored flag word with its lowest bit forced on.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CombinedStatsContent implements Function2 {
    public final boolean isHighlighted;
    public final int iconRes;
    public final int value;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    /**
     * Flag word from the original call; invoke ignores its own int argument and uses this instead,
     * so changed = 2 is forwarded as updateChangedFlags(3).
     */
    public final int changed;

    public CombinedStatsContent(boolean isHighlighted, int iconRes, int value, String title, String subtitle, Function0 onClick, int changed) {
        this.isHighlighted = isHighlighted;
        this.iconRes = iconRes;
        this.value = value;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number)changedArg).intValue();
        CombinedStatsKt.LeagueRankCard(this.isHighlighted, this.iconRes, this.value, this.title, this.subtitle, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
