/*
 * Relays UtteranceProgressListener events for one utterance id to the given lambdas and keeps the
 * manager's _isSpeaking flag in step: true on start, false on done or on either error. Events
 * carrying any other id are ignored, so one engine can report many utterances while each listener
 * reacts only to its own.
 */
package level.game.level_core.extensions

import android.speech.tts.UtteranceProgressListener

class TextToSpeechPerformSpeakListener(
    private val utteranceId: String,
    private val manager: TextToSpeechManager,
    private val onStart: () -> Unit,
    private val text: String?,
    private val onComplete: () -> Unit,
    private val onError: (String) -> Unit,
    ) : UtteranceProgressListener() {
    override fun onStart(utteranceId2: String?) {
        if (utteranceId2 == utteranceId) {
            // Utterance actually started
            manager._isSpeaking.value = true
            onStart.invoke()
        }
    }

    override fun onDone(utteranceId2: String?) {
        if (utteranceId2 == utteranceId) {
            manager._isSpeaking.value = false
            onComplete()
        }
    }

    override fun onError(utteranceId2: String?) {
        if (utteranceId2 == utteranceId) {
            manager._isSpeaking.value = false
            onError.invoke("Speech synthesis error")
        }
    }

    /**
     * This overload adds the engine's error code to the message; both error paths clear the flag
     * before calling back.
     */
    override fun onError(utteranceId2: String?, errorCode: Int) {
        if (utteranceId2 == utteranceId) {
            manager._isSpeaking.value = false
            onError.invoke("Speech synthesis error: $errorCode")
        }
    }
}
