package level.game.feature_post_activity.presentation

import androidx.compose.runtime.State

private fun workoutStatsLoad(viewModel: PostActivityViewModel, state: State<PostActivityState>) {
    // Loads only while weeklyWorkoutData is null; once set, later calls do nothing.
    if (state.value.weeklyWorkoutData == null) {
        viewModel.loadWorkoutStats()
    }
}
