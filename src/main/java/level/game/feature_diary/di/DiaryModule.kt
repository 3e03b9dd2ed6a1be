/*
 * Declares an empty Dagger module with no bindings of its own.
 */
package level.game.feature_diary.di

import dagger.Module

@Module
class DiaryModule
