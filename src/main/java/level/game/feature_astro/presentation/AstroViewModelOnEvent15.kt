/*
 * Sends an unlock request for one report and records the result. The loading flag is raised first,
 * and the request carries a signed token built from the report id. The flag is cleared whatever
 * the outcome.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_astro.events.AstroEvents
import level.game.level_core.networking.Status

suspend fun onEvent15(astroViewModel: AstroViewModel, event: AstroEvents){
    astroViewModel._stateFlow.update {
        it.copy(
            isLoading = true
        )
    }
    // The caller must pass an UnlockReport, because any other subtype makes this cast throw before
    // a request is sent.
    val reportId = (event as AstroEvents.UnlockReport).reportId
    val map = mapOf("report_id" to reportId)
    val jwt = astroViewModel.jwtBuilder.createJwt(map, false, false, false, false)
    val response = astroViewModel.astroRepo.unlockReport(
        jwt = "Bearer $jwt"
    )
    val status = response.status
    val message = response.data
    val id = response.data?.id
    val daggerMessage = response.data?.message
    val reponse = response.status.toString()
    when(response.status){
        Status.SUCCESS -> {
            // A report counts as unlocked only when the call succeeds and the payload id is "1". A
            // success with any other id, or with no data, just clears loading.
            if (message?.id == "1") {

                astroViewModel.markReportUnlocked(reportId)
                (event as AstroEvents.UnlockReport).reportUnlocked()
            }
            astroViewModel._stateFlow.update {
                 it.copy(
                    isLoading = false
                )
            }
        }

        else -> {
            astroViewModel._stateFlow.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

}
