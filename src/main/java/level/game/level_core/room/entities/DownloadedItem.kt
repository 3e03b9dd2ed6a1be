/*
 * A Room table of downloaded files, holding the thumbnail and file paths, linked to an activity by
 * downloaded_item_id; an itemId of zero is generated on insert.
 */
package level.game.level_core.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName="DownloadedItem",
    inheritSuperIndices = true,
)
data class DownloadedItem(
    @PrimaryKey(autoGenerate = true)@ColumnInfo(name = "id") val itemId: Int,
    @ColumnInfo(name = "thumbnail_path") val thumbnailUrl:String,
    @ColumnInfo(name = "file_path") val pathUrl: String,
    @ColumnInfo(name = "downloaded_item_id") val activityId:Int,
)
