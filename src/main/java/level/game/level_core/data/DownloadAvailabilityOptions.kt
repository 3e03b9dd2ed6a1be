/*
 * Models a download-availability result as a closed set of cases, so a `when` over them can be
 * exhaustive.
 */
package level.game.level_core.data

/** What DownloadHelper.getCanDownloadResponse allows for the user's next download. */
sealed class DownloadAvailabilityOptions {
    /**
     * Unlike the other cases, this one is a singleton and carries no Int.
     */
    data object NotAPremiumUser : DownloadAvailabilityOptions()

    data class CanDownload(val limit: Int) : DownloadAvailabilityOptions()

    data class LimitExhausted(val count: Int) : DownloadAvailabilityOptions()

    data class MonthlyUserFirstDownload(val count: Int) : DownloadAvailabilityOptions()
}
