/*
 * Marks community messages as seen in preferences; calling it again changes nothing.
 */
package level.game.feature_today.presentation.viewmodels

fun onCommunityMessageSeen(viewModel: TodayViewModel) {
    viewModel.preferencesManager.areCommunityMessagesSeen = true
}
