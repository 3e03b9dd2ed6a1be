/*
 * Routes a navigation callback to a destination screen. Each route first logs analytics through
 * EventHelper and then navigates, mostly through safeNavigate. actionType picks the branch: 0
 * opens the mantra add/edit screen, 1 opens the shop for an offer, and any other value switches on
 * a screen key string. Each branch reads screenState as a different type: MantraScreenState, a
 * String coach, or MeditationMainScreenStates. The caller must supply the state that matches its
 * actionType, otherwise the cast throws ClassCastException.
 */
package level.game.utils

import level.game.navigateToPayment
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_mantra_meditation.presentation.MantraScreenState
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.ExploreItemsResponse
import level.game.level_core.extensions.safeNavigate

class MindNavigationHandler(
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val screenState: MutableState<Any?>,
    private val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                // Null and 0 both mean adding a new mantra. Any other id edits that mantra.
                val mantraId = p1 as Int?
                if (mantraId == 0 || mantraId == null) {
                    eventHelper.buttonClickedEvent("Add Digi Mala", "Digi Mala")
                    // A null mantra list is treated as empty, so in that case no Add page visit is
                    // logged.
                    val mantras = (screenState.value as MantraScreenState).mantraData
                        ?: emptyList()
                    // The Add page visit is logged only when the data already holds an item in the
                    // "My Mantras" category. The button click is logged either way.
                    if (mantras.any { it.data?.category == "My Mantras" }) {
                        eventHelper.pageVisitEvent(
                            "Add Digi Mala", "Digi Mala"
                        )
                    }
                } else {
                    eventHelper.buttonClickedEvent("Edit Digi Mala", "Digi Mala")
                    eventHelper.pageVisitEvent(
                        "Edit Digi Mala", "Digi Mala"
                    )
                }
                // Add and edit both reach the same screen, and a null id is passed as 0.
                navController.safeNavigate(
                    Screens.AddMantra(
                        mantraId = mantraId ?: 0, screenName = "Digi Mala"
                    )
                )
            }
            1 -> {
                // The offer id must be a non-null Int. It is passed on as its decimal string, so
                // 42 becomes "42".
                val offerId = p1 as Int
                eventHelper.pageVisitEvent(
                    "LSM Shop", "Search"
                )
                // In this branch screenState must hold the coach as a String.
                navController.safeNavigate(
                    Screens.XpShop(
                        source = "Search", coach = screenState.value as String,
                        code = offerId.toString()
                    )
                )
            }
            else -> {
                // Every actionType other than 0 and 1 must pass a non-null String key.
                val screenName = p1 as String
                // A key that matches none of the branches does nothing: no event is logged and no
                // navigation happens.
                when (screenName) {
                    "favourites" -> {
                        eventHelper.buttonClickedEvent("My Favorite", "Mind")
                        eventHelper.pageVisitEvent("My Favorite", "Mind")
                        // Favourites open with tab index 2 selected. The downloads route below
                        // also starts at index 2.
                        navController.safeNavigate(
                            Screens.FavoritesScreen(
                                initialTabIndex = 2, screenName = "Mind"
                            )
                        )
                    }
                    "filter" -> {
                        eventHelper.buttonClickedEvent("All Meditation Screen", "Mind", "Explore")
                        eventHelper.pageVisitEvent(
                            "All Meditation Screen",
                            "Mind", "Explore"
                        )
                        val screenStates = screenState.value as MeditationMainScreenStates
                        // Explore sections are read by position. Index 1 titles this filter
                        // screen, index 0 the newly added screen, and index 2 the mantra screen.
                        // If that entry is missing or its name is null, the fixed title is used
                        // instead.
                        val data = screenStates.exploreData.message.getOrNull(1) as ExploreItemsResponse?
                        val screenTitle = data?.name ?: "All Meditations"
                        navController.safeNavigate(Screens.FilterScreen(screenTitle = screenTitle))
                    }
                    "downloads" -> {
                        eventHelper.buttonClickedEvent("My Download", "Mind")
                        eventHelper.pageVisitEvent("My Download", "Mind")
                        navController.safeNavigate(Screens.DownloadsNavigation(startIndex = 2))
                    }
                    "history" -> {
                        eventHelper.buttonClickedEvent("History", "Mind", "Recent")
                        eventHelper.pageVisitEvent(
                            "My History", "Mind", "Recent"
                        )
                        navController.safeNavigate(Screens.HistoryScreen())
                    }
                    "technique_list" -> {
                        eventHelper.buttonClickedEvent("See All", "Mind", "Technique")
                        eventHelper.pageVisitEvent("Technique", "Mind")
                        navController.safeNavigate(Screens.TechniqueListScreen)
                    }
                    "newly_added" -> {
                        eventHelper.buttonClickedEvent("Newly Added", "Mind", "Explore")
                        eventHelper.pageVisitEvent(
                            "Newly Added", "Mind", "Explore"
                        )
                        val screenStates = screenState.value as MeditationMainScreenStates
                        // With an empty explore list, getOrNull returns null and the title falls
                        // back to "New & Popular".
                        val data = screenStates.exploreData.message.getOrNull(0) as ExploreItemsResponse?
                        val screenTitle = data?.name ?: "New & Popular"
                        navController.safeNavigate(
                            Screens.NewlyAddedScreen(getScreenTitle = screenTitle)
                        )
                    }
                    "coach_list" -> {
                        eventHelper.buttonClickedEvent("Coach", "Mind", "Explore")
                        eventHelper.pageVisitEvent("Coach List", "Mind", "Explore")
                        navController.safeNavigate(Screens.CoachListScreen())
                    }
                    "mantra" -> {
                        eventHelper.buttonClickedEvent("Mantra", "Mind", "Explore")
                        eventHelper.pageVisitEvent("Mantra", "Mind", "Explore")
                        val screenStates = screenState.value as MeditationMainScreenStates
                        // A section at index 2 must be an ExploreItemsResponse, or the cast
                        // throws.
                        val data = screenStates.exploreData.message.getOrNull(2) as ExploreItemsResponse?
                        val screenTitle = data?.name ?: "Mantras"
                        navController.safeNavigate(Screens.TechniqueFilter(screenTitle))
                    }
                    "digi_mala" -> {
                        eventHelper.buttonClickedEvent("Digi Mala", "Mind", "Explore")
                        eventHelper.pageVisitEvent("Digi Mala", "Mind", "Explore")
                        navController.safeNavigate(Screens.MantraMeditation())
                    }
                    "meditation_timer" -> {
                        eventHelper.buttonClickedEvent("Meditation Timer", "Mind", "Explore")
                        eventHelper.pageVisitEvent(
                            "Meditation Timer", "Mind", "Explore"
                        )
                        navController.safeNavigate(Screens.SelfMeditation())
                    }
                    "payment" -> {
                        eventHelper.buttonClickedEvent("Payment", "Mind")
                        eventHelper.pageVisitEvent("Payment", "Mind")
                        // Unlike the other keys, payment is opened through navigateToPayment, with
                        // the source "Mind", a null second argument and 13.
                        navigateToPayment(
                            "Mind", null, 13, navController
                        )
                    }
                }
            }
        }
    }
}
