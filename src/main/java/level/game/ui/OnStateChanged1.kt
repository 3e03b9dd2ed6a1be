/*
 * Reports the engagement seconds stored in preferences to the server as the engagement_time claim
 * of a JWT.
 */
package level.game.ui

internal class OnStateChanged1(
  private val viewModel: HomeViewModel,
) {
  suspend operator fun invoke() {
    val jwt = viewModel.jwtBuilder.createJwt(
      mapOf(
        "engagement_time" to viewModel.dataPreferencesManager.userEngagementInSeconds,
      ),
    )
    viewModel.homeRepo.saveUserEngagementTime(jwt)
  }
}
