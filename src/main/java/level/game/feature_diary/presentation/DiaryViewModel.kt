/*
 * Backs the diary screen. One MutableStateFlow of DiaryState is exposed read-only as state.
 * onEvent turns each DiaryEvents case into one of three things: a direct state update, an
 * analytics call through eventHelper, or a coroutine in viewModelScope that hands the work to a
 * helper given this view model or the event. The class also has its own helpers, which decrypt
 * AES/CBC text, hash strings with MD5, filter the history maps by a query, parse journal JSON and
 * read audio durations. Audio named in history entries but missing on disk is downloaded,
 * measured, and its duration is written into both the history and search maps. Besides the flow,
 * the mutable fields journalId, totalMediaBytes and audioRecorder persist across events, and
 * onCleared releases the recorder.
 */
package level.game.feature_diary.presentation

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import level.game.feature_diary.data.AESEncryptorDecryptor
import level.game.feature_diary.domain.DiaryDeleteRequest
import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.domain.DiaryMediaData
import level.game.feature_diary.domain.DiaryMediaRequest
import level.game.feature_diary.domain.JournalResponseItem
import level.game.feature_diary.domain.DiaryRepo
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_diary.events.DiaryState
import level.game.feature_media_player.common.MediaRepo
import level.game.level_core.components.LevelContext
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.getAudioSize
import level.game.level_core.extensions.getImageSize
import level.game.level_core.helpers.AudioRecorder
import level.game.level_core.networking.Status
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * All dependencies except levelContext are internal rather than private, so code in the same
 * module that receives this view model can reach the repositories, the JWT builder and the
 * analytics helper directly.
 */
class DiaryViewModel(
    internal val jwtBuilder: JwtBuilder,
    internal val diaryRepo: DiaryRepo,
    internal val userDataRepository: UserDataRepository,
    internal val dataPreferencesManager: DataPreferencesManager,
    internal val eventHelper: EventHelper,
    internal val urlShareHelper: UrlShareHelper,
    private val levelContext: LevelContext,
    internal val mediaRepo: MediaRepo
) : ViewModel() {

    /**
     * Calendar.MONTH is zero-based, so the starting month number is 0 for January and 11 for
     * December, while the year is the full calendar year. The last three positional arguments fill
     * the remaining DiaryState parameters with null and two empty strings.
     */
    internal val mutableState = MutableStateFlow(
        DiaryState(
            searchClicked = false,
            searchText = "",
            selectedTabIndex = 0,
            selectedDiaryTagIndex = 0,
            diaryPrompts = emptyList(),
            showSearchData = false,
            currHistoryMonthNum = Calendar.getInstance().get(Calendar.MONTH),
            currHistoryMonthYear = Calendar.getInstance().get(Calendar.YEAR),
            journeyId = "Dec 2023",
            diaryHistoryData = emptyMap(),
            diarySearchData = emptyMap(),
            diaryDetailData = DiaryEditData(),
            diaryImagesToDelete = emptyList(),
            diaryAudiosToDelete = emptyList(),
            diaryTagList = listOf(
                "Career and academics",
                "Love and relationships ",
                "Family and community",
                "Social and life",
                "Self and personal growth",
            ),
            isRecording = false,
            showRequestDialog = false,
            requestType = PermissionType.AUDIO,
            questionLoaded = true,
            newTag = "",
            editTagName = "",
            imageToDisplay = null,
            showImageFullScreen = false,
            isSaving = false,
            null,
            "",
            "",
        )
    )
    /**
     * Stays null until initialiseRecorder runs. The DiaryRecording branch launches that
     * initialisation only while this is still null.
     */
    internal var audioRecorder: AudioRecorder? = null
    /**
     * Collectors only read through this view, and every change goes through mutableState.update.
     */
    val state: StateFlow<DiaryState> = mutableState.asStateFlow()

    /**
     * Encrypts the JSON of the entry being saved in the OnSaveDiary branch before it is handed to
     * both save paths.
     */
    val encHelper = AESEncryptorDecryptor()
    /**
     * Set by the UpdateJournalId event. It takes the open entry's own id, or the current epoch
     * milliseconds when the entry has none yet.
     */
    var journalId: Long = 0L
    /**
     * Running byte total of attached media. The RemoveImage and RemoveAudio branches subtract from
     * it with a floor of zero, so removing 800 bytes from a total of 500 leaves 0.
     */
    internal var totalMediaBytes: Long = 0L

    /**
     * Creates the named folder, with any missing parents, under the app's external "LevelApp"
     * directory. It then checks filePath on its own, so the file being checked need not lie inside
     * that folder.
     */
    internal fun checkFileExists(context: Context, filePath: String, folderName: String): Boolean {
        val folder = File(context.getExternalFilesDir("LevelApp"), folderName)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return File(filePath).exists()
    }

    /**
     * Each of the 16 digest bytes becomes two lowercase hex digits. For a Byte, %02x prints
     * negative values as unsigned, so -1 becomes "ff" and the result is always 32 characters long.
     */
    internal fun md5(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
        var hash = ""
        for (byte in digest) {
            hash += "%02x".format(byte)
        }
        return hash
    }

    /**
     * Returns null for null input and for any failure, such as bad Base64, a wrong key length or
     * bad padding. The stack trace is printed instead of being thrown.
     */
    internal fun decrypt(encrypted: String?, secretKey: String): String? {
        if (encrypted == null) return null
        return try {
            // The IV is the UTF-8 bytes of a constant 16-character string. That matches the
            // 16-byte block size that CBC initialisation requires, and the same IV is used on
            // every call.
            val iv = IvParameterSpec("encryptionIntVec".toByteArray(Charset.forName("UTF-8")))
            // The raw UTF-8 bytes of secretKey are the AES key, so they must be 16, 24 or 32 bytes
            // long. Any other length makes init throw, and the method returns null.
            val keySpec = SecretKeySpec(secretKey.toByteArray(Charset.forName("UTF-8")), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)
            // Base64.DEFAULT tolerates line breaks in the input, and doFinal strips the PKCS5
            // padding before the bytes are read as UTF-8.
            val decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT))
            String(decrypted, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Downloads audio files that are referenced by diary entries but missing locally,
    // then stores their durations in the history and search data.
    internal suspend fun fetchMissingAudioDurations() {
        // Walks every entry of every history key. Entries with null audioMeta add nothing, empty
        // names and files already on disk are dropped, and distinct makes a file shared by several
        // entries download only once.
        val missingAudios = mutableState.value.diaryHistoryData.values.flatten()
            .flatMap { it.audioMeta ?: emptyList() }
            .map { it.audioName }
            .filter { it.isNotEmpty() && !File(it).exists() }
            .distinct()
        if (missingAudios.isEmpty()) return
        // One JWT with empty claims is built and reused for every download in this pass.
        val token = jwtBuilder.createJwt(emptyMap())
        // Downloads run one after another in this coroutine, and only paths whose download
        // returned true go on to be measured.
        val downloadedAudios = missingAudios.filter { downloadDiaryAudio(token, it) }
        if (downloadedAudios.isEmpty()) return
        // Reading metadata opens each file, so all durations are read on the IO dispatcher and
        // mapped by path.
        val durations = withContext(Dispatchers.IO) {
            downloadedAudios.associateWith { getAudioDuration(it) }
        }
        // update re-reads the current state inside its lambda, so changes made while the downloads
        // ran are kept. Both maps get the durations so that search results and history agree.
        mutableState.update {
            it.copy(
                diaryHistoryData = updateDurations(it.diaryHistoryData, durations),
                diarySearchData = updateDurations(it.diarySearchData, durations),
            )
        }
    }

    /**
     * Matching is a case-insensitive substring test on type, question, title, category and body.
     * Input key order is kept and keys with no matches are dropped. For example, {"All": [a, b],
     * "Work": [c]} with a query that only b matches gives {"All": [b]}. An empty query matches
     * every entry.
     */
    internal fun searchDiaryData(
        data: Map<String, List<DiaryEditData>>,
        query: String
    ): LinkedHashMap<String, List<DiaryEditData>> {
        val result = LinkedHashMap<String, List<DiaryEditData>>()
        for ((key, entries) in data) {
            val matches = entries.filter {
                it.diaryType.contains(query, ignoreCase = true) ||
                    it.diaryQuestion.contains(query, ignoreCase = true) ||
                    it.diaryTitle.contains(query, ignoreCase = true) ||
                    it.diaryCategory.contains(query, ignoreCase = true) ||
                    it.diaryBody.contains(query, ignoreCase = true)
            }
            if (matches.isNotEmpty()) {
                result[key] = matches
            }
        }
        return result
    }

    /**
     * Gson returns null for empty input, and that becomes an empty list. Malformed JSON and any
     * other exception also give an empty list, so callers get the same result for a failed parse
     * as for no entries.
     */
    internal fun getOldJournalAsArray(json: String): ArrayList<JournalResponseItem> {
        val listJournalType = object : TypeToken<ArrayList<JournalResponseItem>>() {}.type
        return try {
            Gson().fromJson<ArrayList<JournalResponseItem>>(json, listJournalType) ?: ArrayList()
        } catch (e: JsonSyntaxException) {
            ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    // Duration in seconds, 0 when the file is missing or unreadable.
    internal fun getAudioDuration(path: String): Int {
        // An empty path or a missing file skips the retriever entirely and falls through to 0.
        if (path != "" && File(path).exists()) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // The duration metadata is a millisecond string, and integer division truncates
                // it, so "61999" gives 61. A null value gives 0, and a non-numeric one throws and
                // is caught as 0.
                return (duration?.toInt() ?: 0) / 1000
            } catch (e: Exception) {
                return 0
            } finally {
                // Runs on every path out of the try, including both returns, so the retriever is
                // always released once it has been created.
                retriever.release()
            }
        }
        return 0
    }

    /**
     * Keeps every key and rebuilds each entry list through withUpdatedDurations. Keys with no
     * affected audio come back with equal contents.
     */
    internal fun updateDurations(
        data: Map<String, List<DiaryEditData>>,
        durations: Map<String, Int>
    ) = data.mapValues { (_, entries) -> entries.map { withUpdatedDurations(it, durations) } }

    internal fun withUpdatedDurations(entry: DiaryEditData, durations: Map<String, Int>): DiaryEditData {
        val audioMeta = entry.audioMeta ?: return entry
        // Copies only when at least one of the entry's audio names has a new duration, so
        // untouched entries are returned as the same instance.
        if (audioMeta.any { durations.containsKey(it.audioName) }) {
            return entry.copy(
                audioMeta = audioMeta.map { meta ->
                    durations[meta.audioName]?.let { meta.copy(audioDuration = it) } ?: meta
                }
            )
        }
        return entry
    }

    /**
     * Requests the file by its last path segment, so "/a/b/rec.m4a" is requested as "rec.m4a",
     * through the repository's image download call. The body is then written to the full audioName
     * path.
     */
    internal suspend fun downloadDiaryAudio(token: String, audioName: String): Boolean {
        val response = diaryRepo.downloadDiaryImages(
            token,
            DiaryMediaRequest(audioName.substringAfterLast("/"))
        )
        val body = response.data
        // A non-success status or a missing body returns false without touching the disk.
        if (response.status != Status.SUCCESS || body == null) {
            return false
        }
        return withContext(Dispatchers.IO) {
            try {
                // Both streams are closed by use, whether the copy completes or throws.
                body.byteStream().use { input ->
                    File(audioName).outputStream().use { output -> input.copyTo(output) }
                }
                true
            } catch (e: Exception) {
                // A partly written file is deleted on failure. It then counts as missing again the
                // next time fetchMissingAudioDurations scans.
                File(audioName).delete()
                false
            }
        }
    }

    fun onEvent(event: DiaryEvents) {
        when (event) {
            is DiaryEvents.OnSearchTextChange -> {
                // The Search click is logged only while searchClicked is false. The update below
                // sets it to true, so later keystrokes are not logged again.
                if (!mutableState.value.searchClicked) eventHelper.buttonClickedEvent(
                    buttonName = "Search",
                    imFrom = "Diary",
                )
                mutableState.update {
                    it.copy(
                        searchText = event.searchText, searchClicked = true,
                    )
                }
                // Clearing the text hides the results without searching. Any non-empty text
                // launches a new search coroutine on every change.
                if (event.searchText == "") {
                    mutableState.update { it.copy(showSearchData = false) }
                } else
                    viewModelScope.launch {
                        filterAndSearch(event)
                    }
            }

            is DiaryEvents.OnDiaryHistoryTabChange -> {
                // No analytics are sent when the change comes from fromShowHistory, or for indexes
                // other than 0 and 1. The index is stored in every case.
                if (!event.fromShowHistory) when (event.selectedIndex) {
                    0 -> {
                        eventHelper.pageVisitEvent(pageName = "Diary", imFrom = "Diary History")
                        eventHelper.buttonClickedEvent(
                            buttonName = "Diary", imFrom = "Diary History",
                        )
                    }

                    1 -> {
                        eventHelper.pageVisitEvent(pageName = "Diary History", imFrom = "Diary")
                        eventHelper.buttonClickedEvent(
                            buttonName = "Diary History", imFrom = "Diary",
                        )
                    }
                }
                mutableState.update {
                    it.copy(
                        selectedTabIndex = event.selectedIndex,
                    )
                }
            }

            DiaryEvents.LoadDiaryPrompts -> {
                viewModelScope.launch {
                    loadDiaryPrompts()
                }
            }

            is DiaryEvents.OnMonthChange -> {
                // Takes the current moment, replaces its month and year, and loads history only if
                // that moment is not in the future. Choosing the month after the current one
                // therefore does nothing.
                val cal = Calendar.getInstance()
                cal.set(Calendar.MONTH, event.currCalendarMonth)
                cal.set(Calendar.YEAR, event.currCalendarYear)

                if (cal.timeInMillis <= System.currentTimeMillis()) {
                    viewModelScope.launch {
                        loadHistoryForMonth(event)
                    }
                }
            }

            is DiaryEvents.OnDiaryTagChange -> {
                mutableState.update { it.copy(selectedDiaryTagIndex = event.selectedIndex) }
            }

            is DiaryEvents.OnDiaryAnswerChange -> {
                // With a null diaryDetailData the safe call leaves it null, so the typed answer is
                // dropped. The title handler behaves the same way.
                mutableState.update { it.copy(diaryDetailData = it.diaryDetailData?.copy(diaryBody = event.answer)) }
            }

            is DiaryEvents.OnDiaryTitleChange -> {
                mutableState.update { it.copy(diaryDetailData = it.diaryDetailData?.copy(diaryTitle = event.title)) }
            }

            is DiaryEvents.OnBlogShared -> {
                viewModelScope.launch { shareBlog(event = event) }
            }

            is DiaryEvents.OnSaveDiary -> {
                // A save goes ahead only when the body or the title has non-blank text, or when
                // there is at least one image or audio clip. A blank title with one image is
                // therefore enough.
                if (mutableState.value.diaryDetailData?.diaryBody?.trim().orEmpty() != "" ||
                    mutableState.value.diaryDetailData?.imageNames?.isNotEmpty() == true ||
                    mutableState.value.diaryDetailData?.audioMeta?.isNotEmpty() == true ||
                    mutableState.value.diaryDetailData?.diaryTitle?.trim().orEmpty() != ""
                ) {
                    mutableState.update {
                        it.copy(
                            isSaving = true
                        )
                    }
                    // Falls back to the prompt question when no title was written
                    val title = if (mutableState.value.diaryDetailData?.diaryTitle != "") {
                        mutableState.value.diaryDetailData?.diaryTitle
                    } else {
                        mutableState.value.diaryDetailData?.diaryQuestion
                    }
                    // The payload is a one-element list holding this entry, turned into JSON and
                    // then encrypted. If there is no detail data, the title comparison above picks
                    // a null title, which becomes "" here.
                    val entryList =
                        DiaryMediaData(
                            question = title ?: "",
                            answer = mutableState.value.diaryDetailData?.diaryBody ?: "",
                            promptThumbnail = mutableState.value.diaryDetailData?.promptThumbnail
                                ?: "",
                            tagName = mutableState.value.diaryDetailData?.diaryType ?: ""
                        )
                    val encrypted: String? =
                        encHelper.encrypt(Gson().toJson(listOf(entryList)))
                    val isMediaJournal =
                        mutableState.value.diaryDetailData?.audioMeta?.isNotEmpty() == true || mutableState.value.diaryDetailData?.imageNames?.isNotEmpty() == true
                    // 63 is used when no prompt id can be read from the detail data.
                    val id = mutableState.value.diaryDetailData?.promptId ?: 63
                    // An entry that never got a journalId of its own is new (as onEvent13 reads it)
                    val isNewDiary = (mutableState.value.diaryDetailData?.journalId ?: 0L) == 0L
                    // The local record starts first: it reads the form, which the server save clears.
                    viewModelScope.launch {
                        saveDiaryRecord(
                            id,
                            encrypted ?: "",
                            event,
                            isMediaJournal,
                        )
                    }
                    viewModelScope.launch { saveDiary(id, encrypted ?: "", event, isMediaJournal) }
                    // diarySaved is set as soon as both coroutines are launched, before either of
                    // them finishes.
                    mutableState.update { it.copy(diarySaved = true, isNewDiary = isNewDiary) }
                } else {
                    // The toast text is passed back through the event's callback, so this view
                    // model shows nothing itself.
                    event.toastText("Write something to save your journal")
                }
            }

            is DiaryEvents.OnDiaryTagSelected -> {
                mutableState.update { it.copy(diaryDetailData = it.diaryDetailData?.copy(diaryType = event.diaryTag)) }
            }

            is DiaryEvents.LoadQuestion -> {
                // A new entry starts unsaved (see DiaryState.diarySaved).
                mutableState.update { it.copy(diarySaved = false) }
                // Analytics labels depend on imFrom, and values other than "Prompt" and "Shuffle"
                // log nothing. The else branch fills the prompt fields straight from the event,
                // clears the thumbnail, and marks the question as already loaded.
                if (event.shouldLoadQuestion) {
                    when (event.imFrom) {
                        "Prompt" -> eventHelper.buttonClickedEvent(
                            buttonName = "Prompts",
                            imFrom = "Diary",
                            subSection = event.promptName
                        )

                        "Shuffle" -> eventHelper.buttonClickedEvent(
                            buttonName = "Shuffle",
                            imFrom = "Diary Answer",
                            subSection = event.promptName
                        )
                    }
                    viewModelScope.launch { loadQuestion(event) }
                } else {
                    mutableState.update {
                        it.copy(
                            questionLoaded = true,
                            diaryDetailData = it.diaryDetailData?.copy(
                                promptId = event.promptId,
                                diaryQuestion = event.promptName,
                                promptThumbnail = "",
                                imageUrl = event.imageUrl,
                            ),
                        )
                    }
                }
            }

            is DiaryEvents.OnDiarySelected -> {
                // Choosing an existing card replaces the whole form with that card. It marks the
                // question as not loaded and the entry as not saved.
                mutableState.update { it.copy(diaryDetailData = event.diaryCardData, questionLoaded = false, diarySaved = false) }
            }

            is DiaryEvents.DiaryRecording -> {
                if (event.isRecording) {
                    eventHelper.buttonClickedEvent(
                        buttonName = "Record",
                        imFrom = "Diary Answer",
                    )

                    // The recorder is created in a coroutine only when none exists, so a later
                    // Record event reuses the same instance.
                    if (audioRecorder == null) viewModelScope.launch {
                        initialiseRecorder(event.context)
                    }
                    audioRecorder?.startRecording()
                } else {
                    audioRecorder?.stopRecording()
                }
            }

            is DiaryEvents.OnDiaryDelete -> {
                eventHelper.buttonClickedEvent(
                    buttonName = "Delete",
                    imFrom = "Diary",
                    subSection = "Diary History",
                )
                // The server delete and the local delete run as separate coroutines, and neither
                // waits for the other.
                viewModelScope.launch {
                    deleteDiary(event)
                }
                viewModelScope.launch {
                    deleteDiaryLocal(event)
                }
            }

            is DiaryEvents.ShowRequestDialog -> {
                if (event.showRequest) mutableState.update {
                    it.copy(
                        showRequestDialog = event.showRequest,
                        requestType = event.requestType,
                    )
                }
                else mutableState.update {
                    it.copy(
                        showRequestDialog = event.showRequest,
                        requestType = event.requestType,
                    )
                }
            }

            is DiaryEvents.ImagePicked -> {
                viewModelScope.launch {
                    pickImage(event)
                }
            }

            is DiaryEvents.CheckAllMediaExist -> {
                viewModelScope.launch {
                    checkAllMediaExist()
                }
            }

            is DiaryEvents.DownloadDiaryImages -> {
                viewModelScope.launch {
                    downloadImages(event)
                }
            }

            is DiaryEvents.DownloadDiaryAudio -> {
                viewModelScope.launch {
                    downloadAudios(event)
                }
            }

            is DiaryEvents.UpdateJournalId -> {
                // An existing entry keeps its id. Missing detail data, or a journalId of 0, gets
                // the current epoch milliseconds instead.
                journalId = if (mutableState.value.diaryDetailData != null) {
                    if (mutableState.value.diaryDetailData!!.journalId == 0L) {
                        System.currentTimeMillis()
                    } else mutableState.value.diaryDetailData!!.journalId
                } else System.currentTimeMillis()
            }

            is DiaryEvents.RemoveImage -> {
                // The image size is read through a file Uri before the removal is launched, so the
                // file is measured before anything touches it.
                val size = getImageSize(event.context, Uri.fromFile(File(event.imagePath)))
                totalMediaBytes = maxOf(0L, totalMediaBytes - size)
                viewModelScope.launch {
                    removeImage(event)
                }
            }

            is DiaryEvents.RemoveAudio -> {
                totalMediaBytes = maxOf(0L, totalMediaBytes - getAudioSize(event.audioPath))
                viewModelScope.launch {
                    removeAudio(event)
                }
            }

            DiaryEvents.LoadPreviousData -> {
                viewModelScope.launch {
                    loadPreviousData()
                }
            }

            DiaryEvents.SyncAllData -> {
                viewModelScope.launch {
                    syncAllData()
                }
            }

            is DiaryEvents.GetAllDiaryTags -> {
                viewModelScope.launch { getAllDiaryTags(event) }
            }

            // The new tag is kept as "title subtitle"
            is DiaryEvents.NewTagSubtitleChange -> {
                // substringBefore returns the whole string when there is no space. So "Work
                // office" with the new subtitle "desk" becomes "Work desk".
                mutableState.update { it.copy(newTag = "${it.newTag.substringBefore(" ", it.newTag)} ${event.newTagSubtitle}") }
            }

            is DiaryEvents.NewTagTitleChange -> {
                // substringAfter also returns the whole string when there is no space. So "Work
                // office" with the new title "Home" becomes "Home office".
                mutableState.update { it.copy(newTag = "${event.newTagTitle} ${it.newTag.substringAfter(" ", it.newTag)}") }
            }

            is DiaryEvents.DeleteDiaryTag -> {
                eventHelper.buttonClickedEvent(
                    buttonName = "Delete Category",
                    imFrom = "Diary",
                    subSection = "Category",
                )
                // The state update happens before the recursive onEvent call. The tag-update
                // coroutine it launches therefore starts with newTag already holding this tag
                // name.
                mutableState.update { it.copy(newTag = event.tagName) }
                onEvent(DiaryEvents.GetAllDiaryTags("Delete"))
            }

            is DiaryEvents.OnEditTagClicked -> {
                // Both fields start as the tag being edited. editTagName keeps the original name
                // while newTag changes with typing.
                mutableState.update { it.copy(newTag = event.tagName, editTagName = event.tagName) }
            }

            is DiaryEvents.ShowImageFullScreen -> {
                mutableState.update {
                    it.copy(
                        imageToDisplay = event.imageUri, showImageFullScreen = event.showImage,
                    )
                }
            }

            // Gives the form a fresh entry with empty media lists and turns off the recording
            // flag. Every other state field stays as it is.
            DiaryEvents.ResetDiaryData -> mutableState.update {
                it.copy(
                    diaryDetailData = DiaryEditData(audioMeta = emptyList(), imageNames = emptyList()),
                    isRecording = false,
                )
            }
            DiaryEvents.LoadBlog -> viewModelScope.launch { loadBlog() }
        }
    }

    // A history category tab was chosen: its position among the tabs shown (categories with
    // entries, and "All") becomes the selected tab.
    fun createNewEntryWithNullID(category: String) {
        // The tabs are the history keys with entries, plus "All" even when it is empty, in map
        // order. With {"All": [], "Work": [], "Love": [x]} the tabs are ["All", "Love"], so "Love"
        // gives 1. An absent category such as "Work" gives -1, which is raised to 0.
        val tabs = mutableState.value.diaryHistoryData
            .filter { it.value.isNotEmpty() || it.key == "All" }.keys.toList()
        mutableState.update { it.copy(selectedTabIndex = tabs.indexOf(category).coerceAtLeast(0)) }
    }

    private suspend fun filterAndSearch(event: DiaryEvents) = diaryViewModelOnEvent2(event)

    private suspend fun loadDiaryPrompts() = DiaryViewModelOnEvent5(this)

    private suspend fun loadHistoryForMonth(event: DiaryEvents) = DiaryViewModelOnEvent6(this, event)()

    private suspend fun shareBlog(event: DiaryEvents) = onBlogShared(event)

    // Sends the entry to the server (encrypted holds the entry list).
    private suspend fun saveDiary(id: Int, encrypted: String, event: DiaryEvents, isMediaJournal: Boolean) =
        onEvent13(id, encrypted, isMediaJournal, event)

    // Keeps the entry in the local database until it is synced.
    private suspend fun saveDiaryRecord(id: Int, encrypted: String, event: DiaryEvents, isMediaJournal: Boolean) =
        onEvent12(id, encrypted, event, isMediaJournal)

    private suspend fun loadQuestion(event: DiaryEvents) = diaryViewModelOnEvent15(event)

    private suspend fun initialiseRecorder(context: Context) =
        level.game.feature_diary.presentation.initialiseRecorder(this, context)

    // Deletes the entry on the server; the local copy goes through deleteDiaryLocal.
    private suspend fun deleteDiary(event: DiaryEvents.OnDiaryDelete) {
        // first suspends until the user data flow emits once. A null uuid is sent as an empty
        // string, the journalId is sent as text, and the repository's result is not used.
        val user = userDataRepository.data.first()
        val jwt = jwtBuilder.createJwt(emptyMap())
        diaryRepo.deleteDiary(jwt, DiaryDeleteRequest(journalId = event.item.journalId.toString(), userId = user.uuid.orEmpty()))
    }

    private suspend fun deleteDiaryLocal(event: DiaryEvents) = diaryViewModelOnEvent18(event)

    private suspend fun pickImage(event: DiaryEvents) = diaryViewModelOnEvent21(event)

    private suspend fun checkAllMediaExist() = DiaryViewModelOnEvent63(this)

    private suspend fun downloadImages(event: DiaryEvents) = downloadDiaryImagesFor(event)

    private suspend fun downloadAudios(event: DiaryEvents) = downloadDiaryAudiosFor(event)

    private fun removeImage(event: DiaryEvents) = removeDiaryImage(event)

    private fun removeAudio(event: DiaryEvents) = removeDiaryAudio(event)

    private suspend fun loadPreviousData() = syncOldDiaryEntries()

    private suspend fun syncAllData() = syncAsyncDiaries()

    private suspend fun getAllDiaryTags(event: DiaryEvents) = updateDiaryTags(event)

    private suspend fun loadBlog() = DiaryViewModelOnEvent36(viewModelScope, this)

    override fun onCleared() {
        super.onCleared()
        try {
            // The safe call skips a recorder that was never created. Any exception from release is
            // swallowed, so clearing the view model does not throw from here.
            audioRecorder?.recorder?.release()
        } catch (_: Exception) {

        }
    }
}
