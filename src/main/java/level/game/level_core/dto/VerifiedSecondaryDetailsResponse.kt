/*
 * Holds a verification reply; Gson fills message from the capitalized "Status" key.
 */
package level.game.level_core.dto

import com.google.gson.annotations.SerializedName

data class VerifiedSecondaryDetailsResponse (
    val id: Int,
    @SerializedName("Status") val message: String,
    @SerializedName("Details") val details: String
)
