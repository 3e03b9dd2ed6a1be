/*
 * Packs a receiver, two arguments and a variant number into one no-argument function, so one class
 * can act as many small callbacks. invoke switches on variant, casts receiver, first and second to
 * the types that branch expects, and runs that branch. A value of the wrong type for the chosen
 * variant throws ClassCastException when invoked, not when constructed. Variants 0 to 17 fire
 * analytics events, view-model events, state writes and navigation, and all but 14 and 15 return
 * Unit. Variant 18 onward, and any unlisted number, pass the three values to static helpers on
 * library classes and return whatever those helpers return.
 */
package level.game.feature_performance.presentation

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.moengage.cards.core.internal.CardSyncManager
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.data.userattributes.UserIdentityHandler
import com.moengage.core.internal.featureusage.FeaturesUsageTracker
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.inapp.internal.model.StatModel
import com.moengage.inapp.internal.repository.InAppCache
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonObject
import level.game.event.HomeScreenState
import level.game.feature_performance.events.PerformanceEvents
import level.game.feature_self_meditation.domain.SelfMeditationData
import level.game.feature_settings.SettingsState
import level.game.feature_sleep.presentation.SleepActionsAdapter
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepUiState
import level.game.level_core.constants.InAppConstants
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.FilterData
import level.game.level_core.data.FilterResponse
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.extensions.AudioPlayer
import level.game.level_core.extensions.TextToSpeechManager
import level.game.level_core.extensions.linkNavigation
import level.game.level_core.extensions.playWaveformAudio
import level.game.level_core.extensions.safeNavigate
import level.game.ui.HomeViewModel
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

/**
 * The fields are untyped, and which one holds the main object differs by branch: variant 10 takes
 * the date from receiver and its callbacks from first and second, while variant 4 takes a callback
 * from receiver.
 */
class PerformanceActionLambda(
    val receiver: Any?,
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * Takes the same values in another order and drops flag, so both call shapes build identical
     * instances.
     */
    constructor(variant: Int, first: Any?, receiver: Any?, second: Any?, flag: Boolean) :
        this(receiver, variant, first, second)

    override fun invoke(): Any? {
        when (variant) {
            // Logs the share click and then hands second to the export callback unchanged; second
            // is not cast, so null is passed through as is.
            0 -> {
                val eventHelper = receiver as EventHelper
                val exportSection = first as (Any?) -> Any?
                val picture = second
                eventHelper.buttonClickedEvent("Share", "Share Progress", "My Activity")
                exportSection.invoke(picture)
                return Unit
            }
            1 -> {
                val model = receiver as PerformanceViewModel
                val weeks = first as List<*>
                val onDone = second as Function0<*>
                // Only wraps the week list and the completion callback in a FreezeLastWeek event;
                // whether and when onDone runs is up to the view model.
                model.onEvent(PerformanceEvents.FreezeLastWeek(weeks, onDone))
                return Unit
            }
            2 -> {
                val listState = receiver as LazyListState
                val previousIndex = first as MutableState<Any?>
                // Both states must already hold numbers before the first call: they are read as
                // Number, so null or any other type throws.
                val previousOffset = second as MutableState<Any?>
                // Scrolling up (or still at the top) when the first visible item moved back
                val scrolledDown = listState.firstVisibleItemIndex >= (previousIndex.value as Number).toInt() &&
                    (listState.firstVisibleItemIndex != (previousIndex.value as Number).toInt() ||
                        listState.firstVisibleItemScrollOffset >= (previousOffset.value as Number).toInt())
                // The comparison above reads the stored position before these writes replace it.
                // Writing first would make every call look like a forward scroll. Example: stored
                // (index 3, offset 40), now (3, 20): the offset went back, so scrolledDown is
                // false and the result is true. Now (5, 0): scrolledDown is true and the index is
                // not 0, so the result is false.
                previousIndex.value = listState.firstVisibleItemIndex
                previousOffset.value = listState.firstVisibleItemScrollOffset
                // True means the list moved back or the first item is at index 0; index 0 yields
                // true in either direction.
                return !(scrolledDown && listState.firstVisibleItemIndex != 0)
            }
            3 -> {
                val eventHelper = receiver as EventHelper
                val product = first as SuperSoulProduct
                val context = second as Context
                // A null product name is sent as an empty string, and the id is sent through
                // toString.
                val productName = product.name ?: ""
                val productId = product.id.toString()
                eventHelper.buttonClickedEvent(
                    "Buy Super Soul",
                    "Search",
                    properties = mapOf(Pair("product_name", productName), Pair("product_id", productId)),
                )
                // The context must be an Activity; any other Context fails the cast here, after
                // the click event is already logged.
                linkNavigation(context as Activity, product.productUrl)
                return Unit
            }
            4 -> {
                val onSearch = receiver as Function0<*>
                val onTabSelected = first as (Any?) -> Any?
                val focusManager = second as FocusManager
                // Order: the search callback runs first, then the tab switches to "Search", then
                // focus is cleared.
                onSearch.invoke()
                onTabSelected.invoke("Search")
                focusManager.clearFocus(false)
                return Unit
            }
            5 -> {
                val items = receiver as List<*>
                val onSelect = first as (Any?) -> Any?
                val selectedIndex = second as MutableIntState
                // An empty list does nothing. Otherwise the item at the current index is cast to
                // SelfMeditationData, and only its data field is passed on. The index must be
                // within the list.
                if (items.isNotEmpty()) {
                    onSelect.invoke((items[selectedIndex.intValue] as SelfMeditationData).data)
                }
                return Unit
            }
            6 -> {
                val context = first as Context
                val eventHelper = receiver as EventHelper
                val settingsState = second as State<*>
                // A result of 0 is PackageManager.PERMISSION_GRANTED; without the permission this
                // branch does nothing. The toast (duration 0, LENGTH_SHORT) appears only when the
                // settings flag is on. The channel is created whenever permission is granted,
                // whatever the flag says.
                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    if ((settingsState.value as SettingsState).notificationsEnabled) {
                        Toast.makeText(context, "Phone notifications on", 0).show()
                    }
                    eventHelper.createClevertapNotificationChannel()
                }
                return Unit
            }
            7 -> {
                val adapter = receiver as SleepActionsAdapter
                val uiState = first as SleepUiState
                val items = second as List<*>
                val category = uiState.selectedCategory
                // An empty selected category is passed as "Recents"; the filters and the sort from
                // the UI state go through unchanged.
                adapter.invoke(
                    if (category.length == 0) "Recents" else category,
                    items,
                    uiState.selectedFilters,
                    uiState.selectedSort,
                )
                return Unit
            }
            8 -> {
                val eventHelper = receiver as EventHelper
                val onEvent = first as (Any?) -> Any?
                val visibleState = second as MutableState<Any?>
                // Logs the reset, sends ResetFilter through the callback, then hides the filter
                // view by writing false to its state.
                eventHelper.buttonClickedEvent("Reset Filter", "Sleep", "Sleep Filter")
                onEvent.invoke(SleepEvents.ResetFilter)
                visibleState.value = false
                return Unit
            }
            9 -> {
                val onFilterSelected = receiver as (Any?, Any?) -> Any?
                val response = first as FilterResponse
                val data = second as FilterData
                // Only the two ids are passed, the response id first and the data id second.
                onFilterSelected.invoke(response.id, data.id)
                return Unit
            }
            10 -> {
                val onDateSelected = first as (Any?) -> Any?
                val date = receiver as LocalDate
                val onDateChanged = second as (Any?) -> Any?
                onDateSelected.invoke(date)
                onDateChanged.invoke(date)
                return Unit
            }
            11 -> {
                val eventHelper = receiver as EventHelper
                val data = first as InAppConstants.InAppData
                val onContinue = second as Function0<*>
                val placement = data.placement
                // Example: a placement of "sleep_explore" gives page name "sleep" and category
                // "explore". A placement with no underscore gives the whole string for both.
                val pageName = placement.split("_").firstOrNull() ?: placement
                val pageCategory = placement.split("_").lastOrNull()
                eventHelper.buttonClickedEvent("Continue", pageName, pageCategory ?: "Today")
                onContinue.invoke()
                return Unit
            }
            12 -> {
                val data = receiver as FilterData
                val selectedName = second as MutableState<Any?>
                // Uses only receiver and second; first is not read in this branch.
                selectedName.value = data.name
                return Unit
            }
            13 -> {
                val visibleState = receiver as MutableState<Any?>
                val selectedState = first as MutableState<Any?>
                val indexState = second as MutableState<Any?>
                // Hides the view, clears the selection and sets the index to -1, all in one call.
                visibleState.value = false
                selectedState.value = null
                indexState.value = -1
                return Unit
            }
            // Unlike the branches above, variants 14 and 15 return the helper's own result rather
            // than Unit.
            14 -> return playWaveformAudio(receiver as AudioPlayer, first as String, second as MutableState<*>)
            15 -> return TextToSpeechManager.speakWithCallback(
                receiver as TextToSpeechManager,
                first as String,
                second as Function0<*>,
            )
            16 -> {
                val onVisibilityChange = first as (Any?) -> Any?
                val onNameSubmit = receiver as (Any?) -> Any?
                val homeState = second as HomeScreenState
                // Hides the view first, then submits firstName and lastName joined by one space.
                onVisibilityChange.invoke(false)
                onNameSubmit.invoke(homeState.firstName + " " + homeState.lastName)
                return Unit
            }
            17 -> {
                val homeState = receiver as HomeScreenState
                val model = first as HomeViewModel
                val navController = second as NavHostController
                // Records the hall of fame click for the current entry's id before navigating to
                // the hall of fame screen.
                model.onHallOfFameClick(homeState.hallOfFame.id, true)
                safeNavigate(navController, Screens.HallOfFameMainScreen(true))
                return Unit
            }
            // From here on, each branch only casts the three values and passes them in order to a
            // static helper on the named class, returning its result.
            18 -> return UserAttributeHandler.o(receiver as UserAttributeHandler, first as String, second as String)
            19 -> return UserIdentityHandler.p(receiver as UserIdentityHandler, first as String, second as String)
            20 -> return InAppCache.b(receiver as InAppCache, first as String, second as String)
            21 -> return InAppFileManager.b(receiver as InAppFileManager, first as String, second as String)
            22 -> return InAppRepository.o(receiver as InAppRepository, first as String, second as String)
            23 -> return LocalRepositoryImpl.E(receiver as LocalRepositoryImpl, first as Ref.LongRef, second as StatModel)
            24 -> return CertificatePinner.a(receiver as CertificatePinner, first as List<*>, second as String)
            25 -> return ConnectPlan.a(receiver as CertificatePinner, first as Handshake, second as Address)
            26 -> return CardSyncManager.h(receiver as CardSyncManager, first as SyncType, second as UserStateData)
            27 -> return CardSyncManager.r(receiver as CardSyncManager, first as SyncType, second as JsonObject)
            28 -> return CardSyncManager.s(receiver as CardSyncManager, first as Map<*, *>, second as String)
            else -> return FeaturesUsageTracker.g(receiver as FeaturesUsageTracker, first as String, second as String)
        }
    }
}
