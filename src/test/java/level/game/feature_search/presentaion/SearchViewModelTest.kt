package level.game.feature_search.presentaion

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import level.game.BuildConfig
import level.game.feature_search.data.PreviousSearchesManager
import level.game.feature_search.di.SearchModule_ProvidesSearchRepoFactory
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.UserDataRepository
import level.game.level_core.data.VoiceSearchApiService
import level.game.level_core.domain.User
import level.game.level_core.extensions.addClientAndInterceptor
import level.game.level_core.networking.ResponseHandler
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The view models built here share this instance, so recent() reads the same history they
     * write.
     */
    private val manager = PreviousSearchesManager(context)

    /**
     * An empty filter returns every stored query, newest first; runBlocking lets the suspending
     * read run from the plain test thread.
     */
    private fun recent(): List<String> = runBlocking { manager.getSearchQueries("").map { it.query } }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s plus looper work), and returns as soon as the
     * history equals expected; otherwise it fails with the last read.
     */
    private fun awaitRecent(expected: List<String>) {
        repeat(200) {
            // Idling the main looper lets work the view model posted there run before each check.
            shadowOf(Looper.getMainLooper()).idle()
            if (recent() == expected) return
            Thread.sleep(25)
        }
        fail("recent searches stayed ${recent()}, expected $expected")
    }

    private fun viewModel(): SearchViewModel {
        // Uses the app's Gson converter and the client that addClientAndInterceptor sets up, so
        // requests go through the same interceptor to BASE_URL.
        val retrofit = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addClientAndInterceptor(context)
            .build()
        // Wired by hand rather than injected: the repository comes from the module's factory, the
        // JwtBuilder reads the user data store, and the manager is the shared one.
        return SearchViewModel(
            SearchModule_ProvidesSearchRepoFactory.providesSearchRepo(
                ResponseHandler(),
                retrofit.create(CommonTodayService::class.java),
                retrofit.create(NewCommonApiService::class.java),
                retrofit.create(VoiceSearchApiService::class.java)
            ),
            JwtBuilder(UserDataRepository(DataStoreModule.provideUserProtoDataStore(context)), context),
            manager
        )
    }

    @Test
    fun aTextSearchReturnsTheMatchingItemsOfTheActivityTypeByCategory() {
        val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)
        try {
            val viewModel = viewModel()
            // Activity type 2 and the text sleep give a map from category name to items; in the
            // seed only Meditation matches, with its two items in this order.
            val results = runBlocking { viewModel.aiSearch("sleep", 2) }
            assertEquals(listOf("Meditation"), results.keys.toList())
            assertEquals(listOf("Deep Sleep Body Scan", "Letting Go Before Sleep"), results["Meditation"]?.map { it.name })
            // The same map is also published to categoryMapState.
            assertEquals(results, viewModel.categoryMapState.value)
            // The search screen's own search (the text as a recommendation request's question) finds the same.
            assertEquals(results, runBlocking { viewModel.aiSearch("sleep", 2, isTextSearch = true) })
        } finally {
            // Stopping in finally frees port 8585 for later tests even when an assertion fails.
            backend.stop()
        }
    }

    @Test
    fun aSavedSearchIsListedAmongRecentSearchesOnceNewestFirst() {
        // The manager refuses saves before init, so it is opened first.
        runBlocking { manager.init() }
        val viewModel = viewModel()

        // saveSearchQueryLocally takes its text from search.value.
        viewModel.search.value = "sleep music"
        viewModel.saveSearchQueryLocally()
        awaitRecent(listOf("sleep music"))

        // The same text again adds no record (the check reads search.value when the save runs, so it
        // is left unchanged until the save, in the background, is done); a new text comes first.
        viewModel.saveSearchQueryLocally()
        // Waits up to 20 s for every child job of viewModelScope to end, so the duplicate check
        // has run against the old text before search.value changes below.
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.viewModelScope.coroutineContext.job.children.any() && System.currentTimeMillis() < end) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle() }
        viewModel.search.value = "morning yoga"
        viewModel.saveSearchQueryLocally()
        awaitRecent(listOf("morning yoga", "sleep music"))
        // An extra wait and idle give a late duplicate write time to land before the final check.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("morning yoga", "sleep music"), recent())
    }

    @Test
    fun theScreensRecentSearchesListEarlierSearchesAndClearingOneRemovesIt() {
        val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)
        try {
            val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(context))
            // Stores the seed user's uuid and token in the user data store that the JwtBuilder
            // reads.
            runBlocking { users.updateData(User(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
            val viewModel = viewModel()
            // Two searches, sleep before breath; the screen should then list them newest first.
            runBlocking { viewModel.aiSearch("sleep", 2); viewModel.aiSearch("breath", 2) }
            // Polls the UI state for up to 20 s until the recent list has count entries, then
            // returns its texts whatever its size is.
            fun shown(count: Int): List<String> {
                val end = System.currentTimeMillis() + 20_000
                while (viewModel.searchUiState.value.recentSearchItemList.size != count && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(25)
                }
                return viewModel.searchUiState.value.recentSearchItemList.map { it.text }
            }
            viewModel.loadRecentSearches()
            assertEquals(listOf("breath", "sleep"), shown(2))
            // The same state also carries the trending tags, here only Meditation.
            assertEquals(listOf("Meditation"), viewModel.searchUiState.value.trendingTags)

            // The row is found by its text and cleared by its searchId; single fails unless
            // exactly one row reads sleep.
            viewModel.clearRecentSearch(viewModel.searchUiState.value.recentSearchItemList.single { it.text == "sleep" }.searchId)
            assertEquals(listOf("breath"), shown(1))
        } finally {
            backend.stop()
        }
    }
}
