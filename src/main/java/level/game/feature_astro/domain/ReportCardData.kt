/*
 * Carries a report card's icon link, title and subtitle.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The SerializedName keys apply only to Gson, while kotlinx decoding expects the Kotlin property
 * names.
 */
@Serializable
data class ReportCardData(
    @SerializedName("icon_url") val iconUrl: String = "", //Картинка
    val title: String = "",                 //Заголовок
    @SerializedName("sub_title")
    val subTitle:String = "",
)
