package level.game.feature_diary.presentation

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.RunningApp
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.constants.Screens
import level.game.level_core.data.UserDataRepository
import level.game.level_core.di.AppModule
import level.game.level_core.room.entities.DiaryEntity
import level.game.level_local_preferences.di.DataStoreModule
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
class DiaryEntryTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)
    private val app = ApplicationProvider.getApplicationContext<LevelApplication>()

    @After
    fun stop() = backend.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): DiaryViewModel {
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        return ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[DiaryViewModel::class.java]
    }

    private fun DiaryViewModel.showThisMonth() {
        val now = Calendar.getInstance()
        onEvent(DiaryEvents.OnMonthChange(app, now.get(Calendar.MONTH), now.get(Calendar.YEAR)))
    }

    @Test
    fun anEntryIsSavedListedForItsMonthEditedAndDeleted() {
        val vm = viewModel()
        val dao = AppModule.provideLevelDatabase(app).diaryRoomDao()
        vm.onEvent(DiaryEvents.UpdateJournalId)
        vm.onEvent(DiaryEvents.OnDiaryTitleChange("A good day"))
        vm.onEvent(DiaryEvents.OnDiaryAnswerChange("Walked by the sea"))
        vm.onEvent(DiaryEvents.OnDiaryTagSelected("Family and community"))
        vm.onEvent(DiaryEvents.OnSaveDiary({ error("not saved: $it") }))
        val id = vm.journalId
        val saved = { runBlocking { dao.getDiaryCreatedBetween(0L, Long.MAX_VALUE, "seed-user-1") } }
        val unsynced = { runBlocking { dao.getAsyncDiaries("seed-user-1") } }
        // Stored, and sent: the server's answer marks the local copy synced.
        waitFor { saved().isNotEmpty() && unsynced().isEmpty() }
        val stored = saved().single()
        assertEquals(id to "Family and community", stored.journalId to stored.type)

        // Opening a month also stores that month's backup from the server over the local copies; it is let land first:
        // the copy, marked unsynced here, is synced again once the backup's copy is stored over it.
        runBlocking { dao.insertDiary(stored.copy(synced = false)) }
        vm.showThisMonth()
        waitFor { vm.state.value.diaryHistoryData["All"]?.isNotEmpty() == true && unsynced().isEmpty() }
        val listed = vm.state.value.diaryHistoryData.getValue("All").single()
        assertEquals(Triple(id, "A good day", "Walked by the sea"), Triple(listed.journalId, listed.diaryQuestion, listed.diaryBody))
        assertEquals(SimpleDateFormat("dd MMM", Locale.getDefault()).format(Date(id)), listed.diaryHistoryDate)

        // Editing keeps the entry's id and replaces its text; the month is opened again once the new text is stored.
        val before = saved().single().data
        vm.onEvent(DiaryEvents.OnDiarySelected(listed))
        vm.onEvent(DiaryEvents.UpdateJournalId)
        vm.onEvent(DiaryEvents.OnDiaryAnswerChange("Walked by the sea, then swam"))
        vm.onEvent(DiaryEvents.OnSaveDiary({ error("not saved: $it") }))
        // Stored, and sent: the server's answer marks the edited copy synced.
        waitFor { saved().single().data != before && unsynced().isEmpty() }
        val edited = saved().single()
        // Marked unsynced here, the copy shows when this month's backup has landed over it with the server's copy.
        runBlocking { dao.insertDiary(edited.copy(synced = false)) }
        vm.showThisMonth()
        waitFor {
            vm.state.value.diaryHistoryData["All"]?.singleOrNull()?.diaryBody == "Walked by the sea, then swam" &&
                unsynced().isEmpty()
        }
        assertEquals(listOf(id), vm.state.value.diaryHistoryData.getValue("All").map { it.journalId })
        assertEquals(edited.data, saved().single().data)

        vm.onEvent(DiaryEvents.OnDiaryDelete(vm.state.value.diaryHistoryData.getValue("All").single()))
        waitFor { vm.state.value.diaryHistoryData.getValue("All").isEmpty() && saved().isEmpty() }
        assertTrue(vm.state.value.diaryHistoryData.getValue("All").isEmpty())
        assertTrue(saved().isEmpty())

        // A pending entry with a recording is sent with the file at its stored path; the answer marks it synced.
        val recording = File(app.getExternalFilesDir("LevelApp"), "Recordings/seed-user-1_${id}_1").apply { parentFile?.mkdirs(); writeBytes(ByteArray(64)) }
        runBlocking { dao.insertDiary(stored.copy(journalId = id + 1, hasFiles = true, synced = false, audioNames = listOf(recording.path))) }
        vm.onEvent(DiaryEvents.SyncAllData)
        waitFor { unsynced().isEmpty() }
        assertTrue(unsynced().isEmpty())
    }

    @Test
    fun aSavedEntryComesBackFromTheBackupOnAFreshDatabase() {
        val vm = viewModel()
        val dao = AppModule.provideLevelDatabase(app).diaryRoomDao()
        vm.onEvent(DiaryEvents.UpdateJournalId)
        vm.onEvent(DiaryEvents.OnDiaryTitleChange("Backed up"))
        vm.onEvent(DiaryEvents.OnDiaryAnswerChange("Kept on the server"))
        vm.onEvent(DiaryEvents.OnSaveDiary({ error("not saved: $it") }))
        val saved = { runBlocking { dao.getDiaryCreatedBetween(0L, Long.MAX_VALUE, "seed-user-1") } }
        // Sent: the server's answer marks the local copy synced.
        waitFor { saved().isNotEmpty() && runBlocking { dao.getAsyncDiaries("seed-user-1") }.isEmpty() }
        assertTrue(runBlocking { dao.getAsyncDiaries("seed-user-1") }.isEmpty())

        runBlocking(Dispatchers.IO) { AppModule.provideLevelDatabase(app).clearAllTables() }
        assertTrue(saved().isEmpty())
        // Opening the month on the fresh database fetches that month's backup into it.
        val fresh = viewModel()
        fresh.showThisMonth()
        waitFor { saved().isNotEmpty() }
        fresh.showThisMonth()
        waitFor { fresh.state.value.diaryHistoryData["All"]?.isNotEmpty() == true }
        val listed = fresh.state.value.diaryHistoryData.getValue("All").single()
        assertEquals(Triple(vm.journalId, "Backed up", "Kept on the server"), Triple(listed.journalId, listed.diaryQuestion, listed.diaryBody))
    }

    @Test
    fun anOlderEntrySealedWithTheEarlierKeyShowsItsText() {
        val vm = viewModel()
        val now = System.currentTimeMillis()
        // Sealed with the earlier key, it also unpads under the current one, as about one older entry in 256 does.
        val older = "ChGuBmd78wVaA0CZ0X+Si8dd03fyZHCW5+FoNyVqvxemUSLOM0u1PAWEYNvRuZB4NPpefhz9iUT8OwJMHN7WeQ=="
        runBlocking { AppModule.provideLevelDatabase(app).diaryRoomDao().insertDiary(DiaryEntity(now, "seed-user-1", false, now, now, "Journal", older, "", true, emptyList(), emptyList())) }
        vm.showThisMonth()
        waitFor { vm.state.value.diaryHistoryData["All"]?.isNotEmpty() == true }
        assertEquals("Old entry 54", vm.state.value.diaryHistoryData.getValue("All").single().diaryBody)
    }

    // From Home: each prompt opens its own question; an entry written on a prompt opens from the History tab with its text, and is edited and saved there.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPromptOpensItsQuestionAndAnEntryOpenedFromTheHistoryShowsItsTextAndIsEditedAndSaved() {
        backend.stop()
        // Today's explore row with the diary tile (id 7) the shared seed lacks.
        val seed = Files.createTempFile("diary-seed", ".json")
        val json = JsonParser.parseString(Files.readString(Path.of("stubs/backend/seed.json"))).asJsonObject
        json.getAsJsonObject("today").getAsJsonArray("explore").add(JsonParser.parseString("""{"activity_type":0,"id":7,"image_url":"","name":"Diary","position":5,"isNew":0}"""))
        Files.writeString(seed, json.toString())
        RunningApp(seed = seed).use { running ->
            assertTrue(running.waitUntil {
                running.shows("Explore") || false.also {
                    val list = running.nodes().first { SemanticsActions.ScrollBy in it.config }
                    running.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 400f) }
                }
            })
            assertTrue(running.tap("See all") && running.waitFor("Diary") && running.tap("Diary"))
            // Each prompt opens the editor on its own question.
            val grateful = "Who are you grateful for, and why?"
            val smile = "What made you smile today?"
            assertTrue(running.waitFor(grateful) && running.tap(grateful))
            assertTrue(running.waitUntil { running.isAt(Screens.DiaryEditScreen::class) && running.shows(grateful) && !running.shows(smile) })
            running.activity.runOnUiThread { running.activity.onBackPressedDispatcher.onBackPressed() }
            assertTrue(running.waitFor(smile) && running.tap(smile))
            assertTrue(running.waitUntil { running.isAt(Screens.DiaryEditScreen::class) && running.shows(smile) && !running.shows(grateful) })
            assertTrue(running.waitFor("Write what happened") && running.type("A walk by the sea") && running.tap("Save"))
            assertTrue(running.waitFor("Back to Home"))
            running.activity.runOnUiThread { running.activity.onBackPressedDispatcher.onBackPressed() }
            assertTrue(running.waitFor("History") && running.tap("History"))
            assertTrue(running.waitFor("A walk by the sea") && running.tap("A walk by the sea"))
            assertTrue(running.waitUntil { running.isAt(Screens.DiaryDisplayScreen::class) && running.shows("A walk by the sea") })

            assertTrue(running.tap("Edit") && running.waitUntil { running.isAt(Screens.DiaryEditScreen::class) })
            assertTrue(running.shows("A walk by the sea") && running.type("A walk by the sea, then a swim") && running.tap("Save"))
            // Back in the history, the entry shows its new text; the one stored copy is sent (the server's answer marks it synced).
            val dao = AppModule.provideLevelDatabase(app).diaryRoomDao()
            assertTrue(running.waitUntil {
                running.shows("A walk by the sea, then a swim") && runBlocking { dao.getAsyncDiaries("seed-user-1") }.isEmpty()
            })
            assertEquals(1, runBlocking { dao.getDiaryCreatedBetween(0L, Long.MAX_VALUE, "seed-user-1") }.size)
            running.assertNothingOfTheAppThrew()
        }
        Files.deleteIfExists(seed)
    }
}
