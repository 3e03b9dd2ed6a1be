/*
 * Handles taps on an astro report card: it logs the click and a page visit, then navigates. Kind 0
 * sends locked reports to the report info screen, while unlocked reports open their web page or
 * detail section. Kind 1 always takes the unlocked path. Unlocked navigation is throttled through
 * lastClickTime, a mutable ref the caller supplies, so every handler given the same ref shares one
 * two-second window.
 */
package level.game.feature_astro.presentation

import kotlin.jvm.internal.Ref
import level.game.feature_astro.domain.Report
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import java.util.Collections.singletonMap

class LockedReportClickHandler private constructor(
    val kind: Int,
    val report: Report,
    val eventHelper: EventHelper,
    val onNavigate: (Screens) -> Unit,
    val lastClickTime: kotlin.jvm.internal.Ref.LongRef
) : () -> Unit {

    /**
     * Builds kind 0. The second constructor takes the same values in another order and builds kind
     * 1.
     */
    constructor(
        report: Report,
        eventHelper: EventHelper,
        onNavigate: (Screens) -> Unit,
        lastClickTime: Ref.LongRef
    ) : this(0, report, eventHelper, onNavigate, lastClickTime)

    constructor(
        eventHelper: EventHelper,
        report: Report,
        lastClickTime: Ref.LongRef,
        onNavigate: (Screens) -> Unit
    ) : this(1, report, eventHelper, onNavigate, lastClickTime)

    override fun invoke() {
        when (kind) {
            0 -> {
                val report = report
                // Only locked == 1 counts as locked; any other value opens the report.
                val isLocked = report.locked == 1
                val eventHelper = eventHelper
                val onNavigate = onNavigate

                if (isLocked) {
                    eventHelper.buttonClickedEvent(
                        "Astro Reports",
                        "Astro Homepage",
                        report.title,
                        singletonMap("isLocked", true)
                    )
                    eventHelper.pageVisitEvent("Astro Report Info", "Astro Reports", report.title)
                    // Locked reports skip the time check, so every tap navigates.
                    onNavigate(Screens.AstroReportInfo(report.reportId, "Astro Homepage"))
                } else {
                    eventHelper.buttonClickedEvent(
                        "Astro Reports",
                        "Astro Homepage",
                        report.title,
                        singletonMap("isLocked", false)
                    )
                    // Events are logged before the time check, so ignored taps are still recorded.
                    eventHelper.pageVisitEvent("Astro Report Details", "Astro Reports", report.title)
                    val now = System.currentTimeMillis()
                    val clickTime = lastClickTime
                    // Ignore taps within two seconds of the last accepted one
                    if (now - clickTime.element > 2_000) {
                        // Only accepted taps move the window start, and the comparison is strict.
                        // Example: after a tap accepted at 10,000 ms, a tap at 12,000 is ignored
                        // because 2,000 is not over 2,000. A tap at 12,001 is accepted and becomes
                        // the new start.
                        clickTime.element = now
                        if (report.isWebPage) {
                            onNavigate(Screens.WebViewScreen(report.webUrl, report.title, ""))
                        } else {
                            onNavigate(Screens.AstroReportDetailSection(report.reportId))
                        }
                    }
                }
            }
            else -> {
                 // Kind 1 ignores report.locked and always logs isLocked false.
                 val report = report
                 eventHelper.buttonClickedEvent(
                     "Astro Reports",
                     "Astro Homepage",
                     report.title,
                     singletonMap("isLocked", false)
                 )
                 eventHelper.pageVisitEvent("Astro Report Details", "Astro Reports", report.title)
                 val now = System.currentTimeMillis()
                 val clickTime = lastClickTime
                 if (now - clickTime.element > 2_000) {
                     clickTime.element = now
                     if (report.isWebPage) {
                         onNavigate(Screens.WebViewScreen(report.webUrl, report.title, ""))
                     } else {
                         onNavigate(Screens.AstroReportDetailSection(report.reportId))
                     }
                 }
            }
        }
    }
}
