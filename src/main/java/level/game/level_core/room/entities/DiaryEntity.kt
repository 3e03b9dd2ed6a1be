package level.game.level_core.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "DiaryEntity",
    inheritSuperIndices = true,
)
/**
 * Room can store the FileEntity lists only with a registered type converter, and a journalId of 0
 * lets Room generate the key.
 */
data class DiaryEntity(
    @PrimaryKey(autoGenerate = true)val journalId: Long,
    val userId: String,
    val hasFiles: Boolean,
    val createdTime: Long,
    val editedTime: Long,
    val type: String,
    val data: String,
    val tagName: String,
    val synced: Boolean,
    val imageNames:List<FileEntity>,
    val audioNames:List<FileEntity>
)
