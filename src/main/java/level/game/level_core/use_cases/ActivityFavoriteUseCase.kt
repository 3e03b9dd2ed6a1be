/*
 * Toggles an activity or series as a favourite through one JWT-signed call, then confirms the new
 * state with a second call. It records the user's latest favourite with the event helper only when
 * that check says the item is now a favourite. Both methods build the same claims: a non-empty
 * seriesID replaces activityId. Network and check failures give false.
 */
package level.game.level_core.use_cases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.NewCommonApiService

class ActivityFavoriteUseCase(
    private val newCommonApiService: NewCommonApiService,
    private val jwtBuilder: JwtBuilder,
    private val eventHelper: EventHelper
) {


    suspend fun addOrRemoveActivityFromFavorites(
        activityId: String,
        activityType: String,
        seriesID: String,
        activityName: String,
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // JWT creation sits outside the try, so its exceptions reach the caller; the type
            // claim is a String here but an Int in the check.
            val jwt: String = if (seriesID.isNotEmpty()) {
                jwtBuilder.createJwt(claims = mapOf("activity_type" to activityType, "series_id" to seriesID))
            } else {
                jwtBuilder.createJwt(claims = mapOf("activity_id" to activityId, "activity_type" to activityType))
            }
            try {
                // The response is ignored because the call toggles; the state is read back below.
                newCommonApiService.addRemoveFavourite(jwt)
                // now check if added
                val result = if (seriesID.isNotEmpty()) {
                    // A non-numeric activityType falls back to 2, so "abc" is checked as type 2.
                    checkIfActivityIsFavorite(activityId = "", activityType = activityType.toIntOrNull()?:2, seriesID = seriesID)
                } else {
                    checkIfActivityIsFavorite(activityId = activityId, activityType = activityType.toIntOrNull()?:2, seriesID = "")
                }
                if (result){
                    val activityTypeString = eventHelper.getEventActivityNameFromType(activityType.toIntOrNull()?:2)
                    eventHelper.updateUserDetails(
                        params = mapOf(
                            "LastFavouriteActivityType" to activityTypeString,
                            "LastFavouriteActivityName" to activityName,
                        )
                    )
                }
                // The result is the favourite state after the toggle, not success, so a successful
                // removal returns false.
                result
            } catch (e: Exception) {
                false
            }

        }

    }

    suspend fun checkIfActivityIsFavorite(
        activityId: String,
        activityType: Int,
        seriesID: String
    ): Boolean {
        return withContext(Dispatchers.IO) {

            val jwt: String = if (seriesID.isNotEmpty()) {
                jwtBuilder.createJwt(claims = mapOf("activity_type" to activityType, "series_id" to seriesID))
            } else {
                jwtBuilder.createJwt(claims = mapOf("activity_id" to activityId, "activity_type" to activityType))
            }
            try {
                // A null response or null status is read as not a favourite.
                newCommonApiService.checkFavourite(jwt)?.status?:false
            } catch (e: Exception) {
                false
            }
        }

    }
}
