package level.game.feature_settings

import level.game.level_core.domain.CommonResponse
import retrofit2.http.Header
import retrofit2.http.POST

/** Settings calls; the token carries the new preference as its promotion_enabled claim (1 or 0). */
interface SettingsAPiService {
    @POST("v1/user/promotion-preference")
    suspend fun togglePromotionPreference(
        @Header("authorization") jwtToken: String
    ): CommonResponse
}
