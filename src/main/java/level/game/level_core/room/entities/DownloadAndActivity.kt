/*
 * A Room relation result that matches an activity's id column to
 * DownloadedItem.downloaded_item_id, pairing each activity with its file record.
 */
package level.game.level_core.room.entities

import androidx.room.Embedded
import androidx.room.Relation
import level.game.level_core.domain.ActivityResponse

data class DownloadAndActivity(
    @Embedded val downloadedActivity: ActivityResponse,
    @Relation(
        parentColumn = "id",
        entityColumn = "downloaded_item_id"
    )
    val downloadedItem: DownloadedItem
)
