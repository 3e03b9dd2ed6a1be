/*
 * Fetches one report's detail by putting its report_id into a JWT, sending it as a bearer token,
 * and on success storing the detail and showing it.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.networking.Status

internal suspend fun AstroViewModel.loadReportDetail(event: AstroEvents) {
    // Only show the loader when no report detail is cached yet
    if (_stateFlow.value.astroReportDetail==null){
    _stateFlow.update {
        it.copy(isReportDetailLoading = true)}
    }

    // Callers must pass an AstroEvents.LoadReportDetail; any other event makes this cast throw.
    val requestReport = event as AstroEvents.LoadReportDetail
    val payload = mapOf("report_id" to requestReport.reportId)
    val jwtToken = jwtBuilder.createJwt(payload, useUserId = false)
    val token = "Bearer $jwtToken"

    val response = astroRepo.getReportDetail(token)
    when (response.status){
        Status.SUCCESS ->{
            _stateFlow.update {
                it.copy(
                    astroReportDetail = response.data,
                    isReportDetailLoading = false,
                    showReportDetail = true
                )
            }
        }
        else ->{
            // On failure only the loader is cleared; any cached detail and showReportDetail stay
            // as they were.
            _stateFlow.update { it.copy(isReportDetailLoading = false) }
        }
    }}
