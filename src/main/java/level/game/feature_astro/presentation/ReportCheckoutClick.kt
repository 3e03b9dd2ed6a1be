package level.game.feature_astro.presentation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import level.game.feature_astro.domain.Report
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.constants.Screens

/**
 * Checkout sheet, Google Play: closes the sheet and starts the store purchase of the report. Once
 * the report is unlocked, ReportClickAction opens it (throttled by [reviews], the last click time)
 * and reloads the report list. The context must be an Activity.
 */
class ReportCheckoutClick(
    private val onEvent: (AstroEvents) -> Unit,
    private val report: Report?,
    private val context: Context,
    private val showReport: MutableState<Boolean>,
    private val onSelectFilter: (Screens) -> Unit,
    private val reviews: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        showReport.value = false
        onEvent(
            AstroEvents.BuyReport(
                report?.productId ?: "",
                report?.reportId ?: 0,
                context as Activity,
                report?.title ?: "",
                report?.price ?: 0,
                true,
                { ReportClickAction(report, onSelectFilter, onEvent, reviews, 2).invoke(); Unit }
            )
        )
    }
}
