/*
 * Packs several unrelated callbacks into one Function1 that dispatches on caseIndex. Each typed
 * constructor stores up to seven objects in untyped slots and fixes the case. invoke then casts
 * the argument and the slots back to the types that branch expects. The branches do the following:
 * compute navigation content transforms while keeping per-entry z-indexes in a shared map, fetch a
 * place by id, react to search text, fill lazy lists for astro and diary screens, alter a
 * playlist, and open premium or download dialogs depending on download availability. The slots
 * never change after construction; all mutable data lives in the captured state objects and the
 * map.
 */
package androidx.navigation.compose

import android.content.Context

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient

import kotlinx.coroutines.CoroutineScope

import level.game.feature_affirmation.presentation.MultiActionFunction
import level.game.feature_astro.events.AstroState
import level.game.feature_astro.presentation.AstroComposeLambda
import level.game.feature_astro.presentation.AstroOpportunitiesItem
import level.game.feature_astro.presentation.AstroScreenItems
import level.game.feature_astro.presentation.`ComposableSingletons$AstroMainPageKt`
import level.game.feature_astro.presentation.DateGroupItemContent
import level.game.feature_create_playlist.presentation.CreatePlaylistEvents
import level.game.feature_create_playlist.presentation.CreatePlaylistState
import level.game.feature_create_playlist.presentation.PlaylistCreationViewModel
import level.game.feature_create_playlist.presentation.SnackbarLaunchAction
import level.game.feature_create_playlist.presentation.SnackbarMessageHandler
import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.events.DiaryState
import level.game.feature_diary.presentation.`ComposableSingletons$DiaryCommonHistoryScreenKt`
import level.game.feature_diary.presentation.DiaryComposableContent
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.ui.LevelColors
import level.game.ui.LevelContextAction2
import level.game.utils.PaymentPageAction
import level.game.utils.SleepActivityAction
import level.game.utils.UiEventCallback

import unnamed.IndexedEventInvoker
import unnamed.MutableIntSetterLambda

/**
 * Implementing Function1 lets an instance be passed wherever a one-argument lambda is expected.
 * Because invoke casts both its argument and the slots by caseIndex, pairing a constructor with an
 * argument of the wrong type ends in a ClassCastException.
 */
class ComposeActionHandler : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke. The typed constructors set 1 to 6, while the generic
     * constructor copies its index parameter, which is the only way to reach case 0 or the else
     * branch.
     */
    val caseIndex: Int
    /**
     * First of seven untyped slots whose content depends on the case and not on the slot name,
     * e.g. primaryCapture holds a MutableObjectFloatMap in case 0, a PlacesClient in case 1 and a
     * three-argument callback in case 2.
     */
    val primaryCapture: Any?
    val contextCapture: Any?
    val navigateCapture: Any?
    val navigationCapture: Any?
    val eventHelperCapture: Any?
    val viewModelCapture: Any?
    val stateCapture: Any?

    constructor(context: Context, mutableState: MutableState<*>, navHostController: NavHostController, audioViewModel: AudioViewModel, sleepViewModel: SleepViewModel, levelContext: LevelContext, eventHelper: EventHelper) { this.caseIndex = 6; this.primaryCapture = levelContext; this.contextCapture = context; this.navigateCapture = audioViewModel; this.navigationCapture = navHostController; this.eventHelperCapture = eventHelper; this.stateCapture = mutableState; this.viewModelCapture = sleepViewModel }
    /**
     * Case 1: the FocusManager, the callback and the four states are only held so they can be
     * handed to MultiActionFunction once a place fetch succeeds.
     */
    constructor(placesClient: PlacesClient, focusManager: FocusManager, function3: Function3<*, *, *, *>, mutableState: MutableState<*>, mutableFloatState: MutableFloatState, mutableFloatState2: MutableFloatState, mutableState2: MutableState<*>) { this.caseIndex = 1; this.primaryCapture = placesClient; this.contextCapture = focusManager; this.navigateCapture = function3; this.stateCapture = mutableState; this.navigationCapture = mutableFloatState; this.eventHelperCapture = mutableFloatState2; this.viewModelCapture = mutableState2 }
    /**
     * Stores o to o6 in slot order and uses index as caseIndex. Callers must put each object where
     * the chosen branch casts it; for the else branch, for example, o6 must be an
     * ActivityResponse.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?, o6: Any?, index: Int) { this.caseIndex = index; this.primaryCapture = o; this.contextCapture = o1; this.navigateCapture = o2; this.navigationCapture = o3; this.eventHelperCapture = o4; this.viewModelCapture = o5; this.stateCapture = o6 }
    /**
     * Case 2 uses a different slot layout from case 1: the three-argument callback sits in
     * primaryCapture and the two float states in contextCapture and eventHelperCapture.
     */
    constructor(function1: Function1<*, *>, function3: Function3<*, *, *, *>, function12: Function1<*, *>, mutableState: MutableState<*>, mutableFloatState: MutableFloatState, mutableFloatState2: MutableFloatState, mutableState2: MutableState<*>) { this.caseIndex = 2; this.navigateCapture = function1; this.primaryCapture = function3; this.navigationCapture = function12; this.stateCapture = mutableState; this.contextCapture = mutableFloatState; this.eventHelperCapture = mutableFloatState2; this.viewModelCapture = mutableState2 }
    /**
     * Case 4: str3 lands in navigationCapture and is later passed to AlterPlaylist twice, once
     * inside SnackbarLaunchAction and once as its last argument.
     */
    constructor(playlistCreationViewModel: PlaylistCreationViewModel, str: String, str2: String, str3: String, mutableState: MutableState<*>, coroutineScope: CoroutineScope, snackbarHostState: SnackbarHostState) { this.caseIndex = 4; this.primaryCapture = playlistCreationViewModel; this.contextCapture = str; this.navigateCapture = str2; this.navigationCapture = str3; this.stateCapture = mutableState; this.eventHelperCapture = coroutineScope; this.viewModelCapture = snackbarHostState }
    /**
     * Case 5: typography and levelColors are only forwarded to the composable item contents built
     * in invoke.
     */
    constructor(diaryState: DiaryState, mutableState: MutableState<*>, eventHelper: EventHelper, typography: Typography, function2: Function2<*, *, *>, function1: Function1<*, *>, levelColors: LevelColors) { this.caseIndex = 5; this.primaryCapture = diaryState; this.stateCapture = mutableState; this.contextCapture = eventHelper; this.navigationCapture = typography; this.eventHelperCapture = function2; this.navigateCapture = function1; this.viewModelCapture = levelColors }
    /**
     * Case 3: function12 is wrapped in IndexedEventInvoker at invoke time, while function0 is
     * stored but not read by that branch.
     */
    constructor(eventHelper: EventHelper, function0: Function0<*>, astroState: AstroState, function1: Function1<*, *>, function3: Function3<*, *, *, *>, mutableIntState: MutableIntState, function12: Function1<*, *>) { this.caseIndex = 3; this.primaryCapture = eventHelper; this.contextCapture = function0; this.eventHelperCapture = astroState; this.navigateCapture = function1; this.viewModelCapture = function3; this.stateCapture = mutableIntState; this.navigationCapture = function12 }

    /**
     * Needed because the branches cast to generic State and lambda types whose type arguments
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                // Case 0: obj must be the transition scope of the navigation animation; the result
                // is the ContentTransform for this transition.
                val segment = obj as AnimatedContentTransitionScope<NavBackStackEntry>
                val state = this.viewModelCapture as State<List<NavBackStackEntry>>
                // When segment.c() is no longer in the list held by viewModelCapture, both enter
                // and exit are None and the z-index map is left untouched.
                if (!state.value.contains(segment.c())) {
                    return EnterTransition.None togetherWith ExitTransition.None
                }
                val map = this.primaryCapture as MutableObjectFloatMap<String>
                // Reads the z-index stored under the id of segment.c(), inserting 0f first when
                // that id has none.
                var zIndex = map.getOrPut(segment.c().id) { 0f }
                // When both ids match, the stored value is reused and written back unchanged.
                if (segment.a().id != segment.c().id) {
                    // Moving forward raises the target above the current entry; popping lowers it
                    if (!(this.contextCapture as ComposeNavigator).c.value && !(this.stateCapture as State<Boolean>).value) {
                        // Reached only when the ComposeNavigator flag c and the Boolean state are
                        // both false; if either is true the value is decremented. For example, a
                        // stored 2f becomes 3f here and 1f in the other branch.
                        zIndex += 1f
                    } else {
                        zIndex -= 1f
                    }
                }
                // Stored under the id of segment.a(), so a later transition that reads that entry
                // starts from this value.
                map[segment.a().id] = zIndex
                // The three stored lambdas each receive the same scope, and their results are
                // combined with the computed zIndex.
                return ContentTransform((this.navigateCapture as (Any?) -> EnterTransition).invoke(segment), (this.navigationCapture as (Any?) -> ExitTransition).invoke(segment), zIndex, (this.eventHelperCapture as (Any?) -> SizeTransform?).invoke(segment))
            }
            1 -> {
                // Case 1: obj is a place id, and the request asks for id, name, address, address
                // components and coordinates. The success listener wraps MultiActionFunction built
                // from the captured objects; a failure listener is attached too. The Task returned
                // by the chain is the result, not Unit.
                return (this.primaryCapture as PlacesClient).fetchPlace(FetchPlaceRequest.newInstance(obj as String, listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG))).addOnSuccessListener(com.google.gson.internal.d(MultiActionFunction(this.contextCapture as FocusManager, this.navigateCapture as Function3<*, *, *, *>, this.stateCapture as MutableState<*>, this.navigationCapture as MutableFloatState, this.eventHelperCapture as MutableFloatState, this.viewModelCapture as MutableState<*>, 2), 7)).addOnFailureListener(com.google.firebase.crashlytics.internal.send.a_2(28))
            }
            2 -> {
                // Case 2: the text is always written to stateCapture before branching, so the
                // state mirrors the input even when it is empty.
                val str = obj as String
                (this.stateCapture as MutableState<String>).value = str
                // For non-empty text, navigateCapture receives it and primaryCapture receives it
                // with the current values of both float states. For "", the list state is cleared
                // and navigationCapture is called with "".
                if (str.length > 0) {
                    (this.navigateCapture as (String) -> Any?).invoke(str)
                    (this.primaryCapture as (String, Float, Float) -> Any?).invoke(str, (this.contextCapture as MutableFloatState).floatValue, (this.eventHelperCapture as MutableFloatState).floatValue)
                } else {
                    (this.viewModelCapture as MutableState<List<Any?>>).value = emptyList()
                    (this.navigationCapture as (String) -> Any?).invoke("")
                }
                // The callback result is never used; Unit is always returned.
                return Unit
            }
            3 -> {
                // Case 3: adds the astro page items to the LazyListScope, and the order of the
                // item calls is the display order.
                val lazyListScope = obj as LazyListScope
                val eventHelper = this.primaryCapture as EventHelper
                val astroState = this.eventHelperCapture as AstroState
                val function1 = this.navigateCapture as Function1<*, *>
                val function3 = this.viewModelCapture as Function3<*, *, *, *>
                val mutableIntState = this.stateCapture as MutableIntState
                val function12 = this.navigationCapture as Function1<*, *>
                val showReports = IndexedEventInvoker(19, function12)
                // The tab value is read once, so every item below is built for the same value. A
                // value of 1 adds the horoscope item; any other value adds the locked and
                // purchased report items.
                val intValue = mutableIntState.intValue
                // The setter writes back into the same MutableIntState that intValue was read
                // from.
                val onMainTabSelected = MutableIntSetterLambda(mutableIntState, 1)
                // Each key string is used at most once per build, as LazyListScope requires keys
                // to be unique within the list.
                lazyListScope.item(key = "bubbles", content = composableLambdaInstance(1724177576, true, AstroComposeLambda(astroState, eventHelper, showReports, function1)) as @Composable LazyItemScope.() -> Unit)
                val astroOpportunitiesItem = AstroOpportunitiesItem(astroState, eventHelper, showReports, function1, intValue, onMainTabSelected)
                lazyListScope.item(key = "tabs_section", content = composableLambdaInstance(111550353, true, astroOpportunitiesItem) as @Composable LazyItemScope.() -> Unit)
                lazyListScope.item(key = "tab_spacer", content = `ComposableSingletons$AstroMainPageKt`.a)
                if (intValue == 1) {
                    lazyListScope.item(key = "horoscope_content", content = composableLambdaInstance(-128475923, true, AstroComposeLambda(eventHelper, astroState, function1, function3)) as @Composable LazyItemScope.() -> Unit)
                } else {
                    lazyListScope.item(key = "locked_reports", content = composableLambdaInstance(1084878212, true, AstroScreenItems(astroState, eventHelper, function1, 0)) as @Composable LazyItemScope.() -> Unit)
                    lazyListScope.item(key = "purchased_reports", content = composableLambdaInstance(108148589, true, AstroScreenItems(astroState, eventHelper, function1, 1)) as @Composable LazyItemScope.() -> Unit)
                }
                lazyListScope.item(key = "footer", content = `ComposableSingletons$AstroMainPageKt`.b)
                return Unit
            }
            4 -> {
                // Case 4: obj is an Int passed as the first argument of AlterPlaylist. seeAllList
                // must hold at least one key, because first() throws NoSuchElementException on an
                // empty key set.
                val intValue2 = obj as Int
                (this.primaryCapture as PlaylistCreationViewModel).onEvent(CreatePlaylistEvents.AlterPlaylist(intValue2, ((this.stateCapture as State<*>).value as CreatePlaylistState).seeAllList.keys.first() as String, SnackbarLaunchAction(this.eventHelperCapture as CoroutineScope, this.viewModelCapture as SnackbarHostState, this.navigationCapture as String, 1), this.contextCapture as String, this.navigateCapture as String, SnackbarMessageHandler(this.eventHelperCapture as CoroutineScope, this.viewModelCapture as SnackbarHostState, 2), this.navigationCapture as String))
                return Unit
            }
            5 -> {
                val lazyListScope2 = obj as LazyListScope
                val diaryState = this.primaryCapture as DiaryState
                val eventHelper2 = this.contextCapture as EventHelper
                val function2 = this.eventHelperCapture as Function2<*, *, *>
                val function13 = this.navigateCapture as Function1<*, *>
                // Case 5: an empty history map produces a single item built from the typography,
                // followed by the footer.
                if (diaryState.diaryHistoryData.isEmpty()) {
                    lazyListScope2.item(content = composableLambdaInstance(-983342372, true, DiaryComposableContent(this.navigationCapture as Typography, 0)) as @Composable LazyItemScope.() -> Unit)
                } else {
                    val tabs = (this.stateCapture as State<*>).value as List<String>
                    // searchText is used as an index into the tab list, and any index outside it
                    // falls back to the key "All". For example, with tabs [A, B] and searchText 2,
                    // the "All" list is used. A missing key gives null, so only the footer is
                    // added.
                    val list = diaryState.diaryHistoryData[tabs.getOrNull(diaryState.searchText) ?: "All"] as List<DiaryEditData>?
                    if (list != null) {
                        // Group the entries by their display date, keeping the original order
                        val linkedHashMap = LinkedHashMap<String, MutableList<DiaryEditData>>()
                        for (next in list) {
                            // Reformats the display date; a null result becomes "", so every entry
                            // whose date cannot be reformatted ends up in one group under "".
                            val date = getDateAsYouWant(next.diaryDisplayDate, "dd MMM, yyyy", "dd MMMM") ?: ""
                            linkedHashMap.getOrPut(date) { ArrayList() }.add(next)
                        }
                        for (entry in linkedHashMap.entries) {
                            // Emits one item per date group in first-seen order. For example,
                            // entries with display dates X, Y, X give two items, and the first
                            // holds two entries.
                            lazyListScope2.item(content = composableLambdaInstance(-217724567, true, DateGroupItemContent(eventHelper2, this.navigationCapture as Typography, function2, function13, entry, this.viewModelCapture as LevelColors, 2)) as @Composable LazyItemScope.() -> Unit)
                        }
                    }
                }
                // The footer is appended on every path of this branch.
                lazyListScope2.item(content = `ComposableSingletons$DiaryCommonHistoryScreenKt`.b)
                return Unit
            }
            6 -> {
                // Case 6: NotAPremiumUser is matched by equality and MonthlyUserFirstDownload by
                // type; any other option changes nothing.
                val downloadAvailabilityOptions = obj as DownloadAvailabilityOptions
                val levelContext = this.primaryCapture as LevelContext
                val context = this.contextCapture as Context
                if (downloadAvailabilityOptions == DownloadAvailabilityOptions.NotAPremiumUser) {
                    // The premium message is set before the dialog opens, so the dialog already
                    // has its text.
                    levelContext.premiumDialogMessage.value = context.getString(2132018797)
                    levelContext.showPremiumDialog(PaymentPageAction(context, this.navigateCapture as AudioViewModel, this.navigationCapture as NavHostController, this.eventHelperCapture as EventHelper, 2), true, LevelContextAction2(levelContext, 9))
                } else if (downloadAvailabilityOptions is DownloadAvailabilityOptions.MonthlyUserFirstDownload) {
                    // Opens the legacy dialog with a UiEventCallback built from the context, the
                    // captured state and the SleepViewModel.
                    levelContext.setLegacyDialogVisible(true, UiEventCallback(11, context, this.stateCapture as MutableState<*>, this.viewModelCapture as SleepViewModel))
                    val i2 = downloadAvailabilityOptions.count
                    // With count 3 the title is "3 Activities Left", and the message is two string
                    // resources joined by spaces with 3 between them.
                    levelContext.downloadDialogTitle.value = "$i2 Activities Left"
                    levelContext.downloadDialogMessage.value = context.getString(2132017323) + " " + i2 + " " + context.getString(2132017183)
                }
                return Unit
            }
            else -> {
                // Same as case 6 except for the dialog callbacks: the download dialog gets
                // SleepActivityAction, and LimitExhausted is handled as well.
                val downloadAvailabilityOptions2 = obj as DownloadAvailabilityOptions
                val levelContext2 = this.primaryCapture as LevelContext
                val context2 = this.contextCapture as Context
                val audioViewModel = this.navigateCapture as AudioViewModel
                val navHostController = this.navigationCapture as NavHostController
                val eventHelper3 = this.eventHelperCapture as EventHelper
                val sleepViewModel = this.viewModelCapture as SleepViewModel
                // In this branch stateCapture holds an ActivityResponse rather than a state
                // object, and it is passed to SleepActivityAction.
                val activityResponse = this.stateCapture as ActivityResponse
                if (downloadAvailabilityOptions2 == DownloadAvailabilityOptions.NotAPremiumUser) {
                    levelContext2.premiumDialogMessage.value = context2.getString(2132018797)
                    levelContext2.showPremiumDialog(PaymentPageAction(context2, audioViewModel, navHostController, eventHelper3, 3), true, LevelContextAction2(levelContext2, 11))
                } else if (downloadAvailabilityOptions2 is DownloadAvailabilityOptions.MonthlyUserFirstDownload) {
                    levelContext2.setLegacyDialogVisible(true, SleepActivityAction(sleepViewModel, context2, activityResponse, 3))
                    val i4 = downloadAvailabilityOptions2.count
                    levelContext2.downloadDialogTitle.value = "$i4 Activities Left"
                    levelContext2.downloadDialogMessage.value = context2.getString(2132017323) + " " + i4 + " " + context2.getString(2132017183)
                } else if (downloadAvailabilityOptions2 is DownloadAvailabilityOptions.LimitExhausted) {
                    // With count 5 the text is "You have downloaded all 5 " followed by a string
                    // resource.
                    val str2 = "You have downloaded all " + downloadAvailabilityOptions2.count + " " + context2.getString(2132017533)
                    // The limit dialog receives the payment action, a LevelContextAction2 for
                    // levelContext2, and the composed text as its last argument.
                    levelContext2.showDownloadLimitDialog(true, PaymentPageAction(context2, audioViewModel, navHostController, eventHelper3, 4), LevelContextAction2(levelContext2, 12), str2)
                }
                return Unit
            }
        }
    }
}
