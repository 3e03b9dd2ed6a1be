/*
 * Fetches streak statistics for a widget from the API and wraps the result, or any exception, in a
 * Resource through ResponseHandler; it also copies the first stored user into a state flow once,
 * at construction.
 */
package level.game.level_core.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.domain.StreakResponse
import level.game.level_core.domain.User
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

@Singleton
class WidgetRepository @Inject constructor(
    private val widgetApiService: WidgetApiService,
    private val responseHandler: ResponseHandler,
    private val userDataRepository: UserDataRepository,

    ) {
    val currentUser = MutableStateFlow(User())

    init {
        // Runs on a detached IO scope, so currentUser holds a default User until the first stored
        // value arrives.
        CoroutineScope(Dispatchers.IO).launch {
            currentUser.update {
                userDataRepository.data.first()
            }
        }
    }
    /**
     * Exceptions from the call or its handling are caught and turned into handleException's
     * Resource, tagged with the same operation names.
     */
    suspend fun getWidgetStreakStats(jwtToken: String): Resource<StreakResponse> {
        return try {
            val response =  widgetApiService.getWidgetData(jwtToken)
            responseHandler.handleResponse(jwtToken, "freezeStreakStates", "getWidgetStreakStats",response)
        }catch (e: Exception){
            responseHandler.handleException(e,"", "freezeStreakStates",
                "getWidgetStreakStats")
        }
    }
}
