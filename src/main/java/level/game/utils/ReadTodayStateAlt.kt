package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

/**
 * Only casts: a value other than TodayScreenState throws ClassCastException, and the other
 * arguments are never used.
 */
suspend fun readTodayStateAlt(eventHelper: EventHelper, navController: NavHostController, levelContext: LevelContext, state: MutableState<Any>) {
    // The state is only read as TodayScreenState; nothing else is done with it
    state.value as TodayScreenState
}
