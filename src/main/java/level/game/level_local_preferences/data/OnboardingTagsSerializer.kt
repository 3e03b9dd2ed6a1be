/*
 * Persists OnboardingTags for a DataStore as UTF-8 JSON, decoding the full stream on read and
 * encoding on the IO dispatcher on write.
 */
package level.game.level_local_preferences.data

import androidx.datastore.core.Serializer

import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import level.game.level_core.domain.OnboardingTags

internal object OnboardingTagsSerializer: Serializer<OnboardingTags> {

    override suspend fun readFrom(input: InputStream): OnboardingTags = try {
        Json.decodeFromString(
            deserializer = OnboardingTags.serializer(),
            string = input.readBytes().decodeToString(),
        )
    } catch (e: Exception) {
        e.printStackTrace()
        // Any decode failure, including an empty or malformed file, returns a new default
        // OnboardingTags instead of propagating.
        defaultValue
    }

    /**
     * A getter, so each access builds a new OnboardingTags rather than sharing one instance.
     */
    override val defaultValue: OnboardingTags
        get() = OnboardingTags()

    override suspend fun writeTo(t: OnboardingTags, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.write(
                Json.encodeToString(
                    serializer = OnboardingTags.serializer(),
                    value = t,
                ).toByteArray()
            )
        }
    }
}
