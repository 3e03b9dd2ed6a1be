package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.LevelContext

/**
 * Throws ClassCastException if state holds anything but a TodayScreenState; the other parameters
 * go unused.
 */
suspend fun readTodayState(context: LevelContext, navController: NavHostController, state: MutableState<Any>, extraState: MutableState<Any>) {
    // The state is only read as TodayScreenState; nothing else is done with it
    state.value as TodayScreenState
}
