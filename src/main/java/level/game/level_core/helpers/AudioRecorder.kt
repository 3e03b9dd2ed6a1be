/*
 * Records microphone audio into AAC in an MPEG-4 container under the app's external files folder,
 * in a Recordings subfolder. Each startRecording builds a new timestamped path, configures and
 * starts the one shared MediaRecorder, then reports the path through the callback. stopRecording
 * stops it and reports the path together with the elapsed time. A private flag keeps repeated
 * start or stop calls from reaching the recorder twice.
 */
package level.game.level_core.helpers

import android.content.Context
import android.media.MediaRecorder
import java.io.File
import java.io.IOException

class AudioRecorder(val context: Context, val callback: AudioRecordCallback, val audioFilePrefix: String) {
    /**
     * A single MediaRecorder is created with the object and reused by every start.
     */
    val recorder: MediaRecorder = MediaRecorder()
    private var recording = false
    /**
     * Computed once at construction, but startRecording replaces it before each recording, so this
     * first value is never used for output.
     */
    private var outputFilePath = buildOutputPath()
    private var startTimeMillis = 0L

    interface AudioRecordCallback {
        fun onRecordingStarted(filePath: String)
        fun onRecordingFinished(filePath: String, durationInSeconds: Long)
    }

    private fun buildOutputPath(): String {
        val dir = File(context.getExternalFilesDir("LevelApp"), "Recordings")
        if (!dir.exists()) dir.mkdirs()
        // The name is the prefix followed by the current epoch milliseconds, with no extension.
        // For example, prefix "note_" gives a name like "note_" plus 13 digits.
        val filename = "$audioFilePrefix${System.currentTimeMillis()}"
        return "${dir.absolutePath}/$filename"
    }

    fun startRecording() {
        if (!recording) {
            try {
                outputFilePath = buildOutputPath()
                // MediaRecorder needs this exact order: source, then format, then encoder and
                // file, then prepare, then start. Calling these out of order throws
                // IllegalStateException.
                recorder.apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setOutputFile(outputFilePath)
                    prepare()
                    start()
                }
                recording = true
                startTimeMillis = System.currentTimeMillis()
                callback.onRecordingStarted(outputFilePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun stopRecording() {
        if (recording) {
            try {
                recorder.stop()
            } catch (_: RuntimeException) {
            } // Failures from stop() are ignored
            try {
                recording = false
                // Elapsed wall-clock time in milliseconds, measured from the moment start()
                // returned.
                val durationMillis = System.currentTimeMillis() - startTimeMillis
                callback.onRecordingFinished(outputFilePath, durationMillis)
            } catch (_: RuntimeException) {
            }
        }
    }
}
