package level.game.feature_post_activity.presentation

private fun streakDataLoad(
    goalCount: Int,
    streakCount: Int,
    viewModel: PostActivityViewModel,
    journeyId: String,
    subGoal: Int,
    variant: Int,
) {
    // Load the post-activity data only when a count is positive and it isn't loaded yet.
    if (goalCount > 0 || streakCount > 0) {
        // Skips reloading once postActivityData is set, so repeated calls with the same counts do
        // not refetch.
        if (viewModel.state.value.postActivityResponse == null) {
            viewModel.loadPostActivityData(
                goalCount,
                streakCount,
                variant,
                journeyId,
                subGoal.toString(),
            )
        }
    }

    // Runs on every call, even when both counts are zero.
    viewModel.getStreakData()
}
