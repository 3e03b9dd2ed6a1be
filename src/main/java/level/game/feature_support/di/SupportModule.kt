/*
 * An empty Dagger module: its body declares no bindings or provider methods.
 */
package level.game.feature_support.di

import dagger.Module

@Module
class SupportModule
