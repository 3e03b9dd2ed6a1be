package level.game.level_core.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName="DownloadedItem",
    inheritSuperIndices = true,
)
data class DownloadedItem(
    @PrimaryKey(autoGenerate = false) val id: Int,
    val thumbnailUrl:String,
    val pathUrl: String,
    val activityId:Int,
)
