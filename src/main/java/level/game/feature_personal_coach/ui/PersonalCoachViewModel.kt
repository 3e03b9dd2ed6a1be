/*
 * Drives the personal coach chat screen: it loads a daily start page and the list of past
 * conversations, sends questions and shows the coach's replies, and writes recognised speech into
 * the message field. All screen state lives in one immutable PersonalCoachUiState held in
 * uiStateFlow, and each change replaces it through update and copy. Each network call first turns
 * a payload map into a JWT with jwtBuilder and passes that to repo. The result's status then picks
 * a success branch or a fallback that clears the loading flags. sendJob and suggestionsJob keep
 * the running send and suggestion-delay coroutines so that later actions can cancel them.
 */
package level.game.feature_personal_coach.ui

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_personal_coach.domain.PersonalCoachRepo
import level.game.feature_personal_coach.ui.events.ChatDisplayItem
import level.game.feature_personal_coach.data.models.CoachSuggestion
import level.game.feature_personal_coach.ui.events.CoachScreenState
import level.game.feature_personal_coach.ui.events.MessageStatus
import level.game.feature_personal_coach.ui.events.MicPermissionPrompt
import level.game.feature_personal_coach.ui.events.PersonalCoachUiState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.User
import level.game.level_core.extensions.SpeechRecognitionManager
import level.game.level_core.networking.Status

/**
 * Coroutines here run in viewModelScope and end when the ViewModel is cleared, but the speech
 * recognizer is not tied to that scope, so onCleared stops it separately.
 */
class PersonalCoachViewModel(
    private val repo: PersonalCoachRepo, private val userDataRepository: UserDataRepository,
    private val jwtBuilder: JwtBuilder,
    private val speechRecognitionManager: SpeechRecognitionManager
) : ViewModel() {

    /**
     * Holds the latest user from userDataRepository; buildGreeting reads the name from here, so a
     * greeting built before the first emission uses the default User().
     */
    val userFlow = MutableStateFlow(User())
    /**
     * Only this class and its module write here; the screen reads uiState. Writes use update with
     * copy, so each coroutine applies its change to the newest state instead of to a stale
     * snapshot.
     */
    internal val uiStateFlow = MutableStateFlow(PersonalCoachUiState())
    val uiState: StateFlow<PersonalCoachUiState> = uiStateFlow.asStateFlow()

    // UI related state
    val expandedState = mutableStateOf(false)

    private var retryCount = 0
    /**
     * The coroutine of the latest sendChatMessage. A new send, opening a history conversation, or
     * reloadCoachToday cancels it so an older reply cannot land in the new context.
     */
    private var sendJob: Job? = null
    /**
     * The 2-second reveal delay from toggleSuggestions; cancelling it keeps suggestions from
     * popping up after they were closed or a new message was sent.
     */
    private var suggestionsJob: Job? = null

    init {
        val selectedImageUris = mutableStateListOf<Uri>()
        val images = mutableStateListOf<String>()
        // Collects user data for the ViewModel's whole life. The first emission loads today's
        // start page and the history, and every later emission only rebuilds the title and reloads
        // the history.
        viewModelScope.launch {
            var isFirstLoad = true
            userDataRepository.data.collect {
                userFlow.value = it
                // isFirstLoad is local to this collector, so getCoachToday runs once per ViewModel
                // from here; reloadCoachToday is the only other caller.
                if (isFirstLoad) {
                    isFirstLoad = false
                    // Launched as its own coroutine so the collector is not held up while the
                    // today request is in flight; loadChatHistory below therefore runs in parallel
                    // with it.
                    viewModelScope.launch {
                        // The greeting is set before the request so the header shows it while
                        // isTodayLoading is true.
                        uiStateFlow.update {
                            it.copy(
                                isTodayLoading = true,
                                title = buildGreeting()
                            )
                        }
                        val jwt = jwtBuilder.createJwt(emptyMap())

                        val res = repo.getCoachToday(jwt)
                        when (res.status) {
                            Status.SUCCESS -> {
                                // A success without data only ends the loading state; screen
                                // state, quote and objects stay as they were.
                                val data = res.data ?: run {
                                    uiStateFlow.update { it.copy(isTodayLoading = false) }
                                    return@launch
                                }
                                // The start page's conversationId comes from this response, so a
                                // first question asked from it continues that conversation.
                                uiStateFlow.update {
                                    it.copy(
                                        isTodayLoading = false,
                                        screenState = CoachScreenState.INITIAL,
                                        conversationId = data.conversationId,
                                        title = buildGreeting(),
                                        quote = data.quote,
                                        todayObjects = data.objects
                                    )
                                }
                            }

                            else -> {
                                uiStateFlow.update { it.copy(isTodayLoading = false) }
                            }
                        }
                    }
                    loadChatHistory()
                } else {
                    // On later emissions, such as a changed user name, the title becomes the
                    // greeting again whatever screen is showing, and the history is fetched again.
                    uiStateFlow.update {
                        it.copy(
                            title = buildGreeting()
                        )
                    }
                    loadChatHistory()
                }
            }
        }
    }

    /**
     * Uses the device's local hour: 0–11 morning, 12–15 afternoon, 16–23 evening. For example,
     * 15:59 gives hour 15 and "Good Afternoon", while 16:00 gives "Good Evening".
     */
    private fun buildGreeting(): String {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val greeting = when (hour) {
            in 0..11 -> "Good Morning"
            in 12..15 -> "Good Afternoon"
            else -> "Good Evening"
        }
        // Only the first space-separated word is used: "First Last" becomes "First". A null name,
        // an empty name, or one starting with a space yields "", so only the greeting is returned.
        val name = userFlow.value.name?.split(" ")?.firstOrNull().orEmpty()
        return if (name.isNotEmpty()) "$greeting $name" else greeting
    }

    fun hideHistory() {
        uiStateFlow.update { it.copy(isHistoryVisible = false) }
    }

    /**
     * The loading flag is set synchronously, so the screen shows it before the request starts. On
     * failure the previous history list is kept.
     */
    fun loadChatHistory() {
        uiStateFlow.update { it.copy(isHistoryLoading = true) }
        viewModelScope.launch {
            val jwt = jwtBuilder.createJwt(emptyMap())
            val res = repo.getChatHistory(jwt)
            when (res.status) {
                Status.SUCCESS -> {
                    // A success with null data empties the history rather than keeping the old
                    // list.
                    val list = res.data?.conversations ?: emptyList()
                    uiStateFlow.update {
                        it.copy(
                            chatHistory = list,
                            isHistoryLoading = false
                        )
                    }
                }

                else -> {
                    uiStateFlow.update { it.copy(isHistoryLoading = false) }
                }
            }
        }
    }

    /**
     * Cancels any send and suggestion delay first, then clears the chat and shows the
     * finding-recommendation state until the stored messages arrive. This request is not kept in
     * sendJob, so a later send does not cancel it.
     */
    fun onHistoryConversationClicked(conversationId: String, title: String) {
        sendJob?.cancel()
        suggestionsJob?.cancel()
        uiStateFlow.update {
            it.copy(
                screenState = CoachScreenState.FINDING_RECOMMENDATION,
                conversationId = conversationId,
                title = title,
                chatItems = emptyList(),
                suggestions = emptyList(),
                isWriting = true,
                isSuggestionsVisible = false,
                isSuggestionsThinking = false,
                isNewChat = false,
                isHistoryVisible = false
            )
        }
        viewModelScope.launch {
            // The send endpoint is reused: an empty question with is_history true and the chosen
            // conversation_id asks for that conversation's messages.
            val payload = mapOf(
                "conversation_id" to conversationId,
                "question" to "",
                "is_history" to true
            )
            val jwt = jwtBuilder.createJwt(payload)

            val res = repo.sendCoachChatV2(jwt)
            when (res.status) {
                Status.SUCCESS -> {
                    val data = res.data
                    if (data != null) {
                        // Each stored message becomes at most two bubbles: the user's question,
                        // only if non-empty, and then the coach's reply. For example, three
                        // messages whose first question is empty give five items.
                        val chatItems = data.messages.flatMap { message ->
                            buildList {
                                if (message.question.isNotEmpty()) {
                                    add(
                                        ChatDisplayItem(
                                            message = message.question,
                                            timestamp = message.timestamp,
                                            isUser = true
                                        )
                                    )
                                }
                                add(
                                    ChatDisplayItem(
                                        isUser = false,
                                        message = message.replyMessage,
                                        recommendations = message.recommendations?.filter { it.id > 0 },
                                        timestamp = message.timestamp
                                    )
                                )
                            }
                        }
                        uiStateFlow.update {
                            it.copy(
                                screenState = CoachScreenState.CHAT,
                                conversationId = data.conversationId,
                                title = data.title ?: "",
                                chatItems = chatItems,
                                suggestions = data.suggestions ?: emptyList(),
                                isWriting = false
                            )
                        }
                    } else {
                        uiStateFlow.update { it.copy(screenState = CoachScreenState.CHAT, isWriting = false) }
                    }
                }

                else -> {
                    // The whole chat is replaced by one error bubble without FAILED status and
                    // without a user question before it, so onRetryMessage on it finds no question
                    // and does nothing.
                    uiStateFlow.update {
                        it.copy(
                            screenState = CoachScreenState.CHAT,
                            chatItems = listOf(
                                ChatDisplayItem(
                                    message = "Something went wrong. Please try again.",
                                    isUser = false
                                )
                            ),
                            isWriting = false
                        )
                    }
                }
            }
        }
    }

    /**
     * A silent refresh: no loading flag and no job is cancelled. It is skipped with no
     * conversation id and on the start page. The screen check matters because the today response
     * already fills conversationId there.
     */
    fun refreshCurrentConversation() {
        val currentConversationId = uiStateFlow.value.conversationId
        val currentScreenState = uiStateFlow.value.screenState
        if (currentConversationId.isEmpty() || currentScreenState == CoachScreenState.INITIAL) return

        viewModelScope.launch {
            val payload = mapOf(
                "conversation_id" to currentConversationId,
                "question" to "",
                "is_history" to true
            )
            val jwt = jwtBuilder.createJwt(payload)

            val res = repo.sendCoachChatV2(jwt)
            when (res.status) {
                Status.SUCCESS -> {
                    val data = res.data
                    if (data != null) {
                        // Same mapping as when opening a history conversation: an optional user
                        // bubble, then the reply with positive-id recommendations.
                        val chatItems = data.messages.flatMap { message ->
                            buildList {
                                if (message.question.isNotEmpty()) {
                                    add(
                                        ChatDisplayItem(
                                            message = message.question,
                                            timestamp = message.timestamp,
                                            isUser = true
                                        )
                                    )
                                }
                                add(
                                    ChatDisplayItem(
                                        isUser = false,
                                        message = message.replyMessage,
                                        recommendations = message.recommendations?.filter { it.id > 0 },
                                        timestamp = message.timestamp
                                    )
                                )
                            }
                        }
                        // Only title, messages and suggestions are replaced; screen state,
                        // conversationId and isWriting stay as they are. A failure or null data
                        // changes nothing.
                        uiStateFlow.update {
                            it.copy(
                                title = data.title ?: "",
                                chatItems = chatItems,
                                suggestions = data.suggestions ?: emptyList()
                            )
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * For a new question (isReply false), the user bubble is shown before the request and only the
     * coach's answer is appended afterwards. For a reply, no bubble is added, the current screen
     * stays, no typing indicator is shown, and the payload carries no conversation_id.
     */
    fun sendChatMessage(message: String, isReply:Boolean) {
        val currentDataForValues = uiStateFlow.value.conversationId
        sendJob?.cancel()
        suggestionsJob?.cancel()
        sendJob = viewModelScope.launch {
            // State is read inside the coroutine, after the previous send was cancelled, so the
            // new bubble is added to the latest list.
            val currentData = uiStateFlow.value
            val updatedItems = currentData.chatItems.toMutableList().apply {
                if (!isReply) {
                    // The local bubble's timestamp is the current time in UTC with milliseconds
                    // and a literal Z suffix, so it has the same form whatever the device's time
                    // zone.
                    val timestampFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }
                    add(
                        ChatDisplayItem(
                            message = message,
                            timestamp = timestampFormat.format(Date()),
                            isUser = true
                        )
                    )
                }
            }
            val nextState = if (isReply) currentData.screenState else CoachScreenState.FINDING_RECOMMENDATION

            // The message field is cleared here for both kinds of send, and open or pending
            // suggestions are hidden.
            uiStateFlow.update {
                it.copy(
                    isWriting = !isReply,
                    currentWrittenMessage = "",
                    screenState = nextState,
                    chatItems = updatedItems,
                    isSuggestionsVisible = false,
                    isSuggestionsThinking = false,
                    isReply = isReply
                )
            }

            val payloadMap = mutableMapOf<String, Any>(
                "question" to message,
                "is_history" to false,
                "is_reply" to isReply
            )
             // Only a new question names the conversation; an empty id is sent as is when no
             // conversation exists yet.
             if(!isReply) payloadMap["conversation_id"] = currentData.conversationId

            val jwt = jwtBuilder.createJwt(payloadMap)

            val res = repo.sendCoachChatV2(jwt)
            res.status.toString()
            when (res.status) {
                Status.SUCCESS -> {
                    val data = res.data
                    if (data != null) {
                        // The list is read again from state rather than reusing updatedItems, so
                        // changes made while the request ran are kept.
                        val latestItems = uiStateFlow.value.chatItems.toMutableList()
                        // Only the last returned message's reply is appended; its question is not,
                        // because the user bubble was already added before the request.
                        val chatMsg = data.messages.lastOrNull()
                        if (chatMsg != null) {
                            latestItems.add(
                                ChatDisplayItem(
                                    isUser = false,
                                    message = chatMsg.replyMessage,
                                    recommendations = chatMsg.recommendations?.filter { it.id > 0 },
                                    timestamp = chatMsg.timestamp
                                )
                            )
                        }
                        // The server's conversationId replaces the current one, which gives a new
                        // chat its id, and isNewChat is cleared after the first answer.
                        uiStateFlow.update {
                            it.copy(
                                screenState = CoachScreenState.CHAT,
                                conversationId = data.conversationId,
                                title = data.title ?: "",
                                chatItems = latestItems,
                                suggestions = data.suggestions ?: emptyList(),
                                isWriting = false,
                                isNewChat = false
                            )
                        }
                    } else {
                        uiStateFlow.update { it.copy(screenState = CoachScreenState.CHAT, isWriting = false) }
                    }
                }

                else -> {
                    // The error bubble is appended and marked FAILED; onRetryMessage removes it
                    // together with the nearest user question before it.
                    val currentItems = uiStateFlow.value.chatItems.toMutableList().apply {
                        add(
                            ChatDisplayItem(
                                message = "Something went wrong. Please try again.",
                                isUser = false,
                                status = MessageStatus.FAILED
                            )
                        )
                    }
                    uiStateFlow.update {
                        it.copy(
                            screenState = CoachScreenState.CHAT,
                            chatItems = currentItems,
                            isWriting = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets to a fresh start page: jobs and voice input are stopped, and the conversation and
     * chat are cleared with isNewChat true. conversationId stays empty until the today response
     * arrives.
     */
    fun reloadCoachToday() {
        sendJob?.cancel()
        suggestionsJob?.cancel()
        stopVoiceInput()
        uiStateFlow.update {
            it.copy(
                isWriting = false,
                currentWrittenMessage = "",
                screenState = CoachScreenState.INITIAL,
                conversationId = "",
                chatItems = emptyList(),
                suggestions = emptyList(),
                isSuggestionsVisible = false,
                isSuggestionsThinking = false,
                isNewChat = true,
                isHistoryVisible = false
            )
        }
        viewModelScope.launch {
            // Unlike the clearing above, the loading flag and greeting are set inside the
            // coroutine, just before the request.
            uiStateFlow.update {
                it.copy(
                    isTodayLoading = true,
                    title = buildGreeting()
                )
            }
            val jwt = jwtBuilder.createJwt(emptyMap())
            val res = repo.getCoachToday(jwt)
            when (res.status) {
                Status.SUCCESS -> {
                    val data = res.data ?: run {
                        uiStateFlow.update { it.copy(isTodayLoading = false) }
                        return@launch
                    }
                    uiStateFlow.update {
                        it.copy(
                            isTodayLoading = false,
                            screenState = CoachScreenState.INITIAL,
                            conversationId = data.conversationId,
                            title = buildGreeting(),
                            quote = data.quote,
                            todayObjects = data.objects
                        )
                    }
                }

                else -> {
                    // On failure the start page stays empty, with no quote update and no
                    // conversation id.
                    uiStateFlow.update { it.copy(isTodayLoading = false) }
                }
            }
        }
    }

    /**
     * isRecording is set by startRecording, not here. Each partial result replaces the whole
     * message field. The final result sets it once more and then stops listening.
     */
    fun startVoiceInput() {
        uiStateFlow.update {
            it.copy(
                shouldOpenKeyboard = true,
                npsComment = ""
            )
        }
        speechRecognitionManager.startListening(
            onResult = { text ->
                uiStateFlow.update { current ->
                    current.copy(currentWrittenMessage = text)
                }
            },
            onFinalResult = { text ->
                uiStateFlow.update { current ->
                    current.copy(currentWrittenMessage = text)
                }
                stopVoiceInput()
            },
            recordingComplete = {
                stopVoiceInput()
            }
        )
    }

    /**
     * The heard text in currentWrittenMessage is left untouched, so stopRecording keeps it. The
     * recording and keyboard flags and the NPS fields are reset.
     */
    fun stopVoiceInput() {
        speechRecognitionManager.stopListening()
        uiStateFlow.update {
            it.copy(
                isRecording = false,
                shouldOpenKeyboard = false,
                npsComment = "",
                selectedNpsRating = 0
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        speechRecognitionManager.stopListening()
    }

    /**
     * Counts as showing when either visible or still thinking, so a second tap during the 2-second
     * delay cancels the pending reveal and hides everything.
     */
    fun toggleSuggestions() {

        val isShowing = uiStateFlow.value.isSuggestionsVisible.or(uiStateFlow.value.isSuggestionsThinking)
        if (isShowing) {
            suggestionsJob?.cancel()
            uiStateFlow.update { it.copy(isSuggestionsVisible = false, isSuggestionsThinking = false) }
        } else {
            uiStateFlow.update { it.copy(isSuggestionsThinking = true) }
            // Short "thinking" phase before the suggestions are revealed
            suggestionsJob = viewModelScope.launch {
                delay(2000)
                uiStateFlow.update { it.copy(isSuggestionsThinking = false, isSuggestionsVisible = true) }
            }
        }
    }

    // ─── The coach screen's actions (the calls of the coach destination) ───

    /** Back on the screen (e.g. from an activity it suggested): the open conversation is fetched again. */
    fun onResume(context: LevelContext) {
        refreshCurrentConversation()
    }

    /** The microphone was granted: voice input starts. */
    fun onPermissionsGranted(context: Context, permissions: List<String>) {
        // Only a grant that includes RECORD_AUDIO starts recording; any other granted permission
        // is ignored.
        if (Manifest.permission.RECORD_AUDIO in permissions) startRecording(context)
    }

    /** The microphone was refused for good: the screen points the user to the app's settings. */
    fun showSettingsDialog() {
        uiStateFlow.update { it.copy(micPermissionPrompt = MicPermissionPrompt.SETTINGS) }
    }

    /** The microphone was refused once: the screen explains why it is needed. */
    fun showRationaleDialog() {
        uiStateFlow.update { it.copy(micPermissionPrompt = MicPermissionPrompt.RATIONALE) }
    }

    /** Sends the written message as a new question; an empty message is not sent. */
    fun onSendMessage() {
        // The text is trimmed before the check: "  " is not sent, and "  hi " is sent as "hi".
        // sendChatMessage then clears the field.
        val message = uiStateFlow.value.currentWrittenMessage.trim()
        if (message.isNotEmpty()) sendChatMessage(message, false)
    }

    fun onWrittenMessageChanged(message: String) {
        uiStateFlow.update { it.copy(currentWrittenMessage = message) }
    }

    /** Ends the current conversation and starts over on the coach's start page. */
    fun cancelSupport() {
        reloadCoachToday()
    }

    /** A failed answer: it and the question before it are taken off and the question is asked again. */
    fun onRetryMessage(item: ChatDisplayItem) {
        val items = uiStateFlow.value.chatItems
        // Example: with items [Q1, A1, Q2, Err] and Err at index 3, the search over indices 0–2
        // finds Q2. Q2 and Err are removed by identity, and Q2's text is sent again, which adds a
        // fresh user bubble.
        val index = items.indexOf(item)
        if (index < 0) return
        // Nothing happens when the item is missing or no user message comes before it.
        val question = items.subList(0, index).lastOrNull { it.isUser } ?: return
        uiStateFlow.update { state ->
            state.copy(chatItems = state.chatItems.filter { it !== item && it !== question })
        }
        sendChatMessage(question.message, false)
    }

    /** A suggestion is asked as the next question. */
    fun onSuggestionClicked(suggestion: CoachSuggestion) {
        // The suggestion's text goes out as a new question in the current conversation.
        sendChatMessage(suggestion.text, false)
    }

    fun dismissSuggestions() {
        uiStateFlow.update { it.copy(isSuggestionsVisible = false, isSuggestionsThinking = false) }
    }

    /** Voice input: what is heard is written into the message field. */
    fun startRecording(context: Context) {
        // Any permission prompt is closed and the recording flag is set before listening starts.
        uiStateFlow.update { it.copy(isRecording = true, micPermissionPrompt = null) }
        startVoiceInput()
    }

    /** Stops listening and keeps what was heard in the message field. */
    fun stopRecording() {
        stopVoiceInput()
    }

    /** Stops listening and drops what was heard. */
    fun cancelRecording() {
        stopVoiceInput()
        // Runs after stopVoiceInput, so the field ends up empty even if a final result had just
        // been written.
        uiStateFlow.update { it.copy(currentWrittenMessage = "", micPermissionPrompt = null) }
    }

    /**
     * The screen calls this after opening the keyboard, so the request set by startVoiceInput is
     * acted on once.
     */
    fun consumeKeyboardRequest() {
        uiStateFlow.update { it.copy(shouldOpenKeyboard = false) }
    }
}
