package level.game.feature_festival.presentation

import androidx.navigation.NavHostController
import level.game.event.HomeScreenState
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.data.EventHelper
import level.game.utils.InAppUpdateHelper

/**
 * Route content of the what's-new (0) and settings (1) destinations, invoked by the app graph
 * with (scope, back stack entry, composer, changed).
 */
class ScreenLambda private constructor(
    val kind: Int,
    val navController: NavHostController,
    val eventHelper: EventHelper,
    val isFirstLaunch: Boolean,
    val host: Any?,
    val extra: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    constructor(
        todayViewModel: TodayViewModel,
        eventHelper: EventHelper,
        navController: NavHostController,
        isFirstLaunch: Boolean,
        inAppUpdateHelper: InAppUpdateHelper,
    ) : this(0, navController, eventHelper, isFirstLaunch, todayViewModel, inAppUpdateHelper)

    constructor(
        navController: NavHostController,
        homeState: HomeScreenState,
        eventHelper: EventHelper,
        isFirstLaunch: Boolean,
        onFestivalBack: () -> Unit,
    ) : this(1, navController, eventHelper, isFirstLaunch, homeState, onFestivalBack)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> Unit // WhatsNew: ui/WhatsNewScreenKt WhatsNewScreen is not in the build yet
            else -> Unit // SettingsScreen: feature_settings/ui SettingsScreen is not in the build yet
        }
        return Unit
    }
}
