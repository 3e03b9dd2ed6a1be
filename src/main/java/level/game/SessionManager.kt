package level.game

import javax.inject.Inject
import level.game.level_core.data.DataPreferencesManager

/**
 * Whether a user is logged in in this session, as the stored login preference says.
 */
class SessionManager @Inject constructor(
    private val dataPreferencesManager: DataPreferencesManager
) {
    fun isLoggedIn(): Boolean = dataPreferencesManager.loggedInPref
}
