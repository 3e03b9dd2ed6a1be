/*
 * Backs the mantra meditation screen. One MantraScreenState lives in a private MutableStateFlow
 * and is exposed read-only as uiState. Every UI action arrives through onEvents, which either
 * updates that state at once or launches a coroutine in viewModelScope that calls a repository or
 * helper and writes the result back. Loading builds the mantra list with an inserted add entry, a
 * per-id download map and the category chips. A custom mantra is built up over several events
 * (recording, image pick, name and script edits), and SubmitCustomMantra reads all of that state
 * to create or edit it on the server.
 */
package level.game.feature_mantra_meditation.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_mantra_meditation.domain.AudioMeta
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.feature_mantra_meditation.domain.MantraRepo
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.DownloadHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.getAudioSize
import level.game.level_core.extensions.getImageSize
import level.game.level_core.extensions.saveCompressedImageToFile
import level.game.level_core.helpers.AudioRecorder
import level.game.level_core.networking.Status
import level.game.level_core.use_cases.ActivityFavoriteUseCase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MantraViewModel(
    private val mantraRepo: MantraRepo,
    private val jwtBuilder: JwtBuilder,
    private val  dataPreferencesManager: DataPreferencesManager,
    private val userRepository: UserDataRepository,
    private val favoriteHelper: ActivityFavoriteUseCase,
    private val downloadHelper: DownloadHelper,
    private val urlShareHelper: UrlShareHelper
): ViewModel() {




    /**
     * Stays null until the first ToggleRecording that starts a recording, which builds it through
     * initialiseRecorder. DeleteRecording and onCleared use it only through safe calls, so they
     * work whether or not it exists.
     */
    private var recorder: AudioRecorder?=null

    /**
     * Every writer goes through update or copy, so observers of uiState always receive a whole new
     * snapshot rather than a mutated one.
     */
    private val state = MutableStateFlow(MantraScreenState())
    val uiState: StateFlow<MantraScreenState> = state.asStateFlow()


    init {
        setUpVariables()
    }

    /**
     * Restores the bead count and the chanting choice from preferences, so selections made through
     * BeadSelected and ToggleChanting survive a new ViewModel instance. repeatCount is written to
     * preferences but is not read back here.
     */
    private fun setUpVariables(){
        state.update { it.copy(
            selectedBead = dataPreferencesManager.beadCount,
            chantMeditation = dataPreferencesManager.guided
        ) }
    }


    /**
     * Suspends until userRepository.data emits its first value, then builds the recorder. For that
     * reason it is only called from inside a coroutine in ToggleRecording.
     */
    private suspend fun initialiseRecorder(context: Context){
        val userResponse = userRepository.data.first()
        recorder = AudioRecorder(
            context = context,
            callback = object : AudioRecorder.AudioRecordCallback{
                // Fires when recording begins, so isRecording is set from the recorder's side as
                // well as by ToggleRecording.
                override fun onRecordingStarted(filePath: String) {
                    state.update { it.copy(
                        isRecording = true
                    ) }
                }

                // The file's size decides whether the take is kept. Only a file of at most 10 *
                // 1024 * 1024 = 10,485,760 bytes becomes the audioMeta used by SubmitCustomMantra.
                // A larger file leaves audioMeta and isRecording unchanged.
                override fun onRecordingFinished(filePath: String, duration: Long) {
                    val mSize = getAudioSize(filePath)

                    if(mSize <= 10L * 1024 * 1024){
                        state.update { it.copy(
                            isRecording = false,
                            audioMeta = AudioMeta(filePath = filePath, durationInSeconds = duration)
                        ) }
                    }

                }

            },
            audioFilePrefix = "mantraAudio"
        )
    }


    /**
     * Single entry point for the screen. Synchronous branches return after one state update, while
     * network, file and database work runs in viewModelScope and is cancelled when the ViewModel
     * is cleared.
     */
    fun onEvents(events: MantraEvents){
        when(events){
            is MantraEvents.LoadMantraData -> {
                // The spinner is switched on before the coroutine starts. Every exit path below
                // switches it off again.
                state.update { it.copy(isLoading = true) }

                viewModelScope.launch {

                    // Activity type 24 is the value passed with every mantra call in this class,
                    // including share and favorite calls.
                    val jwt = jwtBuilder.createJwt(
                        mapOf(
                            "activity_type" to 24
                        )
                    )

                    val response = mantraRepo.getMantras(jwt)
                    if (response.status==Status.SUCCESS && response.data==null) {
                        state.update { it.copy(isLoading = false) }
                        return@launch
                    }
                    if (response.status!=Status.SUCCESS || response.data?.results.isNullOrEmpty()) {
                        state.update { it.copy(isLoading = false) }
                        return@launch
                    }

                    // Copied into a mutable list so that the add placeholder can be inserted
                    // without touching the response.
                    val list  = response.data?.results?.toMutableList() ?: mutableListOf()
                    // Finds where the selected mantra sits. An id that is not found gives -1, and
                    // coerceAtLeast turns it into 0. Example: with five results and the selected
                    // id at index 2, the add entry lands at index 3. With an unknown id it lands
                    // at index 1. The list is non-empty here, so index + 1 never exceeds its size.
                    val index = list.indexOfFirst { it.data?.id == events.selectedId }.coerceAtLeast(0)

                    list.add(index+1, MantraData(isAdd = true))

                    // Seeds one entry per mantra that has data. Entries whose data is null, such
                    // as the inserted add entry, are skipped. A mantra with any stored download
                    // state starts as DownloadFinished, and one without starts as NotDownloaded.
                    val downloadMap = emptyMap<Int, DownloadProgress>().toMutableMap()
                    list.map { it.data }.onEach { activityResponse ->
                        if(activityResponse!=null){
                            downloadMap[activityResponse.id] =
                                if (downloadHelper.getInitialDownloadState(activityId = activityResponse.id) == null) DownloadProgress.NotDownloaded
                                else DownloadProgress.DownloadFinished
                        }
                    }

                    // Blank categories are dropped. The two fixed chips always come first, and
                    // distinct keeps only the first occurrence of each name. For example,
                    // categories Peace, Peace and Focus give All, My Mantras, Peace, Focus.
                    val categories = list.mapNotNull { it.data?.category }.filter { it.isNotEmpty() }

                    state.update {
                        it.copy(
                            isLoading = false,
                            mantraData = list,
                            mantraStats = response.data?.stats,
                            mantraCategories = (listOf("All", "My Mantras") + categories).distinct(),
                            selectedCategory = "All",
                            downloadMap = downloadMap
                        )
                    }


                }
            }
            // Both lines flip the same old value, so the stored preference and the state end up
            // equal.
            MantraEvents.ToggleChanting -> {
                dataPreferencesManager.guided = !state.value.chantMeditation
                state.update { it.copy(chantMeditation = !state.value.chantMeditation) }
            }
            is MantraEvents.ShareMantra -> {
                // The user record is awaited only to supply the referral code. A null activity
                // shares nothing.
                viewModelScope.launch {
                    val user = userRepository.data.first()
                    events.activity?.let{activity->
                        urlShareHelper.shareActivityLink(
                            activityType = 24,
                            category = activity.category ?: "",
                            activityId = activity.id.toString(),
                            activityName = activity.name ?: "",
                            referralCode = user.referal_code ?: "",
                            imageUrl = activity.insideImage ?: ""
                        )
                    }
                }
            }
            is MantraEvents.StartDownloadImmediately -> {
                // Unlike OnDownload, this skips the availability check and starts the download at
                // once. Each progress emission replaces only this mantra's entry.
                viewModelScope.launch {
                    downloadHelper.startDownload(
                        activity = events.mantra,
                        section = "Mind",
                        context = events.context
                    ).collect{progress ->
                        state.update {
                            // The map is copied inside update, from the state passed in. Each
                            // emission therefore builds on the newest map, not on a stale
                            // snapshot.
                            val tempMap = it.downloadMap.toMutableMap()
                            tempMap[events.mantra.id] = progress
                            it.copy(
                                downloadMap = tempMap
                            )
                        }
                    }

                }
            }
            is MantraEvents.EditMantra -> {
                viewModelScope.launch {
                    // Looks in the already loaded list first. The server is asked only when no
                    // list has been loaded yet. A loaded list without this id leaves mantra null,
                    // and nothing is changed.
                    var mantra = state.value.mantraData?.find { it.data?.id == events.id }

                    if(state.value.mantraData==null){
                        val jwt = jwtBuilder.createJwt(
                            mapOf(
                                "activity_type" to 24
                            )
                        )
                         mantraRepo.getMantras(jwt).data?.results?.let { list ->
                             mantra = list.find { it.data?.id == events.id }
                        }
                    }

                    // Fills the editor fields from the stored mantra. mantraEditId becomes
                    // positive, which switches SubmitCustomMantra to its edit request.
                    mantra?.data?.let {mantraResponse ->
                        state.update {
                            it.copy(
                                audioMeta= AudioMeta(
                                    filePath = mantraResponse.activityUrl ?: "",
                                    // Kept in ms like a recording's (submit divides by 1000)
                                    durationInSeconds = (mantraResponse.timeInSeconds ?: 0) * 1000L
                                ),
                                customMantraUri = mantraResponse.thumbnailSmUrl ?: "",
                                mantraEditId = mantraResponse.id,
                                mantraScript = mantra?.script?.english ?: "",
                                mantraName = mantraResponse.name ?: ""
                            )
                        }
                    }


                }
            }
            is MantraEvents.OnDeleteCLicked -> {
                // The local file is deleted first, and then this mantra's entry is reset to
                // NotDownloaded. A null activityResponse does nothing.
                viewModelScope.launch {
                    events.activityResponse?.let {activityResponse->
                        downloadHelper.deleteDownloadedActivity(
                            activityResponse.id,
                            activityResponse.name?:"",
                            events.context
                        )
                        // This copy starts from state.value read at this moment, not from the
                        // value passed into update.
                        val tempMap = state.value.downloadMap.toMutableMap()
                        tempMap[activityResponse.id] = DownloadProgress.NotDownloaded
                        state.update {
                            it.copy(
                                downloadMap = tempMap
                            )
                        }
                    }
                }
            }
            is MantraEvents.OnDownload -> {
                viewModelScope.launch {
                    // Only CanDownload starts a download and tracks progress in downloadMap. The
                    // other outcomes hand control back to the screen through the event's
                    // callbacks, passing along the count where the response has one.
                    when(val response = downloadHelper.getCanDownloadResponse()){
                        is DownloadAvailabilityOptions.CanDownload -> {
                            downloadHelper.startDownload(
                                activity = events.mantra,
                                section = "Mind",
                                context = events.context
                            ).collect{progress ->
                                state.update {
                                    val tempMap = it.downloadMap.toMutableMap()
                                    tempMap[events.mantra.id] = progress
                                    it.copy(
                                        downloadMap = tempMap
                                    )
                                }
                            }
                        }
                        is DownloadAvailabilityOptions.LimitExhausted -> {
                            events.onLimitExhausted(response.count)
                        }
                        DownloadAvailabilityOptions.NotAPremiumUser -> {
                            events.notAPremiumUser()

                        }
                        is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
                            events.onFirstDownload(response.count)
                        }
                    }
                }
            }
            is MantraEvents.ShareSheet -> {
                viewModelScope.launch {
                    val user = userRepository.data.first()
                    // The picture is rendered to a bitmap first, and that image is shared along
                    // with the activity's category, name and id.
                    val picture = urlShareHelper.createBitmapFromPicture(events.picture)
                    urlShareHelper.shareActivityImage(
                        category = events.activity?.category ?: "",
                        activityName = events.activity?.name ?: "",
                        activityText = "DigiMala",
                        activityId = events.activity?.id.toString(),
                        bitmap = picture
                    )
                }
            }
            is MantraEvents.DeleteDownloadedMantra -> {
                viewModelScope.launch {
                    // The server delete uses a token carrying both the activity type and the
                    // mantra id. The loaded list is filtered only after a SUCCESS status, so a
                    // failed call leaves the list as it was.
                    val jwt = jwtBuilder.createJwt(
                        mapOf(
                            "activity_type" to 24,
                            "id" to events.mantraId
                        )
                    )

                    val response = mantraRepo.deleteMantra(jwt)

                    if(response.status==Status.SUCCESS){
                        state.update {
                            it.copy(
                                mantraData = state.value.mantraData?.filterNot { it.data?.id == events.mantraId }
                            )
                        }
                    }
                }
            }
            // Stops any running take, deletes the audio file at the current path and resets
            // audioMeta. The empty AudioMeta makes SubmitCustomMantra refuse to submit until a new
            // recording exists.
            MantraEvents.DeleteRecording -> {
                recorder?.stopRecording()
                val file = File(state.value.audioMeta.filePath?:"")
                file.delete()
                state.update { it.copy(
                    isRecording = false,
                    audioMeta = AudioMeta()
                ) }
            }
            is MantraEvents.SelectCategory -> {
                state.update { it.copy(
                    selectedCategory = events.category
                ) }
            }
            is MantraEvents.ToggleExampleAudio -> {
                state.update { it.copy(
                    exampleAudioPlaying = events.isPlaying
                ) }
            }
            is MantraEvents.CheckFavorite -> {
                viewModelScope.launch {
                    // The result is stored per mantra id in favoriteMap, so several mantras can
                    // hold their favorite flags at the same time.
                    val response = favoriteHelper.checkIfActivityIsFavorite(
                        activityId = events.mantraId.toString(),
                        activityType = 24,
                        seriesID = ""
                    )
                    val map = state.value.favoriteMap.toMutableMap()
                    map[events.mantraId] = response
                    state.update {
                        it.copy(
                            favoriteMap = map
                        )
                    }
                }
            }
            is MantraEvents.ToggleFavorite -> {
                viewModelScope.launch {
                    // Whatever the helper returns after toggling is stored for this id, in the
                    // same map that CheckFavorite fills.
                    val response = favoriteHelper.addOrRemoveActivityFromFavorites(
                        activityId = events.mantraId.toString(),
                        activityType = "24",
                        seriesID = "",
                        activityName = events.mantraName
                    )
                    val map = state.value.favoriteMap.toMutableMap()
                    map[events.mantraId] = response
                    state.update {
                        it.copy(
                            favoriteMap = map
                        )
                    }
                }
            }
            is MantraEvents.RepeatSelected -> {
                // Persisted and mirrored into state, the same way BeadSelected does it below.
                dataPreferencesManager.repeatCount = events.count
                state.update { it.copy(
                    repeatCount = events.count
                ) }
            }
            is MantraEvents.ToggleRecording -> {
                viewModelScope.launch {
                    // Stopping needs no recorder to exist. Starting builds one lazily on first
                    // use. After either path, isRecording takes the requested value.
                    if(!events.isRecording){
                        recorder?.stopRecording()
                    }else{
                        if(recorder==null){
                            initialiseRecorder(context = events.context)
                        }
                        recorder?.startRecording()
                    }
                    state.update { it.copy(
                        isRecording = events.isRecording
                    ) }
                }
            }
            is MantraEvents.BeadSelected -> {
                dataPreferencesManager.beadCount = events.bead
                state.update { it.copy(
                    selectedBead = events.bead
                ) }
            }
            is MantraEvents.ImagePicked -> {
                // A null uri is ignored. The timestamp in the file name gives every pick its own
                // file.
                events.uri?.let {uri->
                    viewModelScope.launch {
                        val path = saveCompressedImageToFile(
                            context = events.context,
                            uri = uri,
                            _fileName = "mantraImage_${System.currentTimeMillis()}",
                            524288
                        )

                        val imageSize = getImageSize(
                            context = events.context,
                            uri = uri
                        )


                        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. Above it, the failure
                        // callback runs and customMantraUri keeps its previous value.
                        if(imageSize > (10 * 1024 * 1024)){
                            events.onFailure("Image size should be less than 1MB")
                            return@launch
                        }


                        state.update { it.copy(
                            customMantraUri = path
                        ) }
                    }
                }
            }
            is MantraEvents.NameChange -> {
                state.update { it.copy(
                    mantraName = events.name
                ) }
            }
            is MantraEvents.ScriptChange -> {
                state.update { it.copy(
                    mantraScript = events.script
                ) }
            }
            is MantraEvents.SubmitCustomMantra -> {
                // Checked before any network work. Example: 999 ms passes this check but is sent
                // below as 999 / 1000 = 0 seconds.
                if(state.value.audioMeta.durationInSeconds <= 0 ){
                    events.submit("Please add an audio recording")
                    return
                }
                state.update { it.copy(
                    isLoading = true
                ) }
                viewModelScope.launch {
                    // A mantraEditId of zero or less means a new mantra. A positive id, set by
                    // EditMantra, adds "id" to the token so the server edits that mantra.
                    // Otherwise the two tokens are built the same way.
                    val jwt = if(state.value.mantraEditId<=0)
                        jwtBuilder.createJwt(
                            mapOf(
                                "activity_type" to 24,
                                "name" to state.value.mantraName,
                                "content_script" to state.value.mantraScript,
                               "time_in_seconds" to (state.value.audioMeta.durationInSeconds/1000),
                            )
                        )
                    else jwtBuilder.createJwt(
                        mapOf(
                            "activity_type" to 24,
                            "name" to state.value.mantraName,
                            "content_script" to state.value.mantraScript,
                            "time_in_seconds" to (state.value.audioMeta.durationInSeconds/1000),
                            "id" to state.value.mantraEditId
                        )
                    )

                    val mantraImage = state.value.customMantraUri
                    val audioFile = state.value.audioMeta.filePath ?: ""

                    // These existence checks decide which parts are attached below. An edit that
                    // still points at a remote URL fails them.
                    val mantraImageFile = File(mantraImage).exists()
                    val audioDir = File(audioFile).exists()

                    // The part name is the last path segment with an extension appended. For
                    // example, a path ending in mantraAudio42 is uploaded as mantraAudio42.mp3.
                    val actPart = MultipartBody.Part.createFormData(
                        "activity_url",
                        audioFile.substringAfterLast("/") + ".mp3",
                        File(audioFile).asRequestBody("audio/mpeg".toMediaType()),
                    )

                    val picPart = MultipartBody.Part.createFormData(
                        "thumbnail_new_url",
                        mantraImage.substringAfterLast("/") + ".jpg",
                        File (mantraImage).asRequestBody("image/jpeg".toMediaType()),
                    )



                   // The multipart request is used when at least one local file exists, and a
                   // missing file is sent as null. With neither file present, only the token is
                   // sent.
                   val addingResponse =  if(audioDir || mantraImageFile) {
                            mantraRepo.saveNewMantra(
                                jwtToken = jwt,
                                audioFile = if (!audioDir) null else actPart,
                                imageFile = if (!mantraImageFile) null else picPart
                            )
                    }else mantraRepo.saveWithoutMultiPart(jwt)

                    // An empty message passed to submit signals success to the screen.
                    if(addingResponse.status==Status.SUCCESS){
                        events.submit("")
                        state.update { it.copy(
                            isLoading = false
                        ) }
                    }else if(addingResponse.status.ordinal==1){
                        // the status right after SUCCESS marks a failed request
                        events.submit("Please try again later")
                        state.update { it.copy(
                            isLoading = false
                        ) }
                    }
                }

            }
        }
    }

    /**
     * The recorder exists only if a recording was ever started, so a null recorder skips the
     * release.
     */
    override fun onCleared() {
        super.onCleared()
        try{
            recorder?.recorder?.release()
        }catch (e: Exception){
            // a failed release is ignored
        }
    }
}
