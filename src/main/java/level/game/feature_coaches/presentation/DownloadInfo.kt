package level.game.feature_coaches.presentation

/**
 * Value type of CoachScreenState.downloadMap; the screen reads no field of it.
 */
class DownloadInfo
