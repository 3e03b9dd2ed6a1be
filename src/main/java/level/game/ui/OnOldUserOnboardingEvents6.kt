/*
 * Loads the user's journeys, sending a JWT built from an empty claim map, and puts the result into
 * the screen state.
 */
package level.game.ui

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.MyJourneyResponse
import level.game.level_core.networking.Status

internal class OnOldUserOnboardingEvents6(
  private val viewModel: HomeViewModel,
) {
  suspend operator fun invoke() {
    val jwt = viewModel.jwtBuilder.createJwt(emptyMap())

    val response = viewModel.homeRepo.getUserJourneys(jwt)
    if (response.status == Status.SUCCESS) {
      // Any status other than SUCCESS leaves myJourneys as it was.
      viewModel.screenStateFlow.update { screenState ->
        screenState.copy(
          myJourneys = response.data as MyJourneyResponse,
        )
      }
    }
  }
}
