package level.game.feature_astro.presentation

import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.RunningApp
import level.game.feature_astro.events.AstroFilledIn
import level.game.feature_astro.events.AstroLoading
import level.game.feature_astro.events.AstroStoriesEvents
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.constants.Screens
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import level.game.ui.HomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AstroProfileTest {
    // The seed's day reading with two story bubbles (the shared seed has none).
    private val seed: Path = Files.createTempFile("astro-seed", ".json").also { file ->
        val json = JsonParser.parseString(Files.readString(Path.of("stubs/backend/seed.json"))).asJsonObject
        val bubbles = JsonParser.parseString(listOf("Love", "Work").joinToString(",", "[", "]") { title ->
            """{"title":"$title","color":"#7C5CFF","icon":"","quote":"","tag_text":"","is_story_opened":false,
               "result":{"title":"$title today","description":"","rating":3,"affirmation":"","recommendations":[]}}"""
        })
        json.getAsJsonObject("astro").add("bubbles", bubbles)
        // Today's explore row with the astrology tile (id 23) the shared seed lacks.
        json.getAsJsonObject("today").getAsJsonArray("explore").add(JsonParser.parseString("""{"activity_type":0,"id":23,"image_url":"","name":"Astrology","position":5,"isNew":0}"""))
        Files.writeString(file, json.toString())
    }
    private val backend = BackendStandIn.start(8585, seed, null)
    private val app = ApplicationProvider.getApplicationContext<LevelApplication>()
    private val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(seed)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): AstroViewModel {
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        return ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[AstroViewModel::class.java]
    }

    @Test
    fun theBirthDetailsAreKeptTheProfileAndDayReadingFollowThemAndAnOpenedStoryIsMarked() {
        val vm = viewModel()
        // The steps are filled in once the screen shows the signed-in user (two collectors of the
        // user store fill the form from it when the view model starts).
        waitFor { vm.state.value.currentUser?.uuid == "seed-user-1" }
        val settled = System.currentTimeMillis() + 1_000
        waitFor { System.currentTimeMillis() > settled }
        vm.onBirthdayEvent(AstroFilledIn("birthday", "1990-07-15"))
        vm.onBirthdayEvent(AstroFilledIn("birthTime", "6:30 AM"))
        vm.onBirthdayEvent(AstroFilledIn("location", "Pune"))
        vm.onBirthdayEvent(AstroFilledIn("latitude", "18.52"))
        vm.onBirthdayEvent(AstroFilledIn("longitude", "73.85"))
        vm.onBirthdayEvent(AstroLoading(true))
        // The details are kept on the user beside the server's profile, each in its own coroutine.
        waitFor { vm.state.value.astroProfileData != null && runBlocking { users.data.first() }.birthPlace == "Pune" }

        val user = runBlocking { users.data.first() }
        assertEquals(Triple("1990-07-15", "6:30 AM", "Pune"), Triple(user.birthday, user.birthTime, user.birthPlace))
        waitFor { DataPreferencesManager(app).astroOnboardingDone }
        assertTrue(DataPreferencesManager(app).astroOnboardingDone)
        // The profile shows what the server worked out from the saved details.
        val profile = vm.state.value.astroProfileData!!.userData!!
        assertEquals(listOf("1990-07-15", "06:30", "Pune", "Cancer"), listOf(profile.birthday, profile.time, profile.location, profile.sign))
        // The form shows the same details, whichever of the stored user and the server's profile fills it last.
        waitFor { vm.state.value.birthPlace == "Pune" }
        assertEquals("1990-07-15" to "Pune", vm.state.value.birthday to vm.state.value.birthPlace)

        vm.refreshAstroData()
        waitFor { vm.state.value.astroReportData != null }
        val day = vm.state.value.astroReportData!!
        assertEquals("Cancer" to listOf("New routines"), day.userData.sunSign to day.opportunities)
        assertEquals(listOf("Love" to false, "Work" to false), day.bubbles.map { it.title to it.is_story_opened })

        vm.onStoriesEvent(AstroStoriesEvents.GetStories("Work"))
        waitFor { vm.state.value.astroReportData!!.bubbles.any { it.is_story_opened } }
        assertEquals(listOf("Love" to false, "Work" to true), vm.state.value.astroReportData!!.bubbles.map { it.title to it.is_story_opened })

        // The home page's astrology card shows today's aspects for the stored sign.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val home = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[HomeViewModel::class.java]
        home.getAstroAspects()
        waitFor { home.screenStateFlow.value.astroAspects != null }
        assertEquals("Your day, Cancer", home.screenStateFlow.value.astroAspects?.title)
        assertEquals(listOf("Cancer: Mind", "Cancer: Rest"), home.screenStateFlow.value.astroAspects?.data?.map { it.topTitle })
    }

    // From Home, for two birth data: date and time picked on the wheels, the place typed (no suggestion comes
    // offline), and the profile shows the sun sign the server worked out from them.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBirthDateTimeAndTypedPlaceLeadOnToTheProfile() = onboard(listOf("Feb", "2"), listOf("2", "PM"), "Nashik", "Aquarius")

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun otherBirthDataLeadOnToTheirOwnProfile() = onboard(listOf("Jan", "1"), listOf("1", "AM"), "Varanasi", "Capricorn")

    private fun onboard(date: List<String>, time: List<String>, place: String, sign: String) {
        backend.stop()
        // The app as one not yet through the astro onboarding: the stores outlive a test in this JVM (its own instance's
        // cache follows the store in the background).
        DataPreferencesManager(app).astroOnboardingDone = false
        while (app.levelContext.preferences().astroOnboardingDone) Thread.sleep(20)
        RunningApp(seed = seed).use { running ->
            // Today's explore row, scrolled to and opened in full, holds the astrology tile.
            assertTrue(running.waitUntil {
                running.shows("Explore") || false.also {
                    val list = running.nodes().first { SemanticsActions.ScrollBy in it.config }
                    running.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 400f) }
                }
            })
            assertTrue(running.tap("See all") && running.waitFor("Astrology"))
            assertTrue(running.tap("Astrology"))
            assertTrue(running.waitFor("Let's Go") && running.tap("Let's Go"))
            // The wheels' visible items (the year stays 2000): month and day, then hour and AM/PM.
            assertTrue(running.waitFor("What’s your date of birth?"))
            date.forEach { assertTrue(running.tap(it)) }
            assertTrue(running.tap("Next") && running.waitFor("What's your time of birth?"))
            time.forEach { assertTrue(running.tap(it)) }
            assertTrue(running.tap("Next") && running.waitFor("Where were you born?"))
            assertTrue(running.type(place))
            assertTrue(running.tap("Next"))
            assertTrue(running.waitUntil { running.isAt(Screens.AstroMainScreen::class) && running.shows(sign) })
            // The details are kept on the user too, in a coroutine of their own.
            assertTrue(running.waitUntil { runBlocking { users.data.first() }.birthPlace == place })
            running.assertNothingOfTheAppThrew()
        }
    }
}
