/*
 * Stores the hard-coded version string in preferences when the saved one differs.
 */
package level.game

suspend fun MainActivity.checkAppVersion() {
    val storedVersion = dataPreferencesManager.appVersion.ifEmpty { "0" }
    if (storedVersion == "3.0.339") return
    dataPreferencesManager.appVersion = "3.0.339"
}
