/*
 * Adds one to the preference counter of continue taps on the post-activity journal prompt, by
 * reading the stored count and writing it back plus one.
 */
package level.game.feature_post_activity.presentation

@Suppress("FunctionName")
internal class PostActivityViewModelUpdateStarJournalingCount(
    private val viewModel: PostActivityViewModel
) {

    operator fun invoke() {
        viewModel.dataPreferencesManager.journalPostActivityCountForContinueClick =
            viewModel.dataPreferencesManager.journalPostActivityCountForContinueClick + 1
    }

}
