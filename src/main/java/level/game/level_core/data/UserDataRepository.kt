/*
 * Holds the single stored User in a DataStore, exposing it as a flow and writing a new value only
 * when it carries a uuid.
 */
package level.game.level_core.data

import androidx.datastore.core.DataStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import level.game.level_core.domain.User

@Singleton
class UserDataRepository @Inject constructor(
    private val protoDataStore: DataStore<User>
) {
    val data : Flow<User>
        get() = protoDataStore.data.catch { exception->
            throw exception
        }

    suspend fun updateData(user: User){
        // A user with a null or empty uuid is dropped with no error; otherwise the stored value is
        // replaced whole, not merged.
        if (!user.uuid.isNullOrEmpty())
        protoDataStore.updateData {
            user
        }
    }
}
