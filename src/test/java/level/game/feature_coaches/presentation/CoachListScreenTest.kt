package level.game.feature_coaches.presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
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
class CoachListScreenTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theSearchNarrowsTheCoachesOrShowsNoneAndACoachsPageListsTheirActivities() {
        running.tap("Meditate")
        // The coaches' See All is the third once the two sections above them (each loaded on its own) have theirs.
        running.waitUntil { running.shows("Trending coaches") && running.texts().count { it == "See All" } == 3 }
        running.tap("See All", 2)
        assertTrue(running.waitUntil { running.isAt(Screens.CoachListScreen::class) && running.shows("Asha") })
        // A name no coach has lists none.
        running.type("Zoltan")
        assertTrue(running.waitUntil { listOf("Asha", "Vikram", "Meera").none(running::shows) })
        running.type("vikram")
        assertTrue(running.waitUntil { !running.shows("Asha") && running.shows("Vikram") })
        // The coach's picture, in the coaches' row, is what a finger taps.
        val row = running.nodes().first { SemanticsProperties.HorizontalScrollAxisRange in it.config }
        val picture = generateSequence(listOf(row)) { n -> n.flatMap { it.children }.ifEmpty { null } }.flatten()
            .first { SemanticsActions.OnClick in it.config }
        running.activity.runOnUiThread { picture.config[SemanticsActions.OnClick].action?.invoke() }
        assertTrue(running.waitUntil { running.isAt(Screens.CoachDetailsScreen::class) })
        assertTrue(running.waitFor("Most Played"))
        // Its singles, of every kind (Box Breathing is one; Most Played shows another), further down once they load.
        assertTrue(running.waitUntil(30_000) {
            running.shows("Box Breathing") || false.also {
                val page = running.nodes().first { SemanticsProperties.VerticalScrollAxisRange in it.config }
                running.activity.runOnUiThread { page.config[SemanticsActions.ScrollBy].action?.invoke(0f, 150f) }
            }
        })
        running.assertNothingOfTheAppThrew()
    }
}
