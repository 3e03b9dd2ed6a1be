/*
 * Wraps the platform SpeechRecognizer in a single injected instance that holds a selected language
 * and a recording flag as StateFlows. startListening destroys any earlier recognizer, builds a
 * free-form recognition intent for the chosen language, and passes partial text, final text, RMS
 * level and errors to the caller's lambdas. stopListening halts and releases the recognizer.
 * Language setters only change what the next startListening uses.
 */
package level.game.level_core.extensions

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class SpeechRecognitionManager @Inject constructor(
    private val application: Application
) {

    /**
     * Set to true by startListening and reset only by onError or stopListening, so a final result
     * alone leaves it true.
     */
    private val _isRecording = MutableStateFlow(false)
    val isRecording: StateFlow<Boolean> = _isRecording.asStateFlow()

    /**
     * Replaced on every startListening and nulled by stopListening.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    private var recognitionListener: RecognitionListener? = null

    // Language support
    private val _currentLanguage = MutableStateFlow("en-US")
    val currentLanguage: StateFlow<String> = _currentLanguage.asStateFlow()

    companion object {
        const val LANGUAGE_ENGLISH = "en-US"
        const val LANGUAGE_HINDI = "hi-IN"
        const val LANGUAGE_BENGALI = "bn-IN"
        const val LANGUAGE_TAMIL = "ta-IN"
        const val LANGUAGE_TELUGU = "te-IN"
        const val LANGUAGE_MARATHI = "mr-IN"
        const val LANGUAGE_GUJARATI = "gu-IN"
        const val LANGUAGE_KANNADA = "kn-IN"
        const val LANGUAGE_MALAYALAM = "ml-IN"
        const val LANGUAGE_PUNJABI = "pa-IN"
        const val LANGUAGE_ODIA = "or-IN"

        // Eleven codes, passed on every request as the languages allowed for detection.
        val SUPPORTED_LANGUAGES = listOf(
            LANGUAGE_ENGLISH,
            LANGUAGE_HINDI,
            LANGUAGE_BENGALI,
            LANGUAGE_TAMIL,
            LANGUAGE_TELUGU,
            LANGUAGE_MARATHI,
            LANGUAGE_GUJARATI,
            LANGUAGE_KANNADA,
            LANGUAGE_MALAYALAM,
            LANGUAGE_PUNJABI,
            LANGUAGE_ODIA
        )
    }

    /**
     * Any string is accepted without checking it against SUPPORTED_LANGUAGES, and a session
     * already running keeps its language.
     */
    fun setLanguage(language: String) {
        _currentLanguage.value = language
    }

    fun isCurrentLanguageEnglish(): Boolean {
        return _currentLanguage.value == LANGUAGE_ENGLISH
    }

    fun isCurrentLanguageHindi(): Boolean {
        return _currentLanguage.value == LANGUAGE_HINDI
    }

    fun startListening(
        onResult: (String) -> Unit,
        onFinalResult: (String) -> Unit,
        recordingComplete: () -> Unit,
        language: String? = null,
        onRmsChanged: ((Float) -> Unit)? = null
    ) {
        // Releases the previous instance first, so calling start twice does not leave two
        // recognizers listening.
        speechRecognizer?.destroy()
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(application)

        // Use provided language or current language
        val languageToUse = language ?: _currentLanguage.value

        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_PARTIAL_RESULTS,
            true
        )
        // These timing values are passed to the recognizer as hints: one minute of minimum input,
        // and ten seconds of silence before input counts as complete.
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS,
            60000L // 1 minute
        )
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS,
            10_000L // 10 seconds
        )
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS,
            10_000L // 10 seconds
        )

        // Both branches add the same extras, so for "hi-IN" the language and the preference are
        // both "hi-IN" and the detection list is still all eleven codes.
        if (languageToUse == LANGUAGE_ENGLISH) {
            speechRecognizerIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                languageToUse
            )
            speechRecognizerIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
                languageToUse
            )
            speechRecognizerIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_DETECTION_ALLOWED_LANGUAGES,
                ArrayList(SUPPORTED_LANGUAGES)
            )
        } else {
            speechRecognizerIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                languageToUse
            )
            speechRecognizerIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
                languageToUse
            )
            speechRecognizerIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_DETECTION_ALLOWED_LANGUAGES,
                ArrayList(SUPPORTED_LANGUAGES)
            )
        }

        // Raised before the recognizer starts, so observers see recording before onReadyForSpeech.
        _isRecording.value = true

        recognitionListener = object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {
                onRmsChanged?.invoke(rmsdB)
            }

            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {
            }

            // Only the first hypothesis is passed on; if the bundle or the list is missing or
            // empty, onFinalResult is not called.
            override fun onResults(results: Bundle?) {
                val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (!matches.isNullOrEmpty()) {
                    val spokenText = matches[0]
                    onFinalResult(spokenText)
                    matches[0].toString()
                }
            }

            override fun onPartialResults(partialResults: Bundle?) {
                val matches = partialResults?.getStringArrayList(
                    SpeechRecognizer.RESULTS_RECOGNITION
                )
                if (!matches.isNullOrEmpty()) {
                    val partialText = matches[0]
                    onResult(partialText)
                    matches[0].toString()
                }
            }

            // Any error code ends the session, and this is the only place recordingComplete is
            // invoked.
            override fun onError(error: Int) {
                _isRecording.value = false
                recordingComplete()
            }

            override fun onEvent(eventType: Int, params: Bundle?) {}
        }

        // The listener must be set before startListening so that no early callback is lost.
        speechRecognizer?.setRecognitionListener(recognitionListener)
        speechRecognizer?.startListening(speechRecognizerIntent)
    }

    /**
     * If no recognizer exists, the null-safe calls are skipped and only the flag is cleared;
     * nulling the field makes the next start create a fresh instance.
     */
    fun stopListening() {
        speechRecognizer?.stopListening()
        _isRecording.value = false
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    // Language switching methods
    fun switchToEnglish() {
        setLanguage(LANGUAGE_ENGLISH)
    }

    fun switchToHindi() {
        setLanguage(LANGUAGE_HINDI)
    }

    /**
     * Only English goes to Hindi; every other code, e.g. "ta-IN", goes back to English.
     */
    fun toggleLanguage() {
        val newLanguage = if (_currentLanguage.value == LANGUAGE_ENGLISH) {
            LANGUAGE_HINDI
        } else {
            LANGUAGE_ENGLISH
        }
        setLanguage(newLanguage)
    }

    fun getCurrentLanguage(): String {
        return _currentLanguage.value
    }
}
