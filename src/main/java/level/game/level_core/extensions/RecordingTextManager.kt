/*
 * Records microphone audio to a cache file until the sound level stays low for a while, then
 * starts a platform speech recognizer and reports what it hears. startRecording stores the
 * caller's callbacks, starts a MediaRecorder and hands off to silence detection. A background
 * thread samples the amplitude every 100 ms and stamps lastSoundTime, while a main-thread runnable
 * checks that stamp every 500 ms. When the gap reaches the timeout, or stopListening or release is
 * called, stopRecording tears the recorder down and then calls convertRecordingToText. Results
 * flow out through the callbacks and spokenText.
 */
package level.game.level_core.extensions

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RecordingTextManager
    @Inject
    constructor(
        private val application: Application,
    ) {
        // Replaced only by a final recognition result, with the first match.
        private val _spokenText = MutableStateFlow("")
        val spokenText: StateFlow<String> = _spokenText.asStateFlow()

        // The three callbacks are replaced on each accepted startRecording call, so only the
        // latest caller is notified.
        private var onResultCallback: ((String) -> Unit)? = null
        private var recordingCompleteCallback: (() -> Unit)? = null
        private var onFinalResultCallback: ((String) -> Unit)? = null

        private var mediaRecorder: MediaRecorder? = null
        // Bound to the main looper, so silence checks and the stop they trigger run on the main
        // thread.
        private val handler = Handler(Looper.getMainLooper())
        private var silenceRunnable: Runnable? = null
        // Time in millis of the last loud sample; the monitor thread writes it, and the silence
        // runnable reads it.
        private var lastSoundTime: Long = 0
        // Together with _isRecording, this makes startRecording ignore calls while a session is
        // active; it is cleared on stop or on a failed start.
        private var isCurrentlyProcessing = false
        private var audioFile: File? = null
        // Keeps the amplitude loop running, and lets stopRecording act only once per session.
        private var isRecordingStarted = false

        private val _isRecording = MutableStateFlow(false)
        val isRecording: StateFlow<Boolean> = _isRecording.asStateFlow()

        @Suppress("DEPRECATION")
        private fun convertRecordingToText() {
            // If no file exists (or none was ever set), the caller is told recording finished and
            // no recognizer is started.
            if (audioFile?.exists() != true) {
                recordingCompleteCallback?.invoke()
                return
            }

            try {
                val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(application)
                speechRecognizer.setRecognitionListener(
                    object : RecognitionListener {
                        override fun onReadyForSpeech(params: Bundle?) {}

                        override fun onBeginningOfSpeech() {}

                        override fun onRmsChanged(rmsdB: Float) {}

                        override fun onBufferReceived(buffer: ByteArray?) {}

                        override fun onEndOfSpeech() {}

                        // On any recognizer error, completion is reported with no text, and
                        // spokenText keeps its old value.
                        override fun onError(error: Int) {
                            recordingCompleteCallback?.invoke()
                        }

                        override fun onResults(results: Bundle?) {
                            results?.getStringArrayList(
                                SpeechRecognizer.RESULTS_RECOGNITION,
                            )?.let { matches ->
                                val text = matches.firstOrNull() ?: ""
                                // An empty match list yields empty text here.
                                _spokenText.value = text
                                onFinalResultCallback?.invoke(text)
                            }

                            // Completion fires even when the results bundle is null, and it comes
                            // after the final-result callback.
                            recordingCompleteCallback?.invoke()
                            speechRecognizer.destroy()
                        }

                        override fun onPartialResults(partialResults: Bundle?) {
                            partialResults?.getStringArrayList(
                                SpeechRecognizer.RESULTS_RECOGNITION,
                            )?.let { matches ->
                                val text = matches.firstOrNull() ?: ""
                                // Partial matches go only to onResult; they are not stored in
                                // spokenText.
                                onResultCallback?.invoke(text)
                            }
                        }

                        override fun onEvent(
                            eventType: Int,
                            params: Bundle?,
                        ) {}
                    },
                )

                // Asks for free-form US English with at most one result, which is why only the
                // first match is read.
                val intent =
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US")
                        putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                    }

                speechRecognizer.startListening(intent)
            } catch (e: Exception) {
                // A failure creating or starting the recognizer still ends the session for the
                // caller through the completion callback.
                recordingCompleteCallback?.invoke()
            }
        }

        // Cancels any earlier runnable first, so two polling loops never run against one handler.
        private fun startSilenceDetection() {
            // Remove any existing callbacks
            silenceRunnable?.let { handler.removeCallbacks(it) }

            // Create new silence detection runnable
            silenceRunnable =
                object : Runnable {
                    // Example: with lastSoundTime at 10000, a check at 14500 sees 4500 < 5000 and
                    // reschedules, while a check at 15000 stops the recording.
                    override fun run() {
                        val currentTime = System.currentTimeMillis()
                        // Check if it's been SILENCE_TIMEOUT_MS since last sound
                        if ((currentTime - lastSoundTime) >= SILENCE_TIMEOUT_MS) {
                            // Stop recording after the silence timeout
                            stopRecording()
                        } else {
                            // Check again in 500ms
                            handler.postDelayed(this, 500)
                        }
                    }
                }

            // Start the silence detection
            handler.post(silenceRunnable!!)

            // Monitor sound level in a separate thread
            startSoundLevelMonitoring()
        }

        // The loop exits once stopRecording clears isRecordingStarted, and any exception also ends
        // the thread quietly.
        private fun startSoundLevelMonitoring() {
            Thread {
                try {
                    while (isRecordingStarted) {
                        val amplitude = mediaRecorder?.maxAmplitude ?: 0

                        // Consider it silence if amplitude is below threshold
                        if (amplitude > 1000) {
                            lastSoundTime = System.currentTimeMillis()
                        }

                        Thread.sleep(100)
                    }
                } catch (e: Exception) {
                }
            }
                .start()
        }

        private fun stopRecording() {
            // Guards against a second stop, such as a silence timeout firing after a manual stop,
            // which would rerun recognition.
            if (!isRecordingStarted) return
            // Cleared first, so the monitor thread stops polling a recorder that is about to be
            // released.
            isRecordingStarted = false

            silenceRunnable?.let { handler.removeCallbacks(it) }

            mediaRecorder?.apply {
                try {
                    // Exceptions from stop or release are swallowed so the state reset below still
                    // runs; a stop that throws (right after start) still releases the recorder.
                    runCatching { stop() }
                    release()
                } catch (e: Exception) {
                }
            }
            // Resetting these three fields lets the next startRecording call pass its guard.
            mediaRecorder = null
            _isRecording.value = false
            isCurrentlyProcessing = false

            // Only convert after MediaRecorder is properly stopped
            convertRecordingToText()
        }

        // Cancels pending silence checks and then stops; with no active recording, stopRecording
        // returns at once.
        fun release() {
            silenceRunnable?.let { handler.removeCallbacks(it) }
            stopListening()
        }

        @Throws(IOException::class)
        fun startRecording(
            context: Context,
            onResult: ((String) -> Unit)? = null,
            recordingComplete: (() -> Unit)? = null,
            onFinalResult: ((String) -> Unit)? = null,
        ) {
            // A second call during an active session returns silently, and the first caller's
            // callbacks stay in place.
            if (isCurrentlyProcessing || _isRecording.value) return

            isCurrentlyProcessing = true
            // Held false until start succeeds, so a stop arriving mid-setup does nothing.
            isRecordingStarted = false

            // Store callbacks
            this.onResultCallback = onResult
            this.recordingCompleteCallback = recordingComplete
            this.onFinalResultCallback = onFinalResult

            // Create audio file
            audioFile = File(context.cacheDir, OUTPUT_FILE_NAME)

            // Start recording
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mediaRecorder =
                    MediaRecorder(context).apply {
                        try {
                            // MediaRecorder needs this order: source, format, encoder, file,
                            // prepare, start.
                            setAudioSource(MediaRecorder.AudioSource.MIC)
                            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                            setOutputFile(audioFile?.absolutePath)
                            prepare()
                            start()
                        } catch (e: Exception) {
                            // A recorder that fails to start is released and the next call is
                            // accepted.
                            release()
                            isCurrentlyProcessing = false
                            throw e
                        }
                    }
            } else {
                @Suppress("DEPRECATION")
                mediaRecorder =
                    MediaRecorder().apply {
                        try {
                            setAudioSource(MediaRecorder.AudioSource.MIC)
                            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                            setOutputFile(audioFile?.absolutePath)
                            prepare()
                            start()
                        } catch (e: Exception) {
                            // A recorder that fails to start is released, the next call is
                            // accepted, and the error reaches the caller.
                            release()
                            isCurrentlyProcessing = false
                            throw e
                        }
                    }
            }

            // State is set only after start succeeds, and lastSoundTime is reset so the 5 s
            // countdown begins now.
            _isRecording.value = true
            isRecordingStarted = true
            lastSoundTime = System.currentTimeMillis()

            // Start silence detection
            startSilenceDetection()
        }

        // Same path as the silence timeout: it stops the recorder and then starts recognition.
        fun stopListening() {
            stopRecording()
        }

        companion object {
            private const val OUTPUT_FILE_NAME = "speech_recording.3gp"
            /**
             * Five seconds with no amplitude above 1000 ends a recording.
             */
            private const val SILENCE_TIMEOUT_MS = 5000L
        }
    }
