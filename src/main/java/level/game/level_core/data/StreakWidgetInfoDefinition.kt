/*
 * Provides the Glance widget state for streaks: one DataStore of StreakData, saved as JSON text in
 * a single file. The dataStore delegate and getLocation use the same file name.
 */
package level.game.level_core.data

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition

import java.io.File
import java.io.InputStream
import java.io.OutputStream

import kotlinx.serialization.json.Json

import level.game.level_core.domain.StreakData

object StreakWidgetInfoDefinition : GlanceStateDefinition<StreakData> {

    private const val DATA_STORE_FILENAME = "streakWidgetDataStore"

    /**
     * The delegate keeps one DataStore for this file name, so every call gets the same instance.
     */
    private val Context.datastore by dataStore(DATA_STORE_FILENAME, StreakDataInfoSerializer)

    /**
     * fileKey is ignored, so all widget instances share one StreakData state.
     */
    override suspend fun getDataStore(
        context: Context,
        fileKey: String
    ): DataStore<StreakData> {
        return context.datastore
    }

    override fun getLocation(
        context: Context,
        fileKey: String
    ): File {
        return context.dataStoreFile(DATA_STORE_FILENAME)
    }

    object StreakDataInfoSerializer : Serializer<StreakData> {

        override val defaultValue: StreakData
            get() = StreakData(
                "",
                "",
                ""
            )

        /**
         * Any decode failure, such as an empty or corrupt file, returns three empty strings
         * instead of throwing.
         */
        override suspend fun readFrom(input: InputStream): StreakData {
            return try {
                Json.decodeFromString(StreakData.serializer(), input.readBytes().decodeToString())
            } catch (e: Exception) {
                defaultValue
            }
        }

        override suspend fun writeTo(t: StreakData, output: OutputStream) {
            // Writes the whole object as one JSON string encoded to bytes.
            output.use {
                it.write(Json.encodeToString(StreakData.serializer(), t).encodeToByteArray())
            }
        }

    }
}
