/*
 * Sends the appreciation id inside a JWT, waits two seconds, then has the view model reload
 * appreciation data.
 */
package level.game.ui

import kotlinx.coroutines.delay

internal suspend fun appreciationDataWork(viewModel: HomeViewModel, id: Int) {
    val params = mapOf("appreciation_id" to id)
    val jwtToken = viewModel.jwtBuilder.createJwt(params)
    viewModel.homeRepo.createAppreciation(jwtToken)

    delay(2000)
    viewModel.getAppreciationData()
}
