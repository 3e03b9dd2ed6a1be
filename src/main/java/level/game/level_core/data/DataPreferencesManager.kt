package level.game.level_core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Renaming this file name would point at a new, empty store.
 */
private val Context.preferencesDataStore:
        DataStore<Preferences> by preferencesDataStore(name = "users_session_preference")
