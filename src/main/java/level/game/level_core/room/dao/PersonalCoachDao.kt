/*
 * Room access to Chat_Bot_Table, read newest first by id, either whole as a Flow or one page at a
 * time.
 */
package level.game.level_core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import level.game.level_core.room.entities.PersonalCoachMessages

@Dao
interface PersonalCoachDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChat(messages: PersonalCoachMessages)

    @Query("SELECT * FROM Chat_Bot_Table ORDER BY id desc")
    fun getAllChats(): Flow<List<PersonalCoachMessages>>

    /**
     * to is the page size, not an end index: from=20, to=10 gives the 21st to 30th newest rows.
     */
    @Query("SELECT * FROM Chat_Bot_Table ORDER BY id desc LIMIT :to OFFSET :from")
    suspend fun getChatsInRange(from: Int, to: Int): List<PersonalCoachMessages>
}
