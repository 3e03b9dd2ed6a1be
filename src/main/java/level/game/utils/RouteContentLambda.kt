package level.game.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.SleepPlayerRoute
import level.game.event.HomeScreenState
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User

/**
 * Route content of the year-end reflection (0), sleep player (1), honest ad (3) and turn-on
 * notifications (4) destinations, and the mind screen's see-all callback (5). [host] holds the
 * view model, user, home state or LevelContext the chosen kind reads.
 */
@androidx.annotation.OptIn(markerClass = [androidx.media3.common.util.UnstableApi::class])
class RouteContentLambda private constructor(
    val kind: Int,
    val host: Any?,
    val eventHelper: EventHelper,
    val navController: NavHostController,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    constructor(todayViewModel: TodayViewModel, eventHelper: EventHelper, navController: NavHostController, kind: Int) :
        this(kind, todayViewModel, eventHelper, navController)

    constructor(user: User, eventHelper: EventHelper, navController: NavHostController, kind: Int) :
        this(kind, user, eventHelper, navController)

    constructor(levelContext: LevelContext, eventHelper: EventHelper, navController: NavHostController, kind: Int) :
        this(kind, levelContext, eventHelper, navController)

    constructor(homeState: HomeScreenState, navController: NavHostController, eventHelper: EventHelper, kind: Int) :
        this(kind, homeState, eventHelper, navController)

    constructor(sleepViewModel: SleepViewModel, navController: NavHostController, eventHelper: EventHelper, kind: Int) :
        this(kind, sleepViewModel, eventHelper, navController)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Kinds 0 to 4 are route content: (scope, back stack entry, composer, changed). Kind 5 is
        // navigateToMeditationSeeAll with four Strings.
        when (kind) {
            0 -> Unit // YearEndReflectionScreen: no year-end reflection screen composable is in the tree
            1 -> {
                // p2 is the back stack entry and p3 the Composer; the content runs against that composer.
                val entry = p2 as NavBackStackEntry
                val content: @Composable () -> Unit = {
                    SleepPlayerRoute(navController, eventHelper, entry, host as SleepViewModel)
                }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(p3 as Composer, 0)
            }
            3 -> Unit // HonestAdScreen: no honest-ad screen composable is in the tree
            4 -> Unit // TurnOnNotifScreen: no turn-on-notifications screen composable is in the tree
            5 -> Unit // navigateToMeditationSeeAll: no caller in the tree shows what its four Strings carry
            else -> Unit
        }
        return Unit
    }
}
