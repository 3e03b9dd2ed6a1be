/*
 * Holds the server's app-update flags and message; property names equal the JSON keys, so Gson and
 * kotlinx.serialization read them alike.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Fields stay nullable, so an explicit JSON null replaces the defaults.
 */
@Serializable
data class AppUpdate(
    @SerializedName("force_update")
    val force_update: Boolean? = false,
    @SerializedName("flexible_update")
    val flexible_update: Boolean? = false,
    @SerializedName("flexible_update_message")
    val flexible_update_message: String? = "",
)
