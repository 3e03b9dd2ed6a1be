/*
 * Calls share on ActivityActionsViewModel and then opens the links it produces in MainActivity
 * through RunningApp, whose backend records requests in the store file. Sharing is checked through
 * the chooser intent that Robolectric records. Opening is checked through the navigation
 * destination and the name that AudioViewModel reports as playing. The test covers three openings:
 * a cold start from a link, a second cold start after the first activity has finished and been
 * destroyed, and a link delivered by onNewIntent to the running activity. nextShare steps the app
 * until an activity start is recorded.
 */
package level.game.level_deeplinks

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.MainActivity
import level.game.RunningApp
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.constants.Screens
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.ActivityResponse
import level.game.level_local_preferences.di.DataStoreModule
import level.game.ui.ActivityActionsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareLinkTest {
    /**
     * Deleting the temp file leaves only its path, so the store begins with no file until
     * something is written to it.
     */
    private val store: Path = Files.createTempFile("links", ".json").also { Files.delete(it) }
    private val running = RunningApp(store = store)

    @After
    fun stop() {
        running.close()
        Files.deleteIfExists(store)
    }

    private fun nextShare(): Intent? {
        // Returns null after 20 seconds without a recorded start, and callers then fail on !! or
        // on the null check.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            running.step()
            // nextStartedActivity removes the start it returns, so each call sees only the next
            // share.
            shadowOf(ApplicationProvider.getApplicationContext<LevelApplication>()).nextStartedActivity?.let { return it }
        }
        return null
    }

    @Test
    fun sharingAnActivityOrASeriesOpensTheShareSheetWithItsOwnLink() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // The referral code SAMPLE1 is what the link is expected to carry as deep_link_sub2.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", referal_code = "SAMPLE1")) }
        val actions = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ActivityActionsViewModel::class.java]
        // Starts recorded while the host activity was built are dropped, so nextShare sees only
        // the share's chooser.
        shadowOf(app).clearNextStartedActivities()

        actions.share(ActivityResponse(id = 101, name = "Deep Sleep Body Scan", activityType = 2, category = "Meditation"))
        val chooser = nextShare()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the SEND intent in EXTRA_INTENT, and the suppression covers the
        // deprecated getParcelableExtra overload.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must name the category and the title and must hold the short link for id 101 in
        // its Mind_ form.
        assertTrue(text, text.contains("Meditation ‘Deep Sleep Body Scan’") && text.contains("http://127.0.0.1/c/a_Mind_101"))
        // The link carries the page and the sharer's referral code.
        assertTrue(Files.readString(store).contains("deep_link_value=activity&deep_link_sub1=Mind_101&deep_link_sub2=SAMPLE1"))

        // A series is shared by its series id.
        actions.share(ActivityResponse(id = 0, name = "Sleep Series", activityType = 2, category = "Meditation", seriesId = 7))
        // A seriesId of 7 with an id of 0 yields MindSeries_7, so the link is built from the
        // series id and not from the activity id.
        @Suppress("DEPRECATION") val series = nextShare()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(series.getStringExtra(Intent.EXTRA_TEXT)!!.contains("http://127.0.0.1/c/a_MindSeries_7"))

        // Opened, the meditation's link leads to its player, which plays that meditation.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/c/a_Mind_101")).setClass(app, MainActivity::class.java)
        // running.start launches MainActivity with the link and returns the activity used by the
        // checks below.
        val shown = running.start(link)
        assertTrue(running.waitUntil { shown.navController.currentDestination?.hasRoute(Screens.AudioPlayerScreen::class) == true })
        assertTrue(running.waitUntil { ViewModelProvider(shown)[AudioViewModel::class.java].currentPlayingActivityName == "Deep Sleep Body Scan" })

        // Back leaves the player for Today, and Today's Back leaves the app, which the system then destroys; a new start
        // with another shared meditation's link plays that one.
        shown.runOnUiThread { shown.onBackPressedDispatcher.onBackPressed() }
        assertTrue(running.waitUntil { shown.navController.currentDestination?.hasRoute(Screens.HomeScreen::class) == true })
        shown.runOnUiThread { shown.onBackPressedDispatcher.onBackPressed() }
        assertTrue(running.waitUntil { shown.isFinishing })
        // Robolectric's finish only marks the activity: its own controller destroys it, as the system does.
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(shown), "controller").pause().stop().destroy()
        actions.share(ActivityResponse(id = 102, name = "Morning Breath Awareness", activityType = 2, category = "Meditation"))
        // This share only needs to take place, and its chooser is not inspected again.
        assertTrue(nextShare() != null)
        val next = running.start(Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/c/a_Mind_102")))
        assertTrue(running.waitUntil { ViewModelProvider(next)[AudioViewModel::class.java].currentPlayingActivityName == "Morning Breath Awareness" })

        // A later shared link, handed to the running app, plays its meditation.
        next.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(next, link) }
        assertTrue(running.waitUntil { ViewModelProvider(next)[AudioViewModel::class.java].currentPlayingActivityName == "Deep Sleep Body Scan" })
        running.assertNothingOfTheAppThrew()
    }
}
