/*
 * Lets Navigation carry a ReminderAlarm argument as a JSON string. put encodes it into the Bundle,
 * get decodes it back and returns null when the key is absent, and parseValue decodes the
 * argument's string form. Malformed JSON makes decodeFromString throw.
 */
package level.game.utils

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import level.game.level_core.room.entities.ReminderAlarm

class ReminderAlarmNavType : NavType<ReminderAlarm>(
    isNullableAllowed = false
) {
    override fun get(bundle: Bundle, key: String): ReminderAlarm? {
        return bundle.getString(key)?.let { Json.decodeFromString(it) }
    }

    override fun parseValue(value: String): ReminderAlarm {
        return Json.decodeFromString(value)
    }

    override fun put(bundle: Bundle, key: String, value: ReminderAlarm) {
        bundle.putString(key, Json.encodeToString(value))
    }

}
