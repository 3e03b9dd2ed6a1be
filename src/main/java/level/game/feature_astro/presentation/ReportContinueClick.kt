package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState
import level.game.feature_astro.domain.Report
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.constants.Screens

/**
 * Checkout sheet, Stripe: closes the sheet and starts the Stripe checkout of the report. Once the
 * report is unlocked, ReportClickAction opens it (throttled by [reviews], the last click time) and
 * reloads the report list.
 */
class ReportContinueClick(
    private val report: Report?,
    private val onEvent: (AstroEvents) -> Unit,
    private val showReport: MutableState<Boolean>,
    private val onSelectFilter: (Screens) -> Unit,
    private val reviews: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        showReport.value = false
        onEvent(
            AstroEvents.BuyReportWithStripe(
                report?.title ?: "",
                report?.stripePriceId ?: "",
                { ReportClickAction(report, onSelectFilter, onEvent, reviews, 6).invoke(); Unit },
                report?.reportId ?: 0,
                report?.price ?: 0
            )
        )
    }
}
