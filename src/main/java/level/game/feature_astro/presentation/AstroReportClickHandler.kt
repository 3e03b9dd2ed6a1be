/*
 * Logs a report click and a page visit, then opens the report. Web reports go to WebViewScreen
 * with their URL and title; others go to the detail section by reportId. Both kinds do the same
 * for a non-null report.
 */
package level.game.feature_astro.presentation

import level.game.feature_astro.domain.Report
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

class AstroReportClickHandler(
    val eventHelper: EventHelper,
    val report: Report?,
    val onNavigate: (Screens) -> Unit,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                 // Kind 0 requires a report and throws before logging anything if it is null. The
                 // other kind logs with an empty title and throws only when it reads isWebPage.
                 val report = report!!
                 eventHelper.buttonClickedEvent("Astro Report Details", "Astro Profile", report.title)
                 eventHelper.pageVisitEvent("Astro Report Details", "Astro Profile", report.title)
                 if (report.isWebPage) {
                     onNavigate(Screens.WebViewScreen(report.webUrl, report.title, ""))
                 } else {
                     onNavigate(Screens.AstroReportDetailSection(report.reportId))
                 }
            }
            else -> {
                eventHelper.buttonClickedEvent("Astro Report Details", "Astro Profile", report?.title ?: "")
                eventHelper.pageVisitEvent("Astro Report Details", "Astro Profile", report?.title ?: "")
                if (report!!.isWebPage) {
                    onNavigate(Screens.WebViewScreen(report.webUrl, report.title, ""))
                } else {
                    onNavigate(Screens.AstroReportDetailSection(report.reportId))
                }
            }
        }
    }
}
