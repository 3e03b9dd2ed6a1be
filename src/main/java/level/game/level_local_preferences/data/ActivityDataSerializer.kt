/*
 * Lets a DataStore persist ActivityResponse as UTF-8 JSON: readFrom decodes the whole stream and
 * falls back to an empty ActivityResponse on any parse failure, while writeTo encodes the value
 * and writes it on the IO dispatcher.
 */
package level.game.level_local_preferences.data

import androidx.datastore.core.Serializer

import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import level.game.level_core.domain.ActivityResponse

internal object ActivityDataSerializer: Serializer<ActivityResponse> {

    override suspend fun readFrom(input: InputStream): ActivityResponse = try {
        Json.decodeFromString(
            deserializer = ActivityResponse.serializer(),
            string = input.readBytes().decodeToString(),
        )
    } catch (e: Exception) {
        e.printStackTrace()
        // A corrupt or empty file therefore yields a fresh default rather than an exception
        // reaching the DataStore.
        defaultValue
    }

    override val defaultValue: ActivityResponse
        get() = ActivityResponse()

    override suspend fun writeTo(t: ActivityResponse, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.write(
                Json.encodeToString(
                    serializer = ActivityResponse.serializer(),
                    value = t,
                ).toByteArray()
            )
        }
    }

}
