package level.game.utils

import android.content.ComponentName
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import level.game.RunningApp
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Every destination the navigation graph registers opens from Home, signed in, without a throw from the app's code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EveryDestinationOpensTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    // Arguments the seed answers (stubs/backend/seed.json), by route name; the others keep their defaults.
    private val args = mapOf(
        "MediationPlayer" to "id=101", "SleepPlayerScreen" to "id=201", "BreathworkPlayer" to "id=301", "MusicPlayerScreen" to "id=501",
        "WorkoutDetailsScreen" to "id=401", "WorkoutCategoryDetails" to "category=Strength", "MusicPlaylistDetails" to "activityId=Focus",
        "MantraMeditation" to "id=1724&mantraId=1724", "SelfMeditation" to "id=2601", "CoachDetailsScreen" to "coachId=11",
        "CoachListScreen" to "activityType=2", "JourneyScreen" to "journeyId=2&subGoalId=1", "JourneyEndPostScreen" to "journeyId=2&subGoalId=1",
        "PostActivityScreen" to "activityId=101&activityType=2", "AffirmationScratchScreen" to "categoryId=1&affirmationId=1",
        "AstroStories" to "storyId=sun_sign", "HallOfFameProfileScreen" to "profileUuid=seed-user-1",
        "HallOfFameListScreen" to "badge=Bronze&rangeStart=1&rangeEnd=6",
    )

    private fun leaves(graph: NavGraph): List<NavDestination> = graph.flatMap { if (it is NavGraph) leaves(it) else listOf(it) }

    private fun route(d: NavDestination): String {
        val name = d.route!!.substringBefore('?')
        return name + (args[name.substringAfterLast('.')]?.let { "?$it" } ?: "")
    }

    @Test
    fun everyDestinationOpensFromHome() {
        // Robolectric binds no service by itself; on a device the players get the playback service's binder.
        shadowOf(running.app).setComponentNameAndServiceForBindService(ComponentName(running.app, MediaPlayerService::class.java),
            Robolectric.buildService(MediaPlayerService::class.java).create().get().onBind(null))
        val root = running.nav.graph
        for (d in leaves(root)) {
            // A nested graph's first screen opens through the graph's route, which carries the arguments.
            val parent = d.parent!!
            val route = route(if (parent !== root && parent.route != null && parent.startDestinationId == d.id) parent else d)
            running.activity.runOnUiThread {
                running.nav.popBackStack<Screens.HomeScreen>(false)
                running.nav.navigate(route)
            }
            running.settle(1_000)
            running.texts()
            assertEquals(route, emptyList<String>(), running.appErrors().map { it.stackTraceToString().take(1_500) })
        }
    }
}
