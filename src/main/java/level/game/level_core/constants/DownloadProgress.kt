package level.game.level_core.constants

/** Where the offline copy of an activity stands. */
enum class DownloadProgress {
    NotDownloaded,
    IsDownloading,
    DownloadFinished,
    DownloadCancelled
}
