package level.game.level_core.data

/**
 * Sealed, so a `when` over these must handle every case; only NotAPremiumUser carries no count.
 */
sealed interface DownloadAvailabilityOptions {
  data class CanDownload(val count: Int) : DownloadAvailabilityOptions
  data class LimitExhausted(val count: Int) : DownloadAvailabilityOptions
  data class MonthlyUserFirstDownload(val count: Int) : DownloadAvailabilityOptions
  data object NotAPremiumUser : DownloadAvailabilityOptions
}
