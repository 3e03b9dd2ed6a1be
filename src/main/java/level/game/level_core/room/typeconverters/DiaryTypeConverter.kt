/*
 * A Room converter that turns a JSON array string back into a list of strings through Gson.
 */
package level.game.level_core.room.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DiaryTypeConverter {

    companion object {
        @JvmStatic
        @TypeConverter
        fun toCustomDataType(data: String?): List<String?>? {
            // The anonymous TypeToken keeps the element type lost to erasure.
            val listType: Type = object : TypeToken<List<String>>() {}.type
            return Gson().fromJson(data, listType)
        }
    }
}
