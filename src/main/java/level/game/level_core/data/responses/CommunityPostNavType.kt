/*
 * Navigation argument type that carries a nullable CommunityPostDto as JSON. put and get keep the
 * raw JSON string in a Bundle, while serializeAsValue and parseValue URI-encode and decode that
 * string for use in route text.
 */
package level.game.level_core.data.responses

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object CommunityPostNavType {
    val PostType = object : NavType<CommunityPostDto?>(isNullableAllowed = true) {
        override fun get(bundle: Bundle, key: String): CommunityPostDto? {
            // A missing key returns null without attempting to decode anything.
            return bundle.getString(key)?.let { Json.decodeFromString(it) }
        }

        override fun parseValue(value: String): CommunityPostDto {
            return Json.decodeFromString(Uri.decode(value))
        }

        override fun put(bundle: Bundle, key: String, value: CommunityPostDto?) {
            bundle.putString(key, Json.encodeToString(value))
        }

        override fun serializeAsValue(value: CommunityPostDto?): String {
            return Uri.encode(Json.encodeToString(value))
        }
    }
}
