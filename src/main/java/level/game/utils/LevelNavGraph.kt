/*
 * Builds the home navigation graph on top of an activity sheet. It gets an
 * ActivityActionsViewModel from Hilt, collects that view model's download and favourite flows as
 * Compose state, and builds remembered sheet state and action objects from the view model, the
 * event helper, the context and the nav controller. Those objects, together with one
 * ActivitySheetController, go to ActivitySheetWithContent. Its content lambda builds
 * HomeNavHostContent from the caller's parameters and invokes it with the current composer.
 * Nothing is stored here except what remember keeps across recompositions.
 */
package level.game.utils

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import level.game.event.HomeScreenEvents
import level.game.event.HomeScreenState
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_media_player.audio.presentation.ActivitySheetWithContent
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.ActivitySheetController
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.ui.ActivityActionsViewModel
import unnamed.LocalLevelContext

/**
 * Most parameters are not read here and are only forwarded into HomeNavHostContent, so adding or
 * renaming one means changing both call sites in step.
 */
@Composable
fun LevelNavGraph(
   yearlyWrapViewModel: YearlyWrapViewModel,
   inAppUpdateHelper: InAppUpdateHelper,
   isPremium: Boolean,
   scale: Float,
   eventHelper: EventHelper,
   navController: NavHostController,
   openNavigationBar: () -> Unit,
   userData: User,
   intent: Intent,
   onEvents: (HomeScreenEvents) -> Unit,
   state: HomeScreenState,
   getAstroAspects: () -> Unit,
   meditationViewModel: MeditationViewModel,
   sleepViewModel: SleepViewModel,
   bodySectionViewModel: BodySectionViewModel,
   insightsViewModel: PerformanceViewModel,
   todayViewModel: TodayViewModel,
   personalCoachViewModel: PersonalCoachViewModel,
   bottomPadding: Float,
   isTrialActive: Boolean,
   closeDrawer: () -> Unit,
   reloadStreakCommitmentData: () -> Unit,
   checkIfOnboardingTagsAreSaved: () -> Unit,
   getTodaysTaskList: () -> Unit,
   reloadIapsData: () -> Unit,
   onCourseAdSkipped: (String) -> Unit,
   callAppActivity: () -> Unit,
   appreciationCount: Int,
   createAppreciation: (String) -> Unit,
   appreciationViewed: (String) -> Unit,
   homeScreenState: HomeScreenState,
   churnedUserSeen: () -> Unit,
   isChurnedUser: () -> Unit,
   bannerClicked: (String) -> Unit,
   showVoiceSearch: () -> Unit,
   navigateToOption: (String) -> Unit,
   themeIndex: Int,
   updateStart: () -> Unit,
) {
   // This scope is tied to this composition and is cancelled when LevelNavGraph leaves it, so any
   // work launched through HomeNavHostContent with it stops at that point.
   val coroutineScope = rememberCoroutineScope()
   // Resolved from the current ViewModelStoreOwner, so every sheet object below shares one
   // instance for as long as that owner lives.
   val viewModel: ActivityActionsViewModel = hiltViewModel()
   // collectAsState returns the same State object on every recomposition, so using it as a
   // remember key below does not rebuild anything when only the collected value changes.
   val downloadState = viewModel.downloadStates.collectAsState()
   val favourites = viewModel.favourites.collectAsState()
   val context = LocalContext.current
   val levelContext = LocalLevelContext.current
   // Remembered without keys, so one controller lives for the whole composition and is shared by
   // the sheet and the coroutine action below.
   val controller = remember { ActivitySheetController() }
   // A new instance is built only when the favourites State or the view model instance changes,
   // not when the favourites list itself updates.
   val favouriteApi = remember(
      favourites, viewModel
   ) { ActivitySheetState(viewModel, favourites, 5) }
   val downloadApi = remember(
      downloadState, viewModel
   ) { ActivitySheetState(viewModel, downloadState, 6) }
   val moreApi = remember(eventHelper, viewModel) { ActivityOptionsAction(eventHelper, viewModel) }
   // It is keyed only on the event helper because that is the only dependency passed to it.
   val reminderApi = remember(eventHelper) { ActivitySheetAction(eventHelper, 2) }
   val menuAction = remember(
      favourites, viewModel, eventHelper
   ) { ActivitySheetAction(7, viewModel, favourites, eventHelper) }
   val favoriteAction =
      remember(eventHelper, viewModel) { ActivitySheetAction(11, eventHelper, viewModel) }
   // This has the widest key set of all the sheet objects, so a change to any of the context, the
   // level context, the controller or the nav controller replaces it.
   val coroutineScopeAction = remember(
      eventHelper,
      viewModel,
      context,
      levelContext,
      controller,
      navController
   ) { ActivitySheetAction(eventHelper, viewModel, context, levelContext, controller, navController, 12) }
   val urlActions =
      remember(eventHelper, viewModel, context) { ActivitySheetAction(eventHelper, 8, viewModel, context) }

   // The arguments are positional, so their order has to match the parameter order of
   // ActivitySheetWithContent. The trailing lambda is the screen content that the sheet wraps.
   ActivitySheetWithContent(
      controller,
      favouriteApi,
      downloadApi,
      moreApi,
      reminderApi,
      menuAction,
      favoriteAction,
      coroutineScopeAction,
      urlActions,
   )
   {
      // Both state and homeScreenState are HomeScreenState and are forwarded separately.
      // HomeNavHostContent is the NavHost content block; its constructor groups the values by
      // type (floats, ints, intent, controller, callbacks, states, view models, flags).
      HomeNavHostContent(
         scale,
         bottomPadding,
         appreciationCount,
         themeIndex,
         intent,
         navController,
         isChurnedUser,
         churnedUserSeen,
         callAppActivity,
         reloadStreakCommitmentData,
         reloadIapsData,
         getAstroAspects,
         checkIfOnboardingTagsAreSaved,
         openNavigationBar,
         closeDrawer,
         showVoiceSearch,
         updateStart,
         onEvents,
         appreciationViewed,
         createAppreciation,
         bannerClicked,
         navigateToOption,
         coroutineScope,
         homeScreenState,
         state,
         bodySectionViewModel,
         meditationViewModel,
         insightsViewModel,
         personalCoachViewModel,
         sleepViewModel,
         todayViewModel,
         eventHelper,
         userData,
         yearlyWrapViewModel,
         inAppUpdateHelper,
         isTrialActive,
         isPremium,
      ).invoke(currentComposer, 0)
   }
}
