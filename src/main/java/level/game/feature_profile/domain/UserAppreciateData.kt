/*
 * Parsed applause response; Gson maps the JSON field current_user onto currentUser.
 */
package level.game.feature_profile.domain

import com.google.gson.annotations.SerializedName

data class UserAppreciateData(
    val applause: Int,
    @SerializedName("current_user")
    val currentUser: Int,
    val id: Int,
    val message: String
)
