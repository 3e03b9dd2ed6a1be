/*
 * Registers the all-sleep destination on a navigation graph and connects its screen to the sleep
 * view model. When the destination is entered, and on every lifecycle start, it asks the view
 * model to load sleep data, but only while no music categories are held. It also reloads the
 * playlist when the back stack entry's saved state marks playlist_altered. Back, navigation,
 * activity clicks and see-all requests become remembered callbacks built from the nav controller,
 * event helper, handlers and current level context, and are then passed to AllSleepScreen.
 */
package level.game.feature_sleep

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.feature_astro.presentation.ScreenNavigator
import level.game.feature_festival.presentation.SleepActivityClickHandler
import level.game.feature_sleep.presentation.AllSleepScreen
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safePopBackStack
import level.game.utils.SleepScreenState
import unnamed.currentLevelContext

internal class AllSleepNavGraph(
    private val viewModel: SleepViewModel,
    val showBanner: Boolean,
    val onNavigate: (String) -> Unit,
    private val eventHelper: EventHelper,
    val navController: NavHostController,
    // The see-all route content (ComposableRouteContent kind 3): ("Sleep", route, list, LevelContext).
    val handlers: (Any?, Any?, Any?, Any?) -> Any?,
    val uiState: SleepScreenState
): (NavGraphBuilder) -> Unit {
  override fun invoke(builder: NavGraphBuilder) {
    builder.composable<Screens.AllSleepScreen> {
      // The state is collected as Compose state. Reading state.value below therefore recomposes
      // the screen on every emission and lets the effects see the latest categories.
      val state = viewModel.readOnlyState.collectAsState()
      val context = currentLevelContext()

      // Runs once each time this destination enters composition. The emptiness check prevents a
      // second fetch when the view model already holds categories.
      LaunchedEffect(Unit) {
          if (state.value.musicCategories.isEmpty()) {
              viewModel.onEvent(SleepEvents.LoadSleepData)
          }
      }
      val lifecycleOwner = LocalLifecycleOwner.current
      DisposableEffect(lifecycleOwner) {
          val observer = LifecycleEventObserver { _, event ->
              when (event) {
                  // ON_START fires again whenever the owner restarts, so an empty category list
                  // triggers another load then. All other events are ignored.
                  Lifecycle.Event.ON_START -> {
                      if (state.value.musicCategories.isEmpty()) {
                          viewModel.onEvent(SleepEvents.LoadSleepData)
                      }
                  }
                  else -> Unit
              }
          }
          // Add the observer to the lifecycle
          lifecycleOwner.lifecycle.addObserver(observer)
          // Removing the observer when the owner changes or the destination leaves composition
          // prevents observers from piling up, each of which would trigger its own loads.
          onDispose {
              lifecycleOwner.lifecycle.removeObserver(observer)
          }
      }

      // Reload the playlist when it was altered
      val playlistAltered = it.savedStateHandle.get<Boolean>("playlist_altered") ?: false
      // The effect is keyed on the flag's value, so it runs again whenever the flag changes. A
      // missing flag reads as false and loads nothing.
      LaunchedEffect(playlistAltered) {
          if (playlistAltered) {
              viewModel.loadPlaylist()
          }
      }
      
      // Arguments are passed by position. See-all calls forward to handlers with the fixed section
      // name "Sleep" plus the route, list and context. Two ScreenNavigator lambdas are built with
      // the numbers 6 and 7.
      AllSleepScreen(
          showBanner,
          // filterViewed: AllSleepScreen never calls it.
          {},
          eventHelper,
          state.value,
          remember(navController) { { navController.safePopBackStack() } },
          remember(eventHelper, navController, context) {
              // The click handler is rebuilt only when the event helper, the controller or the
              // context changes.
              SleepActivityClickHandler(eventHelper, navController, context)
          },
          remember(handlers, context) {
              { route: String, list: List<ActivityResponse> -> handlers("Sleep", route, list, context) }
          },
          uiState,
          remember<(String) -> Unit>(navController) { { ScreenNavigator(navController, 6)(it) } },
          viewModel::onEvent,
          remember<(String) -> Unit>(navController) { { ScreenNavigator(navController, 7)(it) } },
      )
    }
  }
}
