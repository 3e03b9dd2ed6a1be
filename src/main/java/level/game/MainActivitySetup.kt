package level.game

import androidx.activity.viewModels
import androidx.navigation.NavHostController
import javax.inject.Inject
import kotlinx.coroutines.launch
import level.game.level_core.data.EventHelper
import level.game.level_deeplinks.DeeplinkHandler
import level.game.ui.HomeViewModel

/**
 * MainActivity's base, on the Hilt activity: the services the deep-link and start-up jobs reach
 * through the activity, and the queue that hands navigation actions to the nav controller.
 */
abstract class MainActivitySetup : Hilt_MainActivity() {

    /** Initialised once per activity by InitialiseOnceJob (analytics user properties, profile sync). */
    @Inject
    lateinit var coreServicesHelper: EventHelper

    /** Turns a FenbeLor deep_link_value-sub1 parameter into a Deeplink. */
    @Inject
    lateinit var fenbeLorDeeplinkProcessor: DeeplinkHandler

    @Inject
    lateinit var sessionManager: SessionManager

    /** The activity's HomeViewModel (the same instance as MainActivity.homeViewModel). */
    val mainViewModel: HomeViewModel by viewModels()

    /**
     * Navigation actions queued until the nav host runs them: they go through MainActivity's
     * channel, which HandleIntentInNavControllerLaunchedEffect drains into the nav controller; each
     * send waits for that collector, so an action queued before it starts is not lost.
     */
    val pendingNavigation = PendingNavigation()

    fun requireNavController(): NavHostController = (this as MainActivity).navController

    inner class PendingNavigation {
        fun enqueue(action: (NavHostController) -> Unit) {
            (this@MainActivitySetup as MainActivity).run { coroutineScope.launch { channel.send(action) } }
        }
    }
}
