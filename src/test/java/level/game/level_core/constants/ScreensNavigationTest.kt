/*
 * Checks that a type-safe navigation route with arguments survives being stored in the back stack.
 * A NavHost with two destinations is composed in a bare activity. Navigating to a
 * CoachDetailsScreen value and reading it back with toRoute must return an equal value.
 */
package level.game.level_core.constants

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensNavigationTest {
    @Test
    fun aRouteWithArgumentsComesBackWholeFromTheBackStack() {
        // setup() takes the activity all the way to resumed, so setContent can compose.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Assigned during composition, so it is read only after the looper has run.
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screens.HomeScreen()) {
                composable<Screens.HomeScreen> {}
                composable<Screens.CoachDetailsScreen> {}
            }
        }
        // Lets the first composition run so nav is assigned and the graph is set before navigate.
        shadowOf(Looper.getMainLooper()).idle()
        // The '&', '/' and space in the name, and the null argument, all have to survive the
        // encoding into the route and back.
        val route = Screens.CoachDetailsScreen("c-7", "Asha & Ravi/Yoga", null, 3, isSpecialCoach = true, playingFrom = "today")
        nav.navigate(route)
        shadowOf(Looper.getMainLooper()).idle()
        // Data-class equality compares every argument, the null one included.
        assertEquals(route, nav.currentBackStackEntry!!.toRoute<Screens.CoachDetailsScreen>())
    }
}
