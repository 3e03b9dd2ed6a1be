/*
 * Holds the whole personal coach screen as one immutable value: chat messages, suggestions,
 * today's objects, history, feedback rating and voice recording fields. Each field has a default,
 * so a fresh instance describes the screen before anything loads. Changes are made through copy,
 * which keeps every field not named.
 */
package level.game.feature_personal_coach.ui.events

import level.game.feature_personal_coach.data.models.CoachConversation
import level.game.feature_personal_coach.data.models.CoachSuggestion
import level.game.feature_personal_coach.data.models.CoachTodayObject

/**
 * The two getters below sit outside the primary constructor, so they store nothing, always mirror
 * the fields of the same instance, and take no part in equals, hashCode, copy or toString.
 */
data class PersonalCoachUiState(
    val isWriting: Boolean = false,
    val isNpsGiven: Boolean = false,
    val currentWrittenMessage: String = "",
    val isNpsCardVisible: Boolean = false,
    val selectedNpsRating: Int = 0,
    val screenState: CoachScreenState = CoachScreenState.INITIAL,
    val conversationId: String = "",
    val title: String = "",
    val quote: String = "",

    val todayObjects: List<CoachTodayObject> = emptyList(),
    val chatItems: List<ChatDisplayItem> = emptyList(),
    val suggestions: List<CoachSuggestion> = emptyList(),

    val isSuggestionsVisible: Boolean = false,
    val isSuggestionsThinking: Boolean = false,
    val isTodayLoading: Boolean = false,
    val isDarkTheme: Boolean = true,
    val isFirstQuestion: Boolean = true,
    val isNewChat: Boolean = false,
    val isReply: Boolean = false,
    val npsComment: String = "",


    val isHistoryVisible: Boolean = false,
    val isHistoryLoading: Boolean = false,
    val chatHistory: List<CoachConversation> = emptyList(),

    val isRecording: Boolean = false,
    val recognizedSpeech: String = "",
    val rmsLevel: Float = 0f,
    val shouldOpenKeyboard: Boolean = false,
    /** Set while the screen should explain the microphone permission (null: no prompt). */
    val micPermissionPrompt: MicPermissionPrompt? = null,
) {
    /** The message being written (the coach destination's name for currentWrittenMessage). */
    val writtenMessage: String get() = currentWrittenMessage

    /** The conversation's messages (the coach destination's name for chatItems). */
    val messages: List<ChatDisplayItem> get() = chatItems
}
