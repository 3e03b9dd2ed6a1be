package level.game.feature_search.di

import android.content.Context
import dagger.internal.Factory
import level.game.feature_search.data.PreviousSearchesManager

class SearchModule_GetLocalSearchManagerFactory : Factory<PreviousSearchesManager> {
    override fun get(): PreviousSearchesManager {
        throw NullPointerException()
    }

    companion object {
        /**
         * Builds a fresh PreviousSearchesManager from the given Context on every call; nothing is
         * cached here.
         */
        @JvmStatic
        fun provideLocalSearchManager(context: Context): PreviousSearchesManager {
            return PreviousSearchesManager(context)
        }
    }
}
