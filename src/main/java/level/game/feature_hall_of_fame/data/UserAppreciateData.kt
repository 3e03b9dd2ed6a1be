/*
 * Gson model for applause data, with JSON key current_user mapped to currentUser.
 */
package level.game.feature_hall_of_fame.data

import com.google.gson.annotations.SerializedName

data class UserAppreciateData(
    val applause: Int,

    @SerializedName("current_user")
    val currentUser: Int,

    val id: Int,

    val message: String
)
