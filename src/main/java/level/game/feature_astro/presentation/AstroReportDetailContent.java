/*
 * Restarts the astro report header composable. The constructor stores a report and three strings.
 * When Compose calls invoke with a composer and an int, those four values go to
 * AstroReportDetailKt.AstroReportHeader in the same order, then the composer.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_astro.domain.AstrologicalReport;

public final class AstroReportDetailContent implements Function2 {
    public final AstrologicalReport $astrologicalReport;
    public final String $description;
    public final String $subtitle;
    public final String $title;

    public AstroReportDetailContent(AstrologicalReport astrologicalReport, String title, String subtitle, String description, int changed) {
        this.$astrologicalReport = astrologicalReport;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$description = description;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flags passed on are fixed at 1, bit 0 only, whatever int the caller supplied.
        AstroReportDetailKt.AstroReportHeader(this.$astrologicalReport, this.$title, this.$subtitle, this.$description, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
