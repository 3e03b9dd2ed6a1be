package level.game.feature_profile.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.InsightData;

/**
 * Redraws one insight section when Compose recomposes it: variant 0 calls WeeklyProgressSection
 * and any other value calls insightSummary, each given the stored insight and flags. The int flags
 * that Compose passes to invoke are not forwarded; the stored $$changed is used.
 */
public final class InsightDetailFunction implements Function2<Composer, Integer, Unit> {
    // Selects which insight section is drawn
    public final int variant;
    public final InsightData $insight;
    /**
     * Changed flags kept from the call that created this object; invoke sends them on again.
     */
    public final int $$changed;

    public InsightDetailFunction(InsightData insightData, int i, int variant) {
        this.variant = variant;
        $insight = insightData;
        $$changed = i;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        InsightData insight = $insight;
        switch (variant) {
            case 0:
                {
                    // OR-ing in 1 sets the low bit before updateChangedFlags runs; a stored 6
                    // becomes 7, and a stored 7 stays 7.
                    int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    ProfileDetailScreenKt_2Kt.WeeklyProgressSection(insight, composer, changed);
                    break;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                    ProfileDetailScreen_4Kt.insightSummary(insight, composer, changed);
                    break;
                }
        }
    }
}
