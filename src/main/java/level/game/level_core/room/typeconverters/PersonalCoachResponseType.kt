/*
 * Captures the PersonalCoachResponse type so Gson can deserialize into it.
 */
package level.game.level_core.room.typeconverters

import com.google.gson.reflect.TypeToken
import level.game.level_core.data.PersonalCoachResponse

class PersonalCoachResponseType : TypeToken<PersonalCoachResponse>() {
}
