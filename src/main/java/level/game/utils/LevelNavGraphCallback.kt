/*
 * Dispatches one of twelve numbered actions, plus a default, selected by caseIndex. Each action
 * casts the three captured values and the invoke argument to the types it expects. Most actions
 * log an analytics event through EventHelper and then call a view model. Others register a
 * lifecycle observer, set navigation options after the splash screen, copy playing-activity
 * details into AudioViewModel, or add the MantraGuide destination to a nav graph. The captures are
 * fixed at construction and the argument supplies the per-call value, so a mismatched caseIndex
 * and capture set fails with ClassCastException on the first cast.
 */
package level.game.utils

import android.content.Context
import android.content.Intent
import android.graphics.Picture
import android.widget.Toast
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.protobuf.a_2
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_personal_coach.data.models.CoachConversation
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.feature_personal_coach.ui.events.PersonalCoachUiState
import level.game.feature_post_activity.presentation.PostActivityViewModel
import level.game.feature_search.presentaion.SearchViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.MultiLangItem
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safePopBackStack
import level.game.ui.ActivityActionsViewModel
import kotlin.collections.emptyList
import kotlin.collections.emptyMap

/**
 * Callback shared by several navigation graph screens; [caseIndex] selects which action runs
 * with the captured values.
 */
class LevelNavGraphCallback : (Any?) -> Any?
{
	/**
	 * Any value outside 0..11 reaches the default branch, which registers the MantraGuide
	 * destination.
	 */
	val caseIndex: Int
	/**
	 * The meaning of each capture depends on caseIndex; for example, secondCapture is a
	 * SearchViewModel in case 0 but a NavHostController in the default branch.
	 */
	val secondCapture: Any?
	val thirdCapture: Any?
	val firstCapture: Any?

	constructor(caseIndex: Int, secondCapture: Any?, thirdCapture: Any?, eventHelper: EventHelper)
	{
		this.caseIndex = caseIndex
		this.secondCapture = secondCapture
		// The EventHelper goes into firstCapture, which is the slot the EventHelper cases cast.
		this.firstCapture = eventHelper
		this.thirdCapture = thirdCapture
	}

	/**
	 * Accepts any first capture, as the AudioViewModel and LifecycleOwner cases need.
	 */
	constructor(firstCapture: Any?, caseIndex: Int, secondCapture: Any?, thirdCapture: Any?)
	{
		this.caseIndex = caseIndex
		this.firstCapture = firstCapture
		this.secondCapture = secondCapture
		this.thirdCapture = thirdCapture
	}

	/**
	 * Case 2 returns the result of onDispose; every other case returns Unit.
	 */
	override fun invoke(p1: Any?): Any?
	{
		return when (this.caseIndex)
		{
			0 ->
			{
				val eventHelper = this.firstCapture as EventHelper
				val searchViewModel = this.secondCapture as SearchViewModel
				val scope = this.thirdCapture as CoroutineScope
				// The argument is both the logged button name and the trigger for searchStage. The
				// query is read for the event synchronously, before the coroutine starts.
				val it = p1 as String
				eventHelper.buttonClickedEvent(
					btnName = it,
					screenName = "Search Box",
					tabName = searchViewModel.query.value,
				)
				scope.launch {
					searchStage(viewModel = searchViewModel)
				}
				Unit
			}
			1 ->
			{
				val audioViewModel = this.firstCapture as AudioViewModel
				val sleepViewModel = this.secondCapture as SleepViewModel
				val levelContext = this.thirdCapture as LevelContext
				val it = p1 as MultiLangItem
				// The current audio is stopped and reset before the new sleep series is requested.
				audioViewModel.stopAndReset()
				it.seriesId
				// Loading starts at track 0 with albumId "0". loadMoreBookmark is true for every
				// user type except FREE.
				sleepViewModel.onEvent(
					SleepEvents.LoadSeriesSleep(
						seriesId = it.seriesId.toString(),
						albumId = "0",
						isCluster = false,
						isBookmarked = false,
						startTrackIndex = 0,
						loadMoreBookmark = levelContext.userType.value != LevelUserType.FREE,
					)
				)
				Unit
			}
			2 ->
			{
				val lifecycleOwner = this.firstCapture as LifecycleOwner
				val levelContext = this.secondCapture as LevelContext
				val personalCoachViewModel = this.thirdCapture as PersonalCoachViewModel
				// The same observer instance is removed in onDispose, so each addObserver is
				// paired with a removal when the effect is disposed.
				val observer = PersonalCoachLifecycleObserver(context = levelContext, viewModel = personalCoachViewModel)
				lifecycleOwner.lifecycle.addObserver(observer)
				(p1 as DisposableEffectScope).onDispose {
					lifecycleOwner.lifecycle.removeObserver(observer)
				}
			}
			3 ->
			{
				val eventHelper = this.firstCapture as EventHelper
				val personalCoachViewModel = this.secondCapture as PersonalCoachViewModel
				val uiState = this.thirdCapture as MutableState<PersonalCoachUiState>
				val it = p1 as String
				// The event is logged even for blank text, and the conversation id is read from
				// the state at click time.
				eventHelper.buttonClickedEvent(
					btnName = "Initial Suggestion",
					screenName = "Personal Coach",
					tabName = uiState.value.conversationId,
					bodyParams = a_2.s("title", it),
				)
				// Only non-blank suggestions are sent, always with isPrompt false.
				if (it.isNotBlank())
				{
					personalCoachViewModel.sendChatMessage(text = it, isPrompt = false)
				}
				Unit
			}
			4 ->
			{
				val eventHelper = this.firstCapture as EventHelper
				val todayViewModel = this.secondCapture as TodayViewModel
				val context = this.thirdCapture as Context
				val it = p1 as String
				eventHelper.buttonClickedEvent(
					btnName = "Edit Shortcuts Save",
					screenName = "Today",
					tabName = "Explore",
					bodyParams = mapOf("options" to it),
				)
				// The same id string is logged as "options" and saved. The toast appears as soon
				// as updateExplorePreference returns.
				todayViewModel.updateExplorePreference(ids = it)
				Toast.makeText(context, "Preferences saved successfully", Toast.LENGTH_SHORT).show()
				Unit
			}
			5 ->
			{
				val eventHelper = this.firstCapture as EventHelper
				val personalCoachViewModel = this.secondCapture as PersonalCoachViewModel
				val navController = this.thirdCapture as NavHostController
				val it = p1 as CoachConversation
				eventHelper.buttonClickedEvent(
					btnName = "Option",
					screenName = "Personal Coach History",
					bodyParams = a_2.s("title", it.title),
				)
				// The conversation is selected first, then the back stack is popped, leaving the
				// history screen.
				personalCoachViewModel.onHistoryConversationClicked(conversationId = it.id, title = it.title)
				navController.safePopBackStack()
				Unit
			}
			6 ->
			{
				val eventHelper = this.firstCapture as EventHelper
				val postActivityViewModel = this.secondCapture as PostActivityViewModel
				val context = this.thirdCapture as Context
				val it = p1 as Picture
				eventHelper.buttonClickedEvent(
					btnName = "Share",
					screenName = "XP Reward",
				)
				postActivityViewModel.shareImage(context = context, picture = it)
				Unit
			}
			7 ->
			{
				val actionsViewModel = this.secondCapture as ActivityActionsViewModel
				val eventHelper = this.firstCapture as EventHelper
				val pendingFavourites = this.thirdCapture as State<Map<Any?, Boolean>>
				val it = p1 as ActivityResponse
				// A pending entry for the resolved id overrides isFavorite. For example,
				// isFavorite false with a pending true gives "Remove Favorite", and no entry with
				// isFavorite false gives "Add Favorite". The event names the action taken on the
				// state shown before toggleFavourite runs.
				val pendingFavourite = pendingFavourites.value[ActivityActionsViewModel.resolveId(it)]
				val btnName = if (pendingFavourite ?: it.isFavorite)
				{
					"Remove Favorite"
				}
				else
				{
					"Add Favorite"
				}
				eventHelper.buttonClickedEvent(btnName = btnName, screenName = "Activity Options Bottom Sheet")
				actionsViewModel.toggleFavourite(activity = it)
				Unit
			}
			8 ->
			{
				val eventHelper = this.firstCapture as EventHelper
				val actionsViewModel = this.secondCapture as ActivityActionsViewModel
				val context = this.thirdCapture as Context
				val it = p1 as ActivityResponse
				eventHelper.buttonClickedEvent(
					btnName = "Download",
					screenName = "Activity Options Bottom Sheet",
					tabName = "Remove",
				)
				// The event is logged before the delete call.
				actionsViewModel.delete(ctxt = context, activity = it)
				Unit
			}
			9 ->
			{
				val intent = this.secondCapture as Intent
				val eventHelper = this.firstCapture as EventHelper
				val splashVisitLogged = this.thirdCapture as MutableState<Boolean>
				val it = p1 as NavOptionsBuilder
				// The splash visit is logged once, and only when the intent has no "widget"
				// string-array extra. If that extra is present, the flag stays false and later
				// calls check again.
				if (!splashVisitLogged.value)
				{
					if (intent.getStringArrayExtra("widget") == null)
					{
						splashVisitLogged.value = true
						eventHelper.pageVisitEvent(pageParent = "Today", pageTitle = "Splash")
					}
				}
				// Popping up to and including SplashScreen removes the splash from the back stack.
				// launchSingleTop keeps the target from being stacked twice.
				it.popUpTo(Screens.SplashScreen) {
					inclusive = true
				}
				it.launchSingleTop = true
				Unit
			}
			10 ->
			{
				val audioViewModel = this.firstCapture as AudioViewModel
				val activityId = this.secondCapture as String
				val activityIdText = this.thirdCapture as String
				val it = p1 as List<ActivityResponse>
				// An empty list leaves every AudioViewModel field at its previous value.
				if (it.isNotEmpty())
				{
					audioViewModel.currentPlayingActivityIdValue = activityId
					audioViewModel.currentPlayingActivityIdText = activityIdText
					// Any?.toString turns a null type, category or URL into the text "null".
					val type = it.firstOrNull()?.activityType.toString()
					audioViewModel.currentPlayingActivityType = type
					val cat = it.firstOrNull()?.category.toString()
					audioViewModel.currentPlayingActivityCategory = cat
					audioViewModel.setCurrentPlayingActivityUrl(
						activityUrl = it.firstOrNull()?.activityUrl.toString(),
					)
					// A non-numeric or null technique becomes 0; for example, "12" gives 12 and
					// "abc" gives 0.
					val techId = it.firstOrNull()?.contentTechnique?.toIntOrNull()
					audioViewModel.techniqueId = techId ?: 0
					// Technique and coach names fall back to an empty string rather than "null".
					audioViewModel.techniqueName = it.firstOrNull()?.techniqueName ?: ""
					audioViewModel.setCurrentPlayingCoachName(
						playingActivityCoachName = it.firstOrNull()?.coachName ?: "",
					)
				}
				Unit
			}
			11 ->
			{
				val audioViewModel = this.firstCapture as AudioViewModel
				val meditationViewModel = this.secondCapture as MeditationViewModel
				val levelContext = this.thirdCapture as LevelContext
				val it = p1 as MultiLangItem
				// This mirrors case 1 but loads the series into the meditation view model.
				audioViewModel.stopAndReset()
				it.seriesId
				meditationViewModel.onEvent(
					MeditationScreenEvents.LoadSeriesMeditation(
						seriesId = it.seriesId.toString(),
						albumId = "0",
						isCluster = false,
						isBookmarked = false,
						startTrackIndex = 0,
						loadMoreBookmark = levelContext.userType.value != LevelUserType.FREE,
					)
				)
				Unit
			}
			else ->
			{
				val navController = this.secondCapture as NavHostController
				val eventHelper = this.firstCapture as EventHelper
				val screenNavigator = this.thirdCapture as ScreenNavigator
				val it = p1 as NavGraphBuilder
				// The destination has no typed arguments and no deep links. Null transitions leave
				// the NavHost's own transitions in effect.
				it.composable<Screens.MantraGuide>(
					typeMap = emptyMap(),
					deepLinks = emptyList(),
					enterTransition = null,
					exitTransition = null,
					popEnterTransition = null,
					popExitTransition = null,
					content = {
						MantraGuideScreen(
							navController = navController,
							screenNavigator = screenNavigator,
							analytics = eventHelper,
						)
					},
				)
				Unit
			}
		}
	}

}
