/*
 * Builds a PreviousSearchesManager from a Context supplied by Dagger, through both a factory
 * instance and a static helper.
 */
package level.game.feature_search.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_search.data.PreviousSearchesManager

class SearchModule_GetLocalSearchManagerFactory(
    private val contextProvider: Provider<Context>
) : Factory<PreviousSearchesManager> {
    /**
     * A new manager is built on each get() call, so one instance is shared only if a scope caches
     * it.
     */
    override fun get(): PreviousSearchesManager {
        return provideLocalSearchManager(contextProvider.get())
    }

    companion object {
        @JvmStatic
        fun provideLocalSearchManager(context: Context): PreviousSearchesManager {
            return PreviousSearchesManager(context)
        }
    }
}
