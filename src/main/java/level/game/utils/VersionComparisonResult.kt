/*
 * Holds the installed version name and code, the Play Store version code, and flags for whether
 * and how to update.
 */
package level.game.utils

data class VersionComparisonResult(
    val currentVersionName: String,
    val currentVersionCode: Int,
    val playStoreVersionCode: Int,
    val isUpdateAvailable: Boolean,
    val isNewerVersionAvailable: Boolean,
    val versionCodeDifference: Int,
    val daysSinceLastUpdate: Int,
    val shouldForceUpdate: Boolean
)
