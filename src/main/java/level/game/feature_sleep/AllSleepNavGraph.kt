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
import level.game.feature_affirmation.NavigationAction2
import level.game.feature_astro.presentation.ScreenNavigator
import level.game.feature_festival.presentation.ActivityClickHandler
import level.game.feature_settings.ui.ActivityCallback
import level.game.feature_sleep.presentation.AllSleepScreen
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.utils.ComposableRouteContent
import level.game.utils.SleepScreenState
import unnamed.ComposeLambdaDispatcher
import unnamed.currentLevelContext

/**
 * Registers the AllSleepScreen destination. Everything the screen uses comes from the values
 * captured when this graph was built.
 */
internal class AllSleepNavGraph(
    private val viewModel: SleepViewModel,
    val showBanner: Boolean,
    val onNavigate: (Int) -> Unit,
    private val eventHelper: EventHelper,
    val navController: NavHostController,
    val handlers: ComposableRouteContent,
    val uiState: SleepScreenState
): (NavGraphBuilder) -> Unit {
  override fun invoke(builder: NavGraphBuilder) {
    builder.composable<Screens.AllSleepScreen> {
      val state = viewModel.readOnlyState.collectAsState()
      val context = currentLevelContext()

      // Sleep data loads on first composition only while no tags are in state, so returning to a
      // populated screen does not fetch again.
      LaunchedEffect(Unit) {
          if (state.value.sleepMusicTags.isEmpty()) {
              viewModel.onEvent(SleepEvents.LoadSleepData)
          }
      }
      val lifecycleOwner = LocalLifecycleOwner.current
      // The same empty check runs on every ON_START, for example when the app comes back to the
      // foreground. An owner that has already started delivers ON_START as soon as the observer is
      // added, so this can run alongside the effect above. The observer is removed on dispose, and
      // it is replaced if the owner changes.
      DisposableEffect(lifecycleOwner) {
          val observer = LifecycleEventObserver { _, event ->
              when (event) {
                  Lifecycle.Event.ON_START -> {
                      if (state.value.sleepMusicTags.isEmpty()) {
                          viewModel.onEvent(SleepEvents.LoadSleepData)
                      }
                  }
                  else -> Unit
              }
          }
          // Add the observer to the lifecycle
          lifecycleOwner.lifecycle.addObserver(observer)
          onDispose {
              lifecycleOwner.lifecycle.removeObserver(observer)
          }
      }

      // Reload the playlist when it was altered
      val playlistAltered = it.savedStateHandle.get<Boolean>("playlist_altered") ?: false
      // A missing flag counts as false. The effect is keyed on the value read, so loadPlaylist
      // runs each time that value changes to true.
      LaunchedEffect(playlistAltered) {
          if (playlistAltered) {
              viewModel.loadPlaylist()
          }
      }
      
      // Each adapter is remembered on the values it captures, so AllSleepScreen gets stable
      // callbacks until those inputs change.
      AllSleepScreen(
          showBanner = showBanner,
          onNavigate = remember(onNavigate) { ActivityCallback(3, onNavigate) },
          eventHelper = eventHelper,
          state = state.value,
          openAffirmationScreen = remember(navController) { NavigationAction2(navController, 25) },
          openActivity = remember(eventHelper,navController,context) {
              ActivityClickHandler(eventHelper,navController,context)
          },
          refresher = remember(handlers,context){ComposeLambdaDispatcher(17,handlers,context)},
          uiState = remember(uiState) { SleepLaunchAdapter(uiState) },
          onBackwardButtonClick = remember(navController){ScreenNavigator(navController,6)},
          onPlay = viewModel::onEvent,
          onForwardButtonClick = remember(navController){ScreenNavigator(navController,7)},
      )
    }
  }
}
