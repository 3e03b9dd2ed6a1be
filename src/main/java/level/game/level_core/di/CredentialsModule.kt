/*
 * Dagger module that declares no bindings, so it adds nothing to the graph.
 */
package level.game.level_core.di

import dagger.Module

@Module
class CredentialsModule
