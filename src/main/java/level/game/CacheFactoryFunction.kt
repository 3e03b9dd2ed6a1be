/*
 * Builds Coil's memory or disk cache for the application, or clears a Boolean flag, depending on
 * arity. Each call returns the built cache, or Unit after clearing the flag.
 */
package level.game

import android.content.Context
import androidx.compose.runtime.MutableState
import coil.disk.DiskCache
import coil.memory.MemoryCache

// The arity selects the action: 0 builds the memory cache, 1 the disk cache, anything else resets the flag.
class CacheFactoryFunction(val target: Any, val arity: Int) : () -> Any {

    override fun invoke(): Any {
        when (arity) {
            0 -> {
                val application = target as LevelApplication
                val builder = MemoryCache.Builder(application)
                // Caps the memory cache at 30% of the app's available memory and keeps strong
                // references to cached entries.
                builder.maxSizePercent(0.3)
                builder.strongReferencesEnabled(true)
                return builder.build()
            }
            1 -> {
                val context: Context = target as LevelApplication
                val builder = DiskCache.Builder()
                // Caps the disk cache at 3% of the storage that holds the app's cache directory.
                builder.maxSizePercent(0.03)
                builder.directory(context.cacheDir)
                return builder.build()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = target as MutableState<Boolean>
                mutableState.value = false
                return Unit
            }
        }
    }
}
