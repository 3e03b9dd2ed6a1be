/*
 * Checks that a diary entry sent through the repository can be read back from the backend after
 * the local database is deleted. The backend is started from the seed file on port 8585, the entry
 * is saved, and the database file is removed. Fetching the entry's month must then return it field
 * for field, while another month comes back as an empty list.
 */
package level.game.feature_diary.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.google.gson.Gson
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import level.game.feature_diary.di.DiaryModule_ProvideDiaryRepoFactory
import level.game.feature_diary.di.DiaryModule_ProvidesDiaryBackupApiFactory
import level.game.feature_diary.di.DiaryModule_ProvidesDiaryPromptApiFactory
import level.game.feature_diary.domain.DiaryByMonthRequest
import level.game.feature_diary.domain.DiaryResponseDataItem
import level.game.level_core.di.AppModule
import level.game.level_core.di.AppModule_ProvidesNewCommonApiServiceFactory
import level.game.level_core.networking.ResponseHandler
import level.game.level_core.networking.Status
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiaryBackupTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each call builds a new repository from the module factories, so the repository used after
     * the database is deleted is not the one that saved the entry.
     */
    private fun repo() = DiaryModule_ProvideDiaryRepoFactory.provideDiaryRepo(
        DiaryModule_ProvidesDiaryBackupApiFactory.provideBackupApi(context),
        ResponseHandler(),
        DiaryModule_ProvidesDiaryPromptApiFactory.providePromptApi(context),
        AppModule.provideLevelDatabase(context).diaryRoomDao(),
        AppModule_ProvidesNewCommonApiServiceFactory.providesNewCommonApiService(),
    )

    @Test
    fun aBackedUpEntryComesBackWithItsTagForItsMonthAfterTheDatabaseIsGone() = runBlocking {
        // Started before any repository call and stopped in the finally block, so a failed
        // assertion still frees port 8585 for later tests.
        val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)
        try {
            // 2025-12-15 12:00 UTC
            val entry = DiaryResponseDataItem(
                data = "sealed-text", journalId = "1765800000000", tagName = "Family", type = "Journal",
                userId = "u1", hasFiles = false, createdTime = 1765800000000L,
            )
            // The entry goes out as a multipart form field named "entries" that holds a JSON list
            // of one item, with an empty list of file parts.
            val sent = repo().saveDiary(
                "auth test", MultipartBody.Part.createFormData("entries", Gson().toJson(listOf(entry))), emptyList(),
            )
            assertEquals(Status.SUCCESS, sent.status)
            // Thanks to the safe-call chain, a missing response body compares as null and fails
            // the check instead of throwing.
            assertEquals(listOf("1765800000000"), sent.data?.data?.map { it.journalId })

            // With the local database gone, the month fetch below can only get the entry from the
            // server.
            context.deleteDatabase("level_database")
            val restored = repo().getDiaryByMonth("auth test", DiaryByMonthRequest("12", "2025", "u1"))
            assertEquals(Status.SUCCESS, restored.status)
            // Equality of the whole item means the tag "Family" and every other field must come
            // back unchanged.
            assertEquals(listOf(entry), restored.data?.data)
            // The same user's other month must give an empty list, not null, which shows the
            // server filters by month.
            assertEquals(emptyList<DiaryResponseDataItem>(), repo().getDiaryByMonth("auth test", DiaryByMonthRequest("11", "2025", "u1")).data?.data)
        } finally {
            backend.stop()
        }
    }
}
