/*
 * One yearly-wrap page: its Data entries plus title, footer, month and year.
 */
package level.game.level_core.yearly_wrap.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization ignores SerializedName, so it expects the keys id and duration instead.
 */
@Serializable
data class Page(
    val data: List<Data>,
    val footer: String,
    val month: String,
    @SerializedName("page_id")
    val id: Int,
    val title: String,
    val year: String,
    @SerializedName("time_span")
    val duration: Int?=15
)
