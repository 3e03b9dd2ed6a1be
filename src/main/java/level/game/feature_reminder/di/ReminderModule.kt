/*
 * Declares an empty Dagger module for the reminder feature, with no bindings of its own.
 */
package level.game.feature_reminder.di

import dagger.Module

@Module
class ReminderModule
