/*
 * Re-dispatches LoadReportList so the report list is fetched again.
 */
package level.game.feature_astro.presentation

import level.game.feature_astro.events.AstroEvents

internal fun AstroViewModel.`refreshReportsAfterUnlock$1`() {
    onEvent(AstroEvents.LoadReportList)
}
