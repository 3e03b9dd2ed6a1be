/*
 * Checks, from a full app start, that a user whose only recorded practice is 21 days old lands on
 * the churned premium screen and that its free-trial button carries on to the home screen. The
 * store file is written in the field initializer, so it exists before RunningApp is built from it.
 */
package level.game.ui

import java.nio.file.Files
import java.time.LocalDate
import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChurnedStartTest {
    // The seed user's last practice was three weeks ago (the seed's churn_days is 7).
    private val store = Files.createTempFile("churn", ".json").also {
        // The completion date is today minus 21 days, so the gap stays past the seed's 7-day churn
        // window on whatever day the test runs.
        Files.writeString(it, """{"received":[{"method":"POST","path":"/v1/user/activity/completed","claims":{"user_id":"seed-user-1","activity_id":"101","activity_type":"2","completed_at":"${LocalDate.now().minusDays(21)}T07:00:00.000Z"}}]}""")
    }
    private val running = RunningApp(store = store)

    @After
    fun stop() {
        // The app is closed before its store file is deleted.
        running.close()
        Files.deleteIfExists(store)
    }

    @Test
    fun aLapsedUserIsShownTheChurnedScreenOnceTodayOpensAndItsFreeTrialLeadsOn() {
        assertTrue(running.waitUntil { running.isAt(Screens.ChurnedPremiumScreen::class) })
        assertTrue(running.waitFor("Start my 30-day free trial"))
        // Its free trial leads on to Today.
        assertTrue(running.tap("Start my 30-day free trial"))
        assertTrue(running.waitUntil { running.isAt(Screens.HomeScreen::class) })
        // Fails if any code of the app threw during the flow, even when every screen was reached.
        running.assertNothingOfTheAppThrew()
    }
}
