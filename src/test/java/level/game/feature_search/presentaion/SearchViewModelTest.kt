package level.game.feature_search.presentaion

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import level.game.BuildConfig
import level.game.feature_search.data.PreviousSearchesManager
import level.game.feature_search.di.SearchModule_ProvidesSearchRepoFactory
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.UserDataRepository
import level.game.level_core.data.VoiceSearchApiService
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
    private val manager = PreviousSearchesManager(context)

    private fun recent(): List<String> = runBlocking { manager.getSearchQueries("").map { it.query } }

    private fun awaitRecent(expected: List<String>) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (recent() == expected) return
            Thread.sleep(25)
        }
        fail("recent searches stayed ${recent()}, expected $expected")
    }

    private fun viewModel(): SearchViewModel {
        val retrofit = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addClientAndInterceptor(context)
            .build()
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
            val results = runBlocking { viewModel.aiSearch("sleep", 2) }
            assertEquals(listOf("Meditation"), results.keys.toList())
            assertEquals(listOf("Deep Sleep Body Scan", "Letting Go Before Sleep"), results["Meditation"]?.map { it.name })
            assertEquals(results, viewModel.categoryMapState.value)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aSavedSearchIsListedAmongRecentSearchesOnceNewestFirst() {
        runBlocking { manager.init() }
        val viewModel = viewModel()

        viewModel.search.value = "sleep music"
        viewModel.saveSearchQueryLocally()
        awaitRecent(listOf("sleep music"))

        // The same text again adds no record (the check reads search.value when the save runs, so it
        // is left unchanged until then); a new text comes first.
        viewModel.saveSearchQueryLocally()
        repeat(10) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle() }
        viewModel.search.value = "morning yoga"
        viewModel.saveSearchQueryLocally()
        awaitRecent(listOf("morning yoga", "sleep music"))
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("morning yoga", "sleep music"), recent())
    }
}
