/*
 * Groups download and app update settings; each falls back to a default instance.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Features(
    val download: DownloadFeature = DownloadFeature(),
    @SerializedName("app_update")
    val app_update: AppUpdate = AppUpdate()
)
