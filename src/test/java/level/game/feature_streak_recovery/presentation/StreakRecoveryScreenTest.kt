package level.game.feature_streak_recovery.presentation

import backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The recovery screen offers the activity the server computed, claims no saved streak before its answer, and a saved one restores yesterday. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreakRecoveryScreenTest {
    // The seed user practised today and the day before yesterday but not yesterday, and has used both streak freezes.
    private val store = Files.createTempFile("recovery", ".json").also { file ->
        Files.writeString(file, """{"received":[${listOf(0L, 2L).joinToString(",") {
            """{"method":"POST","path":"/v1/user/activity/completed","claims":{"user_id":"seed-user-1","activity_id":"101","activity_type":"2","completed_at":"${LocalDate.now().minusDays(it)}T07:00:00.000Z"}}"""
        }}],"streak_freezes":{"seed-user-1":["${LocalDate.now().minusDays(9)}","${LocalDate.now().minusDays(8)}"]}}""")
    }
    private val running = RunningApp(store = store)
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
        running.close()
        Files.deleteIfExists(store)
    }

    @Test
    fun aStreakBrokenYesterdayWithNoFreezeLeftIsRecoveredFromHomesOffer() {
        assertTrue(running.waitFor("Recover your streak") && running.tap("Recover streak"))
        // Today's practice is the recovery's one activity: the streak is saved and yesterday restored.
        assertTrue(running.waitUntil { running.isAt(Screens.StreakRecoveryScreen::class) } && running.waitFor("You saved your streak!"))
        assertTrue(running.waitUntil { Files.readString(store).contains("date_for_restoration") })
        // The restored day joins the other two: the You tab shows a three-day streak.
        assertTrue(running.tap("close") && running.tap("You"))
        assertTrue(running.waitUntil { running.texts().zipWithNext().contains("03" to "Day Streak") })
        running.assertNothingOfTheAppThrew()
    }

    @Test
    fun theScreenOffersTheComputedActivityAndClaimsNothingWithoutAnAnswer() {
        // No answer (the server out of reach): nothing is loaded, so no streak is claimed saved.
        running.backend.stop()
        running.navigate(Screens.StreakRecoveryScreen("Home"))
        running.settle(3_000)
        assertFalse(running.shows("You saved your streak"))

        backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)
        running.nav.popBackStack()
        running.navigate(Screens.StreakRecoveryScreen("Home"))
        assertTrue(running.waitFor("Start Now"))
        assertTrue(running.shows("0/1 activities completed.") && running.shows("Deep Sleep Body Scan"))
        assertFalse(running.shows("You saved your streak"))
        running.assertNothingOfTheAppThrew()
    }
}
