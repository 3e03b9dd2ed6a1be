/*
 * Turns a tap on an activity in a filtered Mind list into analytics events and then navigation to
 * that activity's details. A private branch number, fixed at construction, picks the screen label
 * sent with every event: 0 for the all-meditation list, 1 for the technique list and any other
 * value for the newly added list. The public constructors store the filter state, navigation
 * controller, context and event helper, and invoke reads the filter selection each time it runs
 * rather than at construction.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_mind.presentation.states.FilterState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails

/**
 * Because the class is a function type, an instance can be passed directly wherever a click
 * callback taking an activity and a sub-section is expected.
 */
class ActivityFilterNavigator private constructor(private val branch: Int) : (ActivityResponse, String) -> Unit {

    /**
     * Fixes the branch at 2, so objects built here always take the newly added path, which logs
     * the filter and navigates but sends no page-visit event.
     */
    constructor(
        state: MutableState<FilterState>,
        navController: NavHostController,
        levelContext: LevelContext,
        helper: EventHelper
    ) : this(2) {
        this.state = state
        this.navController = navController
        this.levelContext = levelContext
        this.helper = helper
    }

    constructor(
        helper: EventHelper,
        levelContext: LevelContext,
        navController: NavHostController,
        state: MutableState<FilterState>,
        branch: Int
    ) : this(branch) {
        this.state = state
        this.navController = navController
        this.levelContext = levelContext
        this.helper = helper
    }

    /**
     * p1 is the tapped activity and p2 the sub-section passed on to the page-visit event and to
     * navigation; the filter event always uses the fixed sub-section Mind instead.
     */
    override fun invoke(p1: ActivityResponse, p2: String) {
        when (branch) {
            0 -> {
                val selectedFilterOptionMap = state!!.value.selectedFilterOption
                // Flattens each selected option to its name in the source map's iteration order,
                // so an entry k mapped to an option named n becomes k to n; an empty selection
                // still logs the event, with empty extras.
                val propertyValueMap = LinkedHashMap<String, String>()
                selectedFilterOptionMap.forEach { entry ->
                    propertyValueMap.put(entry.key, entry.value.name)
                }
                // The filter event is sent before the page visit and navigation, so it is recorded
                // even if a later call throws.
                helper!!.filterSelected(
                    imFrom = "All Meditation Screen",
                    subSection = "Mind",
                    extras = propertyValueMap
                )
                helper!!.callPageVisitOnActivityClick(
                    levelContext!!,
                    p1,
                    "All Meditation Screen",
                    subSection = p2
                )
                navigateToActivityDetails(
                    levelContext = levelContext!!,
                    imFrom = "All Meditation Screen",
                    subSection = p2,
                    navController = navController!!,
                    activityResponse = p1,
                    eventHelper = helper!!
                )
            }

            1 -> {
                val selectedFilterOptionMap = state!!.value.selectedFilterOption
                val propertyValueMap = LinkedHashMap<String, String>()
                selectedFilterOptionMap.forEach { entry ->
                    propertyValueMap.put(entry.key, entry.value.name)
                }
                helper!!.filterSelected(
                    imFrom = "Technique",
                    subSection = "Mind",
                    extras = propertyValueMap
                )
                helper!!.callPageVisitOnActivityClick(levelContext!!, p1, "Technique", subSection = p2)
                navigateToActivityDetails(
                    levelContext = levelContext!!,
                    imFrom = "Technique",
                    subSection = p2,
                    navController = navController!!,
                    activityResponse = p1,
                    eventHelper = helper!!
                )
            }

            else -> {
                val selectedFilterOptionMap = state!!.value.selectedFilterOption
                val propertyValueMap = LinkedHashMap<String, String>()
                selectedFilterOptionMap.forEach { entry ->
                    propertyValueMap.put(entry.key, entry.value.name)
                }
                helper!!.filterSelected(
                    imFrom = "Newly Added",
                    subSection = "Mind",
                    extras = propertyValueMap
                )
                navigateToActivityDetails(
                    levelContext = levelContext!!,
                    imFrom = "Newly Added",
                    subSection = p2,
                    navController = navController!!,
                    activityResponse = p1,
                    eventHelper = helper!!
                )
            }
        }
    }

    /**
     * Reading any of these before assignment throws, but both public constructors set all four
     * before invoke can run.
     */
    private lateinit var state: MutableState<FilterState>
    private lateinit var navController: NavHostController
    private lateinit var levelContext: LevelContext
    private lateinit var helper: EventHelper
}
