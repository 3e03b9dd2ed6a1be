/*
 * Declares an empty Dagger module for the history feature, with no bindings.
 */
package level.game.feature_history.di

import dagger.Module

@Module
class HistoryModule {

}
