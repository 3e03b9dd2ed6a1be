/*
 * Bundles many unrelated UI callbacks into one function-typed class: each instance is built with a
 * selector number and two captured values, and each call supplies one more value as the argument.
 * The selector picks a branch that casts the three values to the types it expects, then logs
 * analytics through EventHelper, hands work to a view model, or drives navigation and system
 * screens. Most branches return Unit, but the lifecycle branch returns the dispose result its
 * DisposableEffectScope needs. The in-app update branch writes its findings into the captured
 * InAppUpdateHelper before calling back, so later reads of that helper see the same flags.
 */
package level.game.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import level.game.feature_favourites.presentation.FavouritesViewModel
import level.game.feature_mantra_meditation.presentation.MantraEvents
import level.game.feature_mantra_meditation.presentation.MantraViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_search.presentaion.SearchViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.HighlightedData
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.screens.referral.ReferralViewModel
import level.game.level_core.use_cases.SortingOption
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.ui.ActivityActionsViewModel
import level.game.ui.HomeViewModel
import level.game.utils.see_all.SeeAllViewModel

/**
 * Shared one-argument UI callback; [function] selects which action runs,
 * [firstCapture] and [secondCapture] are the captured values it works on.
 */
class EventNavigationHandler(val function: Int, val firstCapture: Any?, val secondCapture: Any?) : (Any?) -> Any {
    /**
     * Each branch casts firstCapture, secondCapture and argument unchecked, so values that do not
     * match the types paired with a function value throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any {
        // The selector is a val, so an instance runs the same branch on every call; any value
        // outside 0 to 13, negatives included, falls through to the astro navigation branch.
        when (function) {
            0 -> {
                val context = firstCapture as InAppUpdateHelper
                val callback = secondCapture as (Boolean) -> Unit
                val info = argument as AppUpdateInfo
                // The info is stored on the helper before availability is checked, so it is kept
                // even when no update is offered.
                context.appUpdateInfo = info
                val availability = info.updateAvailability()
                // Only these two availability values change the flags; any other value leaves
                // updateChecked and both flags as the helper already held them, and the callback
                // then reports that earlier updateChecked.
                if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
                    context.updateChecked = true
                    context.immediateUpdateAvailable =
                        if (info.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())) {
                            // A null staleness becomes -1, which never reaches 18, so priority
                            // alone decides: staleness 20 with priority 0 gives an immediate
                            // update, null staleness with priority 3 does not, and priority 4 or 5
                            // always does.
                            val stalenessDays = info.clientVersionStalenessDays() ?: -1
                            stalenessDays >= 18 || info.updatePriority() >= 4
                        } else {
                            false
                        }
                    // Flexible is offered only when immediate is not, so at most one of the two
                    // flags is true after an available update.
                    context.flexibleUpdateAvailable =
                        info.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()) &&
                            !context.immediateUpdateAvailable

                } else if (availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // An update already in progress clears every flag, so the callback receives
                    // false.
                    context.updateChecked = false
                    context.immediateUpdateAvailable = false
                    context.flexibleUpdateAvailable = false

                }
                // Runs on every path through this branch with whatever updateChecked holds at this
                // point.
                callback(context.updateChecked)
            }
            1-> {
                val eventHelper = firstCapture as EventHelper
                val viewModel = secondCapture as TodayViewModel
                val highlightedData = argument as HighlightedData
                    // The analytics event is sent before the share request reaches the view model.
                    eventHelper.buttonClickedEvent(
                        "Share",
                        "Blog",
                        "Today"
                    )
                    viewModel.shareBlog(highlightedData)
            }
            2-> {
                val notificationAct = firstCapture as Activity?
                val context = secondCapture as Context?
                val isGranted = argument as Boolean
                // Acts only on a denial on Android 13 or later, where POST_NOTIFICATIONS is a
                // runtime permission; a grant, an older version or a null activity does nothing.
                if(!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    notificationAct?.let {
                        val canShowNotification = ActivityCompat.shouldShowRequestPermissionRationale(
                            it,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                        // After a denial, a false rationale result means the system dialog will
                        // not be shown again, so the user is sent to this app's notification
                        // settings page instead.
                        if(!canShowNotification){
                            try{
                                val settingsIntent =
                                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                                        // The package extra points the settings screen at this
                                        // app; the context must be a ComponentActivity, and
                                        // because the casts sit inside try, a failed cast is
                                        // swallowed just like a failed start.
                                        putExtra(
                                            Settings.EXTRA_APP_PACKAGE,
                                            (context as ComponentActivity).packageName
                                        )
                                    }
                                (context as ComponentActivity).startActivity(settingsIntent)
                            }catch(e: Exception){
                                // Settings screen could not be opened; nothing else to do
                            }
                        }
                    }
                }
            }
            3 -> {
                val eventHelper = firstCapture as EventHelper
                val onSpeechSentimentClick = secondCapture as () -> Unit
                (argument as Boolean).let {
                    // Only a true argument logs the event; the click callback runs either way.
                    if(it){
                        eventHelper.buttonClickedEvent(
                            "AI Speech Sentiment",
                            "Today"
                        )
                    }
                    onSpeechSentimentClick()
                }
            }
            4 ->{
                val lifeCycleOwner = firstCapture as LifecycleOwner
                val yearlyWrapViewModel = secondCapture as YearlyWrapViewModel
                // This branch serves as a DisposableEffect body, so the argument must be the
                // effect's scope.
                val scope = argument as DisposableEffectScope
                // The stopwatch counts while the owner is resumed and stops on pause; every other
                // lifecycle event is ignored.
                val lifeCycleObserver = LifecycleEventObserver{ _ , event ->
                    when(event){
                        Lifecycle.Event.ON_RESUME ->{
                            yearlyWrapViewModel.countTime()
                        }
                        Lifecycle.Event.ON_PAUSE -> {
                            yearlyWrapViewModel.stopStopWatch()
                        }
                        else -> Unit
                    }
                }
                lifeCycleOwner.lifecycle.addObserver(lifeCycleObserver)
                // Returns the dispose result instead of Unit; removing the observer on dispose
                // stops it from driving the stopwatch after the effect leaves composition.
                return scope.onDispose {
                    lifeCycleOwner.lifecycle.removeObserver(lifeCycleObserver)
                }
            }
            5 -> {
                val genericViewModel = firstCapture as SeeAllViewModel<Any?>
                val selectedItemTypeState = secondCapture as MutableState<*>
                // The list is read from the captured state at call time, not when the handler was
                // built, so the latest items are sorted; the state's value must be a List.
                val latestItemList = selectedItemTypeState.value as List<Any?>
                genericViewModel.sortActivities(argument as SortingOption, latestItemList)

            }
            6-> {
                val referralViewModel = firstCapture as ReferralViewModel
                val context = secondCapture as Context
                // The typed code is passed on together with a PlaylistToastHandler built from the
                // captured context.
                referralViewModel.addReferredBy(argument as String, PlaylistToastHandler(context, 10))
            }
            7-> {
                val eventHelper = firstCapture as EventHelper
                val searchViewModel = secondCapture as SearchViewModel
                // The chosen category name is logged as the event's third value and then handed to
                // the search view model.
                eventHelper.buttonClickedEvent(
                    "Category",
                    "Search",
                    argument as String,
                )
                // argument is already known to be a String after the cast above.
                searchViewModel.onCategorySelected(argument, 0)
            }
            8 -> {
                val mantraViewModel = firstCapture as MantraViewModel
                val context = secondCapture as Context
                mantraViewModel.onEvents(MantraEvents.ShareMantra(context, argument as ActivityResponse))
            }
            9 -> {
                val eventHelper = firstCapture as EventHelper
                val viewModel = secondCapture as FavouritesViewModel

                val activityResponse = argument as ActivityResponse

                // A null technique name becomes an empty third value, but string templates turn
                // null fields in the map into the text "null".
                eventHelper.buttonClickedEvent(
                    "Remove Favorite",
                    "My Favorite",
                    activityResponse.techniqueName ?: "",
                    mapOf(
                        "id" to "${activityResponse.id}",
                        "name" to "${activityResponse.name}",
                        "category" to "${activityResponse.category}",
                        "technique" to "${activityResponse.techniqueName}"
                    )
                )
                viewModel.removeFromFavs(activityResponse)
            }
            10 -> {
                val eventHelper = firstCapture as EventHelper
                val context = secondCapture as Context
                val isAppreciated = argument as Boolean

                // Both outcomes are logged under different event names; only appreciation shows a
                // toast.
                if (isAppreciated) {
                    eventHelper.buttonClickedEvent(
                        "Appreciate User",
                        "Leagues",
                        "League LeaderBoard"
                    )
                    Toast.makeText(context, "Greatness acknowledges greatness.", Toast.LENGTH_SHORT).show()
                } else {
                    eventHelper.buttonClickedEvent(
                        "Unappreciate User",
                        "Leagues",
                        "League LeaderBoard"
                    )
                }
            }
            11 -> {
                val eventHelper = firstCapture as EventHelper
                val viewModel = secondCapture as ActivityActionsViewModel
                val activityResponse = argument as ActivityResponse
                eventHelper.buttonClickedEvent(
                    "Share",
                    "Activity Options Bottom Sheet"
                )
                viewModel.share(activityResponse)
            }
            12 -> {
                val navController = firstCapture as NavHostController
                val screenName = secondCapture as String?
                argument as Boolean

                // The argument must be a Boolean for the cast, but its value has no effect; the
                // back stack is popped first on every call.
                navController.safePopBackStack()

                // Leaving the screen named "Journey Completion" then opens JourneyEdit with
                // "Journey Rating"; any other or null name only pops.
                if (screenName == "Journey Completion") {
                    navController.safeNavigate(Screens.JourneyEdit("Journey Rating"))
                }
            }
            13 -> {
                val eventHelper = (firstCapture as EventHelper)
                val meditationViewModel = (secondCapture as MeditationViewModel)
                val highlightedData =  (argument as HighlightedData)
                // Same share flow as branch 1, but tagged for the Mind screen and sent to the
                // meditation view model as an event.
                eventHelper.buttonClickedEvent(
                    "Share",
                    "Blog",
                    "Mind"
                )
                meditationViewModel.onEvent(
                    MeditationScreenEvents.ShareBlog(highlightedData)
                )
            }
            else -> {
                val viewModel = firstCapture as HomeViewModel
                val navController = secondCapture as NavHostController
                val naknId = argument as String
                val dataManager = viewModel.dataPreferencesManager
                // The onboarding flag is read before the id is stored.
                val isOnboardingDone = dataManager.getAstroOnboardingDone()
                // An empty id is not stored, so an id stored earlier stays, while the navigation
                // below still passes the id exactly as given.
                if (naknId.isNotEmpty()) {
                    dataManager.setAstroDeeplinkReportId(naknId)
                    dataManager.getAstroDeeplinkReportId()
                }
                // Finished onboarding opens the main astro screen with the id, otherwise
                // onboarding opens; launchSingleTop keeps a repeated call from stacking a second
                // copy when that destination is already on top.
                if (isOnboardingDone) {
                    navController.safeNavigate(Screens.AstroMainScreen(naknId, 0),
                        {
                            launchSingleTop = true
                        }
                    )

                } else {

                    navController.safeNavigate(
                        Screens.AstroOnboarding(),
                        {
                            launchSingleTop = true
                        }
                    )
                }
            }
        }
        // Every branch except 4 ends here and returns Unit.
        return Unit
    }
}
