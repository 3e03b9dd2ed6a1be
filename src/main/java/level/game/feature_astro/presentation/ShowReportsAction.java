/*
 * Sends the ShowReports event and then navigates to AstroReportDetailSection with the fixed id 1,
 * in that order. Both kind branches do the same.
 */
package level.game.feature_astro.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_astro.events.AstroEvents;
import level.game.level_core.constants.Screens;

public final class ShowReportsAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public final Function1 onNavigate;

    public ShowReportsAction(Function1 onEvent, Function1 onNavigate, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onEvent.invoke(AstroEvents.ShowReports.INSTANCE);
                // The id is the constant 1 rather than a report's own id, unlike
                // ReportClickAction, which passes reportId.
                this.onNavigate.invoke(new Screens.AstroReportDetailSection(1));
                return Unit.INSTANCE;

            default:
                this.onEvent.invoke(AstroEvents.ShowReports.INSTANCE);
                this.onNavigate.invoke(new Screens.AstroReportDetailSection(1));
                return Unit.INSTANCE;
        }
    }
}
