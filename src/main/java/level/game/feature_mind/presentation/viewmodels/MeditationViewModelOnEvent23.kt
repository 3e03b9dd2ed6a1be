/*
 * Passes coach details loading straight to fetchCoachDetails, adding nothing.
 */
package level.game.feature_mind.presentation.viewmodels

suspend fun MeditationViewModel.loadCoachDetails(){
 fetchCoachDetails()
}
