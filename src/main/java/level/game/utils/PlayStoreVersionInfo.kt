package level.game.utils

/**
 * Represents the update availability of the application on the Google Play Store.
 *
 * @property isUpdateAvailable Indicates whether a new version of the application is available.
 * @property availableVersionCode The version code of the available update, `0` if not available.
 * @property updatePriority The priority of the available update, `0` if not available.
 * @property clientVersionStalenessDays The number of days since the current version was released.
 * @property isForceUpdateRequired Indicates whether a force update is required.
 * @property isFlexibleUpdateAvailable Indicates whether a flexible update is available.
 */
data class PlayStoreVersionInfo(
    val isUpdateAvailable: Boolean = false,
    val availableVersionCode: Long = 0L,
    val updatePriority: Int = 0,
    val clientVersionStalenessDays: Int = 0,
    val isForceUpdateRequired: Boolean = false,
    val isFlexibleUpdateAvailable: Boolean = false
)
