/*
 * Declares an empty Dagger module that adds no bindings to its component.
 */
package level.game.feature_streak_widget.di

import dagger.Module

@Module
class WidgetModule
