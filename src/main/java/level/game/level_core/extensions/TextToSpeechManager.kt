package level.game.level_core.extensions

import android.app.Application
import android.speech.tts.TextToSpeech
import android.util.Log
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Reads text aloud with the system text-to-speech engine. Calls made before the engine is ready
 * wait and run once it is; isSpeaking is true while an utterance plays.
 */
class TextToSpeechManager @Inject constructor(application: Application) {

    /** The languages the app reads in. */
    enum class SupportedLanguage(val locale: Locale) {
        ENGLISH_US(Locale.US),
        HINDI(Locale("hi", "IN"))
    }

    val _isSpeaking = MutableStateFlow(false)
    val isSpeaking: StateFlow<Boolean> = _isSpeaking

    private var ready = false
    private val pending = mutableListOf<() -> Unit>()

    private val tts: TextToSpeech = TextToSpeech(application) { status ->
        val queued = synchronized(pending) {
            if (status == TextToSpeech.SUCCESS) ready = true
            pending.toList().also { pending.clear() }
        }
        if (status == TextToSpeech.SUCCESS) {
            queued.forEach { it() }
        } else {
            Log.e(TAG, "Text-to-speech engine failed to start: $status")
        }
    }

    /** Reads the affirmation in the given language at the given speed; onComplete runs when it ends. */
    fun speakAffirmation(
        affirmation: String,
        language: SupportedLanguage,
        onComplete: () -> Unit,
        speed: Float = 1f,
    ) {
        whenReady {
            tts.language = language.locale
            tts.setSpeechRate(speed)
            speak(affirmation, onComplete)
        }
    }

    /** Stops what is being read; nothing queued is read afterwards. */
    fun stop() {
        synchronized(pending) { pending.clear() }
        tts.stop()
        _isSpeaking.value = false
    }

    /** Stops and releases the engine; the manager can't speak afterwards. */
    fun destroy() {
        stop()
        tts.shutdown()
        ready = false
    }

    private fun whenReady(action: () -> Unit) {
        synchronized(pending) {
            if (!ready) {
                pending.add(action)
                return
            }
        }
        action()
    }

    private fun speak(text: String, onComplete: () -> Unit) {
        val utteranceId = UUID.randomUUID().toString()
        tts.setOnUtteranceProgressListener(
            TextToSpeechPerformSpeakListener(
                utteranceId,
                this,
                {},
                text,
                onComplete,
                { message -> Log.e(TAG, message) }
            )
        )
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }

    private companion object {
        const val TAG = "TextToSpeechManager"
    }
}
