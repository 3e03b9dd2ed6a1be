/*
 * Holds one Gson instance and declares no converter methods.
 */
package level.game.level_core.room.typeconverters

import com.google.gson.Gson

class ActivityResponseTypeConverter {

    val gson = Gson()
}
