/*
 * Passes syncing of offline activity resume progress to the common offline repository.
 */
package level.game.ui

internal suspend fun HomeViewModel.offlineResumeSync() {

    commonOfflineRepo.syncActivityResumeProgress()
}
