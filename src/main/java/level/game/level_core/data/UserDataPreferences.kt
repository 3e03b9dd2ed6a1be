/*
 * Backs a delegated property with one DataStore preference and keeps an in-memory copy. A
 * background coroutine loads the stored value or the default and then keeps the copy in step with
 * later store changes. Reads return the copy once it is set. Writes update the copy at once and
 * save to the store in the background.
 */
package level.game.level_core.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class UserDataPreferences<T>(
    private val dataStore: DataStore<Preferences>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T
) : ReadWriteProperty<Any, T> {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later writes can still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Null means not loaded yet, so a stored null value also leads to the blocking read.
     */
    private val cachedValue = AtomicReference<T>()

    init {
        scope.launch {
            try {
                val value = dataStore.data.map { it[key] ?: defaultValue }.first()
                cachedValue.set(value)
                dataStore.data.collect { preferences ->
                    cachedValue.set(preferences[key] ?: defaultValue)
                }
            } catch (e: Exception) {
                // Any read error ends collection and leaves the default in the cache.
                cachedValue.set(defaultValue)
            }
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val cached = cachedValue.get()
        if (cached != null) {
            return cached
        }

        // Covers reads made before the init coroutine fills the cache; this result is not cached.
        return try {
            runBlocking(Dispatchers.IO) {
                dataStore.data.map { it[key] ?: defaultValue }.first()
            }
        } catch (e: Exception) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // Set before the save so a read right after sees the new value while the save is still
        // running.
        cachedValue.set(value)

        scope.launch {
            try {
                dataStore.edit { preferences ->
                    preferences[key] = value
                }
            } catch (e: Exception) {
                // Write failures are ignored; the cached value stays in place.
            }
        }
    }
}
