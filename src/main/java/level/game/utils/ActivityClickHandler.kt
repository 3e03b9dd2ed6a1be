/*
 * Turns a click on an ActivityResponse into one of two actions, chosen by the constructor that
 * built the object. The search path logs a page visit and opens the activity's details. The mantra
 * path sends a download event to the mantra view model. Each constructor fills only the fields its
 * mode reads and sets the rest to null, and invoke relies on that pairing through non-null
 * assertions.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_mantra_meditation.presentation.MantraEvents
import level.game.feature_mantra_meditation.presentation.MantraViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails

class ActivityClickHandler: (ActivityResponse) -> Unit {
    // 0: open a search result, 1: download a mantra activity
    private val mode: Int
    private val eventHelper: EventHelper
    private val navController: NavHostController
    private val levelContext: LevelContext
    /**
     * Set only by the search constructor, and null when mode is 1.
     */
    private val query: MutableState<String>?
    private val searchSource: String?
    private val mantraViewModel: MantraViewModel?
    private val context: Context?

    constructor(
        query: MutableState<String>,
        navController: NavHostController,
        searchSource: String,
        levelContext: LevelContext,
        eventHelper: EventHelper,
    ) {
        // mode is fixed at construction and never changes, so an object built here always takes
        // the search branch.
        this.mode = 0
        this.eventHelper = eventHelper
        this.query = query
        this.searchSource = searchSource
        this.navController = navController
        this.levelContext = levelContext
        this.mantraViewModel = null
        this.context = null
    }

    constructor(
        mantraViewModel: MantraViewModel,
        context: Context,
        levelContext: LevelContext,
        eventHelper: EventHelper,
        navController: NavHostController
    ) {
        // This constructor leaves query and searchSource null, so invoke must never reach the
        // search branch for this object.
        this.mode = 1
        this.mantraViewModel = mantraViewModel
        this.context = context
        this.levelContext = levelContext
        this.eventHelper = eventHelper
        this.navController = navController
        this.query = null
        this.searchSource = null
    }

    override fun invoke(activity: ActivityResponse) {
        if (mode == 0) {
            // The !! holds because mode 0 comes only from the first constructor. searchQuery.value
            // is read at click time, so the text used is the query as it stands now, not as it was
            // at construction.
            val searchQuery = query!!
            val source = searchSource!!
            eventHelper.callPageVisitOnActivityClick(
                levelContext,
                activity,
                "Search",
                searchQuery.value
            )
            // type prefers the search source and falls back to the query text: with searchSource
            // "Home", type is "Home"; with an empty searchSource and query "calm", it is "calm".
            navigateToActivityDetails(
                eventHelper = eventHelper,
                name = "Search",
                type = if (source.isEmpty()) searchQuery.value else source,
                navController = navController,
                activityResponse = activity,
                context = levelContext
            )
        } else {
            // The !! holds because mode 1 comes only from the second constructor.
            val viewModel = mantraViewModel!!
            val activityContext = context!!
            // The download event carries the activity, the Android context and three callbacks
            // built from the same levelContext, eventHelper and navController, so no other state
            // has to be passed in.
            viewModel.onEvents(
                MantraEvents.OnDownload(
                    activity,
                    activityContext,
                    DownloadAllMessageAction(
                        activityContext, levelContext, eventHelper, navController, 0
                    ),
                    ClickCallback(
                        levelContext, activityContext, viewModel, activity, 10
                    ),
                    ShowMessageAction(
                        levelContext, activityContext, navController,
                        eventHelper
                    )
                )
            )
        }
    }
}
