/*
 * Declares an empty Dagger module whose includes list names no other modules.
 */
package level.game.feature_today

import dagger.Module

@Module(
    includes = [
    ]
)
class TodayModule
