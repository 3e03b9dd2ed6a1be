package level.game.level_core.yearly_wrap

import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import level.game.RunningApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YearlyWrapScreenTest {
    // A meditation done this year, so the wrap Home loads says to show.
    private val store: Path = Files.createTempFile("wrap", ".json").also {
        Files.writeString(it, """{"received":[{"method":"POST","path":"/v1/user/activity/completed","claims":{"user_id":"seed-user-1","activity_id":"101","activity_type":"2","completed_at":"${LocalDate.now()}T07:00:00.000Z"}}]}""")
    }
    private val running = RunningApp(store = store)

    @After
    fun stop() {
        running.close()
        Files.deleteIfExists(store)
    }

    @Test
    fun theWrapOpenedFromTodaysCardShowsTheServersPagesNotItsPlaceholder() {
        assertTrue(running.waitFor("Yearly Wrap") && running.tap("Yearly Wrap"))
        assertTrue(running.waitFor("Your year, gently"))
        assertFalse(running.shows("Recap 2024"))
        assertTrue(running.waitFor("Total Mindful Minutes", 40_000))
        running.assertNothingOfTheAppThrew()
    }
}
