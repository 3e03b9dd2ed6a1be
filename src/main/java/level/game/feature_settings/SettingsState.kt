/*
 * Holds the two notification switch values that the settings screen displays.
 */
package level.game.feature_settings

data class SettingsState(
    val isEmailNotificationEnabled: Boolean,
    val isDeviceNotificationEnabled: Boolean
)
