/*
 * Status and details strings read from capitalised JSON keys; "Status" maps to message.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

data class SecondaryDetailsResponse(
    val id: Int,
    @SerializedName("Status") val message: String,
    @SerializedName("Details") val details: String
)
