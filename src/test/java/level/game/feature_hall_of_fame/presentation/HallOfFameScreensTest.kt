package level.game.feature_hall_of_fame.presentation

import backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A band of the hall of fame opens with fewer than three members, an unknown profile answers 404 without a throw, and a league row opens its member's profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HallOfFameScreensTest {
    private val running = RunningApp()
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
        running.close()
    }

    @Test
    fun anEmptyBandAndAnUnknownProfileOpen() {
        running.navigate(Screens.HallOfFameProfileScreen("nobody"))
        running.settle()
        running.texts() // the profile lays out its content as it is drawn
        running.navigate(Screens.HallOfFameProfileScreen("seed-user-1"))
        assertTrue(running.waitFor("Sample User"))
        running.navigate(Screens.HallOfFameMainScreen())
        // The bands show once the hall of fame has loaded.
        assertTrue(running.waitFor("1 - 6 days"))
        assertTrue(running.tap("1 - 6 days"))
        assertTrue(running.waitFor("Nothing here"))
        running.assertNothingOfTheAppThrew()
    }

    @Test
    fun aLeagueRowOpensThatMembersProfile() {
        // Three practices today: the user has entered this week's league (the seed asks for three).
        val store = Files.createTempFile("league", ".json").also { file ->
            Files.writeString(file, """{"received":[${(1..3).joinToString(",") {
                """{"method":"POST","path":"/v1/user/activity/completed","claims":{"user_id":"seed-user-1","activity_id":"101","activity_type":"2","xp":"10","completed_at":"${LocalDate.now()}T07:0$it:00.000Z"}}"""
            }}]}""")
        }
        running.backend.stop()
        backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)
        assertTrue(running.tap("You") && running.waitFor("Bronze League League") && running.tap("Bronze League League"))
        // The streak page counts today as a one-day streak.
        assertTrue(running.waitUntil { running.texts().zipWithNext().contains("01" to "Current streak") })
        assertTrue(running.tap("League") && running.waitFor("Ravi") && running.tap("Ravi"))
        assertTrue(running.waitFor("Appreciate Ravi's profile"))
        // The user's band puts them on its podium; an avatar there is well under half the screen wide.
        running.activity.runOnUiThread { running.nav.popBackStack() }
        running.settle()
        assertTrue(running.tap("Streak") && running.waitUntil { running.tap("View Now") })
        assertTrue(running.waitFor("1 - 6 days") && running.tap("1 - 6 days") && running.waitFor("User Image"))
        val avatars = running.nodes().filter { running.labelOf(it) == "User Image" }
        assertTrue(avatars.isNotEmpty() && avatars.all { it.size.width < running.activity.window.decorView.width / 2 })
        Files.deleteIfExists(store)
        running.assertNothingOfTheAppThrew()
    }
}
