/*
 * Compose content lambda that renders one of two views from a single InsightData. Kind 0 hands the
 * whole object to insightSummary, and any other kind unpacks last-week XP, this-week XP and
 * percent change for weeklyComparisonChart.
 */
package level.game.feature_profile.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.InsightData;

/** Shows the insight summary (kind 0) or the weekly XP comparison chart. */
public final class InsightCard implements Function2 {
    public final InsightData insight;
    public final int kind;

    public InsightCard(InsightData insight, int kind) {
        this.kind = kind;
        this.insight = insight;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        switch (this.kind) {
            default: {
                // The body runs unless the low two bits of changed are exactly 2 and the composer
                // allows skipping, and bit 0 is passed as the force flag. Skipping calls
                // skipToGroupEnd, which keeps the earlier output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    InsightData insight = this.insight;
                    ProfileDetailScreen_4Kt.weeklyComparisonChart(insight.getXpLastWeek(), insight.getXpThisWeek(), insight.getPercentChange(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // InsightData.$stable is forwarded as the changed flags of insightSummary.
                    ProfileDetailScreen_4Kt.insightSummary(this.insight, composer, InsightData.$stable);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
