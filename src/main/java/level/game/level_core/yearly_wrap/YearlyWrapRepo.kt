package level.game.level_core.yearly_wrap

import level.game.level_core.data.CoreApiService
import level.game.level_core.networking.ResponseHandler

class YearlyWrapRepo(
    private val yearlyWrapApiService: CoreApiService,
    private val responseHandler: ResponseHandler
)  {

    /**
     * Any exception from the API call is caught, so callers receive the handler's result instead
     * of a thrown error.
     */
    suspend fun getYearlyWrap(userId:String) = try {
        responseHandler.handleResponse(userId , "v1/wrapUp/get" , "getYearlyWrap" , yearlyWrapApiService.getYearlyWrap(userId))
    }catch (e:Exception){
        // On failure the handler is given the exception and no response body
        responseHandler.handleException(e, userId , "v1/wrapUp/get" , "getYearlyWrap")
    }
}
