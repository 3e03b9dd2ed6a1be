/*
 * Checks that the previous-sessions see-all pages through a user's completed meditations until
 * none are left. A temporary seed copies the shared one and adds eleven activities, and fourteen
 * completions are posted straight to the API service. The Meditate view model then loads the first
 * page, and MeditationSeeAllViewModel is started from that page by initMeditationSeeAll and asked
 * for more. The backend serves the temporary seed, and both the backend and the file are removed
 * after the test.
 */
package level.game.feature_mind.presentation.viewmodels

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.BuildConfig
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.UserDataRepository
import level.game.level_core.extensions.addClientAndInterceptor
import level.game.level_local_preferences.di.DataStoreModule
import level.game.utils.initMeditationSeeAll
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class PagedSeeAllTest {
    // The seed's three meditations and eleven more like its first: fourteen, two pages of ten.
    private val seed: Path = Files.createTempFile("seed", ".json").also { file ->
        val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        @Suppress("UNCHECKED_CAST")
        val seed = gson.fromJson(Files.readString(Path.of("stubs/backend/seed.json")), Map::class.java) as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        val activities = seed["activities"] as List<Map<String, Any?>>
        // Each copy takes 101's fields and overrides id and name through map plus; 1101..1111
        // gives eleven copies, so 3 + 11 = 14 activities.
        val more = (1101..1111).map { id -> activities.first { it["id"] == 101L } + mapOf("id" to id, "name" to "Body Scan $id") }
        // Map plus replaces only the activities key and keeps every other seed entry.
        Files.writeString(file, gson.toJson(seed + ("activities" to activities + more)))
    }
    /**
     * Field initializers run in order, so the server starts only after the seed file is written.
     */
    private val backend = BackendStandIn.start(8585, seed, null)

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(seed)
    }

    /**
     * Returns silently on timeout, leaving the assertions after the call to report it.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePreviousSessionsSeeAllLoadsTheNextPageUntilTheLast() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        // Built as an API client against BuildConfig.BASE_URL with the app's
        // addClientAndInterceptor setup.
        val service = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addClientAndInterceptor(app)
            .build().create(NewCommonApiService::class.java)
        val jwt = JwtBuilder(users, app)
        val played = listOf(101, 102, 103) + (1101..1111)
        // Posted in the order of played, which is the order the see-all must end with.
        runBlocking { played.forEach { service.registerActivityCompleted(jwt.createJwt(mapOf("activity_id" to it, "activity_type" to 2))) } }

        // The Meditate tab holds the first page; its see-all starts from it and loads the rest.
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val meditate = ViewModelProvider(activity)[MeditationViewModel::class.java]
        // The first page is read right after runBlocking returns, without polling.
        runBlocking { meditate.updateContinuePlayingSection() }
        val first = meditate.mainScreenFlow.value
        // Fourteen completions at ten per page give 10 entries and 2 pages.
        assertEquals(10 to 2, first.previousActivities.size to first.previousSessionsTotalPages)
        val seeAll = ViewModelProvider(activity)[MeditationSeeAllViewModel::class.java]
        // The route carries the first page's title and page counters, and the list goes in as
        // state, so the see-all starts where the tab stopped.
        initMeditationSeeAll(seeAll,
            Screens.PaginatedSeeAllScreen(first.previousTitle, currentPage = first.previousSessionsCurrentPage, totalPages = first.previousSessionsTotalPages),
            LevelContext(), mutableStateOf(first.previousActivities))

        seeAll.loadMorePreviousSessions()
        // The second page holds the remaining 4; the wait needs all 14 entries and loading to be
        // over.
        waitFor { seeAll.state.value.allActivities.size == 14 && !seeAll.state.value.isLoadingMore }
        assertEquals(played, seeAll.state.value.allActivities.map { it.id })
        assertEquals(false, seeAll.state.value.canLoadMore)
    }
}
