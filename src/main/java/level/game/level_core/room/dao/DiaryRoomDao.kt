/*
 * Room access to diary_table, where deleting is a soft delete. The row keeps its journalId but
 * loses its data, gets type 0 and is marked unsynced. The unsynced query still returns it, while
 * the listing queries skip type 0.
 */
package level.game.level_core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import level.game.level_core.room.entities.DiaryEntity

@Dao
interface DiaryRoomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDiary(entity: DiaryEntity): Long

    /**
     * No conflict strategy is set, so Room's default ABORT fails the whole insert on a duplicate
     * key.
     */
    @Insert
    suspend fun insertDiaryList(entities: List<DiaryEntity>): List<Long>

    @Query("UPDATE diary_table SET synced=1 WHERE journalId=:journalId ")
    suspend fun diarySynced(journalId: Long): Int

    @Query("UPDATE diary_table SET synced=0, data='', type=0 WHERE journalId=:journalId ")
    suspend fun deleteDiary(journalId: Long): Int

    /**
     * Not suspend, so it runs on the caller's thread.
     */
    @Query("SELECT * FROM diary_table WHERE userId=:userId AND type<>0 ORDER BY createdTime DESC")
    fun getAllDiaryEntries(userId: String): List<DiaryEntity>

    @Query("SELECT * FROM diary_table WHERE synced==0 AND userId=:userId ORDER BY createdTime DESC")
    suspend fun getAsyncDiaries(userId: String): List<DiaryEntity>

    @Query("SELECT * FROM diary_table WHERE journalId=:journalId AND userId=:userId ")
    suspend fun getDiaryById(journalId: Long, userId: String): DiaryEntity?

    @Query("SELECT * FROM diary_table WHERE userId=:userId AND type<>0 AND  createdTime>=:startTime AND createdTime<:endTime ORDER BY createdTime DESC")
    suspend fun getDiaryCreatedBetween(startTime: Long, endTime: Long, userId: String): List<DiaryEntity>
}
