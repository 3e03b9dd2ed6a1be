/*
 * Adds one to the preference counter of "not now" taps on the post-activity journal prompt.
 */
package level.game.feature_post_activity.presentation

@Suppress("FunctionName")
internal class PostActivityViewModelUpdateNotNowCount(
    private val viewModel: PostActivityViewModel
) {

    operator fun invoke() {
        viewModel.dataPreferencesManager.journalPostActivityCountForNotNowClick += 1
    }

}
