/*
 * Runs the whole app through RunningApp on a seed that has an extra affirmations banner at the
 * head of Today's banners, and walks the affirmation pages by tapping labels. Tapping the banner's
 * Read starts an ACTION_VIEW intent, which the test catches and hands back to MainActivity as a
 * new intent. The test then picks a category, checks the feed, the topics screen and the
 * favourites, and finally navigates with a journey's arguments to check what Start passes on to
 * the feed.
 */
package level.game.feature_affirmation.presentation

import android.content.Intent
import androidx.navigation.toRoute
import androidx.test.platform.app.InstrumentationRegistry
import java.nio.file.Files
import java.nio.file.Path
import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AffirmationCategoryScreenTest {
    // Today's first banner links to the affirmations page.
    private val seed = Files.createTempFile("seed", ".json").also {
        // The replace puts the new banner just after the list's opening bracket, so it becomes the
        // first banner. This works only while the seed file holds that exact text.
        Files.writeString(it, Files.readString(Path.of("stubs/backend/seed.json")).replace("\"banners\": [", """"banners": [
            {"id": 2, "banner_title": "Affirmations", "name": "Daily Affirmations", "coach_name": "", "thumbnail_new_url": "", "banner_deeplink": "level://affirmations?deep_link_value=page&deep_link_sub1=19", "button_text": "Read", "button_colour": "7C5CFF", "button_text_colour": "FFFFFF", "campaign_name": "affirmations"},"""))
    }
    /**
     * RunningApp starts signed in and waits for Home, so the test begins on the Today tab.
     */
    private val running = RunningApp(seed = seed)

    @After
    fun stop() {
        running.close()
        Files.deleteIfExists(seed)
    }

    @Test
    fun startSavesTheChosenCategoryAndTheFeedShowsOnlyIt() {
        // The banner's link reaches MainActivity as the system hands it on; the page explains, and Start opens the feed.
        assertTrue(running.waitFor("Daily Affirmations") && running.tap("Read"))
        // Each poll drains the activities Robolectric recorded as started into link, stopping once
        // a VIEW intent shows up.
        val link = mutableListOf<Intent>()
        assertTrue(running.waitUntil { generateSequence { shadowOf(running.activity).nextStartedActivity }.toCollection(link).any { it.action == Intent.ACTION_VIEW } })
        // Delivered on the main thread through the instrumentation, the way a new intent reaches
        // an activity that is already running.
        running.activity.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running.activity, link.first { it.action == Intent.ACTION_VIEW }) }
        assertTrue(running.waitFor("Start Affirmations") && running.tap("Start Affirmations"))
        assertTrue(running.waitFor("I am calm and present."))
        // Tapping Calm opens the category page, where the More topics heading appears. Rest is
        // then picked, and Start saves it, so the feed shows Rest's affirmation and not Calm's.
        running.tap("Calm")
        assertTrue(running.waitFor("More topics"))
        running.tap("Rest")
        running.tap("Start")
        assertTrue(running.waitFor("I give myself permission to rest."))
        assertTrue(running.isAt(Screens.AffirmationScratchScreen::class))
        assertFalse(running.shows("I am calm and present."))

        // The stand-in keeps the choice: the feed's topic opens the category screen, which lists Rest among "Your topics".
        assertTrue(running.tap("Rest") && running.waitUntil { running.isAt(Screens.AffirmationCategoryScreen::class) })
        // Takes the five labels from "Your topics" onward in tree order. A list of Your topics,
        // Rest, Selected, More topics, Calm means Rest is chosen and Calm is not.
        val topics = { running.texts().dropWhile { it != "Your topics" }.take(5) }
        running.waitUntil { topics() == listOf("Your topics", "Rest", "Selected", "More topics", "Calm") }
        assertEquals(listOf("Your topics", "Rest", "Selected", "More topics", "Calm"), topics())
        // The topics screen's My Favorite opens the favourites.
        assertTrue(running.tap("My Favorite") && running.waitUntil { running.isAt(Screens.FavoritesScreen::class) })

        // Opened from a journey's stage, Start hands the stage, activity and journey on to the feed, which reports them.
        running.navigate(Screens.AffirmationParent(journeyId = "2", journeyName = "Sleep better", stageId = "1", activityId = "102", isLastJourney = true, subGoal = "1", subGoalName = "Fall asleep faster"))
        assertTrue(running.waitFor("Start Affirmations") && running.tap("Start Affirmations"))
        assertTrue(running.waitUntil { running.isAt(Screens.AffirmationScratchScreen::class) })
        // toRoute decodes the current back stack entry's arguments into the route class, so these
        // checks see exactly what Start handed on.
        val feed = running.nav.currentBackStackEntry!!.toRoute<Screens.AffirmationScratchScreen>()
        assertEquals(listOf("Sleep better", "1", "102", "Fall asleep faster"), listOf(feed.journeyName, feed.stageId, feed.activityId, feed.subGoalName))
        assertTrue(feed.isLastJourney)
        // Fails on any throw with a level.game frame that was collected during the whole run.
        running.assertNothingOfTheAppThrew()
    }
}
