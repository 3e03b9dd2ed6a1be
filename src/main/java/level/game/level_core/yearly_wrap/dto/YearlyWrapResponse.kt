/*
 * Holds one yearly wrap payload (display flag, year, pages, offer, audio, countdown and share
 * link), mapping snake_case JSON keys onto camelCase properties.
 */
package level.game.level_core.yearly_wrap.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class YearlyWrapResponse(
    val id: Int,
    val toShow: Boolean,
    @SerializedName("account_created")
    val createdAt: String,
    val year: String,
    val pages: List<Page>,
    @SerializedName("offer_id")
    val offerId: String,
    @SerializedName("audio_url")
    val audioUrl: String,
    val countdown: String,
    @SerializedName("shareable_url")
    val shareableLink: String
)
