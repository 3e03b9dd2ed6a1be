package level.game.level_core.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Entity(
    tableName = "app_launched_date",
    indices = [Index(value = ["date"], unique = true)],
    inheritSuperIndices = true,
)
/**
 * The default id of 0 lets Room generate the key, and each date is stored once.
 */
@Serializable
data class AppLaunchedDate(
    @PrimaryKey(autoGenerate = true)@ColumnInfo(name = "id")@SerialName("id") val entryId:Int=0,
    val date:String,
)
