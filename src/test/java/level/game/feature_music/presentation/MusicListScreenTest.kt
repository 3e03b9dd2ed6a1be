/*
 * Navigates the running app to the music list, opens a category and waits for one of its tracks to
 * show.
 */
package level.game.feature_music.presentation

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
class MusicListScreenTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theMusicListOffersTheStandInsCategoriesAndACategoryListsItsTracks() {
        running.navigate(Screens.MusicListScreen)
        assertTrue(running.waitFor("Focus Music"))
        // The tap's result is not asserted; the wait below fails instead if the category never
        // opens.
        running.tap("Focus Music")
        // A free user's list then turns to the free music, which holds this unpaid track too.
        assertTrue(running.waitFor("Calm Piano"))
        running.assertNothingOfTheAppThrew()
    }
}
