package level.game.level_core.data

import level.game.level_core.domain.CommonResponse
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Reports of the notification engine: what became of a coach notification (delivered, clicked, the
 * activity it suggested started, skipped or completed) and the request to send the coach's next
 * ones. Every call carries its data as claims of the token in the authorization header, the
 * notification_id among them.
 */
interface NotificationEngineApiService {

    @POST("v1/notification/delivered")
    suspend fun onNotificationDelivered(@Header("authorization") jwtToken: String): CommonResponse

    @POST("v1/notification/clicked")
    suspend fun onNotificationClick(@Header("authorization") jwtToken: String): CommonResponse

    @POST("v1/notification/activity/started")
    suspend fun onActivityStarted(@Header("authorization") jwtToken: String): CommonResponse

    @POST("v1/notification/activity/skipped")
    suspend fun onActivitySkipped(@Header("authorization") jwtToken: String): CommonResponse

    @POST("v1/notification/activity/completed")
    suspend fun onActivityCompleted(@Header("authorization") jwtToken: String): CommonResponse

    @POST("v1/notification/coach/trigger")
    suspend fun triggerCoachNotification(@Header("authorization") jwtToken: String): CommonResponse
}
