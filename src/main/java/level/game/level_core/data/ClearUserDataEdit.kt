/*
 * Wipes every key of a MutablePreferences, for use inside a DataStore edit.
 */
package level.game.level_core.data

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.clearUserData() {
    clear()
}
