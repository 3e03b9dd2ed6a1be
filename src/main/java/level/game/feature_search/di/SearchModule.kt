/*
 * Dagger module class, with no provider methods declared here.
 */
package level.game.feature_search.di

import dagger.Module

@Module
class SearchModule
