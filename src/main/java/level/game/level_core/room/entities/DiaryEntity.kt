package level.game.level_core.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "diary_table",
    inheritSuperIndices = true,
)
/**
 * The file name lists are stored as JSON text, and journalId is given by the caller.
 */
data class DiaryEntity(
    @PrimaryKey(autoGenerate = false)val journalId: Long,
    val userId: String,
    val hasFiles: Boolean,
    val createdTime: Long,
    val editedTime: Long,
    val type: String,
    val data: String,
    val tagName: String,
    val synced: Boolean,
    val imageNames:List<String>,
    val audioNames:List<String>
)
