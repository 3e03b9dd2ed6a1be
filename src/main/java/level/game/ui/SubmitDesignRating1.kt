/*
 * Submits a design rating score and comment through createNPS, tagged with the screen it came
 * from.
 */
package level.game.ui

internal class SubmitDesignRating1(
  private val viewModel: HomeViewModel,
  private val score: Int,
  private val comment: String,
) {
  suspend operator fun invoke() {
    // Appreciation view id 26 is tagged today_design_feedback, and any other id is tagged
    // mind_design_feedback.
    val from = if (viewModel.appreciationViewId == 26) "today_design_feedback" else "mind_design_feedback"

    val jwt = viewModel.jwtBuilder.createJwt(
      mapOf(
        "score" to score,
        "comment" to comment,
        "iam_from" to from,
      ),
    )
    viewModel.homeRepo.createNPS(jwt)
  }
}
