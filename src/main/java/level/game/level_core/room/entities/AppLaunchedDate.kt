package level.game.level_core.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Entity(
    tableName = "AppLaunchedDate",
    inheritSuperIndices = true,
)
/**
 * The default id of 0 lets Room generate the key, and date is not unique.
 */
@Serializable
data class AppLaunchedDate(
    @PrimaryKey(autoGenerate = true)@SerialName("id") val id:Int=0,
    val date:String,
)
