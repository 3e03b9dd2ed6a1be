/*
 * Wraps the settings API service, which callers reach through the public apiService field.
 */
package level.game.feature_settings

class SettingsRepository constructor(val apiService: SettingsAPiService)
