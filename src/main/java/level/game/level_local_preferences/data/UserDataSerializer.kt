/*
 * Stores the User as JSON text for DataStore: writeTo encodes it to bytes on the IO dispatcher,
 * and readFrom decodes the whole stream back, turning any read failure into a fresh default User.
 */
package level.game.level_local_preferences.data

import androidx.datastore.core.Serializer

import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import level.game.level_core.domain.User

internal object UserDataSerializer: Serializer<User> {

    /**
     * Stored users written by an older User class may hold fields this one lacks.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Malformed or unreadable data throws here and lands in the catch, which logs it and returns
     * the default.
     */
    override suspend fun readFrom(input: InputStream): User = try {
        json.decodeFromString(
            deserializer = User.serializer(),
            string = input.readBytes().decodeToString(),
        )
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    }

    /**
     * The getter builds a new User on each call.
     */
    override val defaultValue: User
        get() = User()

    override suspend fun writeTo(t: User, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.write(
                json.encodeToString(
                    serializer = User.serializer(),
                    value = t,
                ).toByteArray()
            )
        }
    }
}
